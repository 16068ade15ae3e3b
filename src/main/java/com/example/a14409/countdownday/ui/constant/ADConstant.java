package com.example.a14409.countdownday.ui.constant;

/**
 * Ad slot ids handed to the ad service.
 */
public class ADConstant {
    public static final String APPID = "countdown_app";
    public static final String START_SCREEN = "start_screen";
    public static final String SCREEN_LOCK = "screen_lock";
    public static final String BANNER_ONE = "banner_one";
}
