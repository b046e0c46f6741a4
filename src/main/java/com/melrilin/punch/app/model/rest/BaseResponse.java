package com.melrilin.punch.app.model.rest;

public class BaseResponse {
    /**
     * The business code of a successful reply; the backend answers it too.
     */
    public static final int SUCCESS_CODE = 0;

    public int code = -1;
    public String msg;

    public static boolean isSuccess(BaseResponse resp) {
        return resp != null && resp.code == SUCCESS_CODE;
    }

    public static int getCode(BaseResponse resp) {
        return resp == null ? -1 : resp.code;
    }

    public static String getMessage(BaseResponse resp) {
        return resp == null ? "empty response" : resp.msg;
    }
}
