package com.melrilin.punch.app.model.rest;

import com.melrilin.punch.app.model.rest.obj.CoinInfo;

public class TodayCoinsResponse extends BaseResponse {
    public CoinInfo data;
}
