// Stand-in for the X5 web engine's WebChromeClient: the page's file chooser request.
package com.tencent.smtt.sdk;

import android.net.Uri;

public class WebChromeClient {
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                     FileChooserParams fileChooserParams) {
        return false;
    }

    /** The chooser's options; callers read none of them. */
    public static class FileChooserParams {
    }
}
