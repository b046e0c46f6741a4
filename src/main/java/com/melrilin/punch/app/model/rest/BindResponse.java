package com.melrilin.punch.app.model.rest;

import com.melrilin.punch.app.model.rest.obj.UserInfo;

public class BindResponse extends BaseResponse {
    public UserInfo data;
}
