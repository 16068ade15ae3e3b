package com.example.a14409.countdownday.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.example.a14409.countdownday.R;

/**
 * 资讯: a web page shown in the tab.
 */
public class WebFragment extends Fragment {
    public static final String URL = "https://news.baidu.com/";

    /** The address this tab loads. */
    String url() {
        return URL;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        WebView webView = (WebView) inflater.inflate(R.layout.fragment_web, container, false);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // Links open inside the tab rather than in a browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(url());
        return webView;
    }
}
