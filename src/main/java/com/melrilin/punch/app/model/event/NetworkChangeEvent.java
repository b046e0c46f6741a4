package com.melrilin.punch.app.model.event;

public class NetworkChangeEvent {
}
