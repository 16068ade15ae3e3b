// Stand-in for the maker's ad SDK banner view: an empty frame that holds its listener.
package com.snmi.sdk;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    private BannerListener listener;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdListener(BannerListener listener) {
        this.listener = listener;
    }
}
