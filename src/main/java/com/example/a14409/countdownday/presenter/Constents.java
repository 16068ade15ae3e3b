package com.example.a14409.countdownday.presenter;

public class Constents {
    /** Colours of the swatches color0..color6, in that order. */
    public static String[] BgColor = {"#F44336", "#FF9800", "#FFC107", "#4CAF50", "#2196F3", "#3F51B5", "#9C27B0"};
    /** Set when the stored list changed and the list must reload. */
    public static boolean ISRESU;
    public static String report_square_click = "square_click";
    public static String report_square_guide = "square_guide";
}
