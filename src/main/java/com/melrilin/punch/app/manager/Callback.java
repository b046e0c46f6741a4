package com.melrilin.punch.app.manager;

public interface Callback<T> {
    void onSuccess(T t);

    void onFailure(int code, String msg);
}
