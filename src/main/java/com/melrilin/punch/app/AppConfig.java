package com.melrilin.punch.app;

public class AppConfig {
    public static String channel = "official";
}
