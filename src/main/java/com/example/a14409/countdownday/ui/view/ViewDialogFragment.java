/*
 * Shows one caller-chosen layout in a dialog without a title. setInflate records the layout and
 * style, show attaches the fragment, onCreate applies the style, and onCreateView inflates the
 * layout.
 */
package com.example.a14409.countdownday.ui.view;

import android.app.DialogFragment;
import android.app.FragmentManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * A dialog showing one layout in the given style.
 */
public class ViewDialogFragment extends DialogFragment {
    private int layoutId, styleId;

    public void setInflate(int layoutId, int styleId) {
        this.layoutId = layoutId;
        this.styleId = styleId;
    }

    public void show(FragmentManager fragmentManager) {
        show(fragmentManager, "ViewDialogFragment");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle only takes effect before the dialog is created, which is why it runs here; a
        // styleId of 0 lets the default theme be used.
        setStyle(STYLE_NO_TITLE, styleId);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(layoutId, container, false);
    }
}
