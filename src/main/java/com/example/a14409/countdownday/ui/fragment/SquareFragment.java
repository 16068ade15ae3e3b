package com.example.a14409.countdownday.ui.fragment;

/**
 * 广场: the square's web page, shown like the news tab.
 */
public class SquareFragment extends WebFragment {
    // Placeholder: the first commit does not hold the square's address.
    public static final String URL = "https://www.example.com/square/";

    @Override
    String url() {
        return URL;
    }
}
