package com.melrilin.punch.app.model.rest;

public class UserDataResponse extends BaseResponse {
    /**
     * Parsed as Gson's generic map; the value sits under "value".
     */
    public Object data;
}
