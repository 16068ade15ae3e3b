package com.example.a14409.countdownday.utils;

/**
 * Result of the image pickers: the code they answer with and the extra holding the path.
 */
public class ConstantCode {
    public static final int IMAGE_RESULE_CODE = 1001;
    public static final String IMAGE_RESULE_STRING = "image_path";
}
