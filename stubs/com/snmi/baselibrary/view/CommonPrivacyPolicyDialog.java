// Stand-in for the maker's privacy link helper: runs the given action.
package com.snmi.baselibrary.view;

public class CommonPrivacyPolicyDialog {
    public static void ReqLink(Runnable runnable) {
        runnable.run();
    }
}
