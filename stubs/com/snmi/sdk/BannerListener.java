// Stand-in for the maker's ad SDK banner callbacks.
package com.snmi.sdk;

public interface BannerListener {
    void bannerClosed();

    void bannerClicked();

    void bannerShown(String s);

    void noAdFound();

    void adpageClosed();

    void qtClicked(String s);
}
