package com.example.a14409.countdownday.base;

import com.google.common.eventbus.EventBus;

/**
 * App-wide bus; "change" is posted on it when the background picture changes.
 */
public class LocalEvent {
    public static final EventBus theme = new EventBus();
}
