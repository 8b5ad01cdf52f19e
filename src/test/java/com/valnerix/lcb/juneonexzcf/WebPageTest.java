/*
 * Robolectric tests for MyWebview, always opened with the guide index URL. The first test covers
 * the page mode with its title bar. The second covers the mode chosen by the share and from_bmob
 * extras, where a floating menu replaces the title bar. Page events are fired by calling the
 * WebView's clients directly on the shadow. Back and forward need history pushed by hand. Started
 * intents and toasts are read back through the helpers in AppTestSupport.
 */
package com.valnerix.lcb.juneonexzcf;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.valnerix.lcb.juneonexzcf.ui.activity.MyWebview;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowWebView;

public class WebPageTest extends AppTestSupport {
    static final String URL = "http://guide.example/pages/xsxt/zh-CN/index.html";
    static final String LINK = "http://guide.example/pages/other.html";

    /**
     * Adds the url extra to whatever extras the test passed, then creates, starts and resumes the
     * activity.
     */
    static Activity open(Intent i) {
        return Robolectric.buildActivity(MyWebview.class, i.putExtra("url", URL)).setup().get();
    }

    /**
     * The WebView is looked up as child 0 of the R.id.waebview container, not by its own id.
     */
    static WebView web(Activity a) {
        return (WebView) ((ViewGroup) a.findViewById(R.id.waebview)).getChildAt(0);
    }

    static int shown(Activity a, int id) {
        return a.findViewById(id).getVisibility();
    }

    // The page loads the url with its title bar; loading ends on page finish; a picker answer
    // without a file; back closes; no url only closes.
    @Test
    public void pageLoad() {
        Activity a = open(new Intent().putExtra("title", "新手入门"));
        assertEquals("新手入门", ((TextView) a.findViewById(R.id.title)).getText().toString());
        ShadowWebView web = shadowOf(web(a));
        assertEquals(URL, web.getLastLoadedUrl());
        assertEquals(View.VISIBLE, shown(a, R.id.web_title));
        assertEquals(View.GONE, shown(a, R.id.menu_bt));
        assertEquals(View.GONE, shown(a, R.id.menu));
        assertEquals(View.VISIBLE, shown(a, R.id.loading));
        // ShadowWebView does not run pages, so the finish callback is called by hand to end the
        // loading state.
        web.getWebViewClient().onPageFinished(web(a), URL);
        assertEquals(View.GONE, shown(a, R.id.loading));
        assertEquals(View.GONE, shown(a, R.id.progress_bar));
        // The callback asserts that no file comes back. The RESULT_OK reply on the next line
        // carries an empty Intent with no data, so the answer reaches the callback as null.
        web.getWebChromeClient().onShowFileChooser(web(a), (Uri[] uris) -> assertNull(uris), null);
        shadowOf(a).receiveResult(nextStarted(a), Activity.RESULT_OK, new Intent());
        click(a, R.id.go_back);
        assertTrue(a.isFinishing());
        // Without a url extra, the activity finishes during setup.
        assertTrue(Robolectric.buildActivity(MyWebview.class, new Intent()).setup().get().isFinishing());
    }

    // Web mode's floating menu: back, forward, home, refresh, share, QQ, clear, and folding.
    @Test
    public void webModeMenu() {
        Activity a = open(new Intent().putExtra("share", "分享给好友").putExtra("from_bmob", "from_bmob"));
        WebView w = web(a);
        ShadowWebView web = shadowOf(w);
        assertEquals(View.GONE, shown(a, R.id.web_title));
        assertEquals(View.GONE, shown(a, R.id.menu));
        click(a, R.id.menu_bt);
        assertEquals(View.VISIBLE, shown(a, R.id.menu));
        assertEquals(View.GONE, shown(a, R.id.menu_bt));

        // Returning true means the client handles the link itself, loading it into the same
        // WebView, as the last loaded url shows.
        assertTrue(web.getWebViewClient().shouldOverrideUrlLoading(w, LINK));
        assertEquals(LINK, web.getLastLoadedUrl());
        // The shadow's back-forward list is filled by hand with URL then LINK, so left (back)
        // lands on URL and right (forward) returns to LINK.
        web.pushEntryToHistory(URL);
        web.pushEntryToHistory(LINK);
        click(a, R.id.left_menu);
        assertEquals(URL, w.getUrl());
        click(a, R.id.right_menu);
        assertEquals(LINK, w.getUrl());
        // Home reloads the url the activity was opened with.
        click(a, R.id.home_menu);
        assertEquals(URL, web.getLastLoadedUrl());
        click(a, R.id.refresh_menu);
        // Exactly one reload is expected, so refresh must not also call loadUrl elsewhere in a way
        // that counts as a reload.
        assertEquals(1, web.getReloadInvocations());

        click(a, R.id.share_menu);
        // Share wraps an ACTION_SEND intent in a chooser; its text is the share extra passed at
        // open.
        Intent chooser = nextStarted(a);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("分享给好友", send.getStringExtra(Intent.EXTRA_TEXT));

        click(a, R.id.qq_menu);
        assertEquals("请安装QQ客户端", lastToast());
        // With QQ not installed, only a toast appears and no activity is started; once the package
        // is registered with the shadow PackageManager, the same tap starts an mqqwpa chat view.
        assertNull(nextStarted(a));
        PackageInfo qq = new PackageInfo();
        qq.packageName = "com.tencent.mobileqq";
        shadowOf(a.getPackageManager()).installPackage(qq);
        click(a, R.id.qq_menu);
        Intent chat = nextStarted(a);
        assertEquals(Intent.ACTION_VIEW, chat.getAction());
        assertTrue(chat.getDataString().startsWith("mqqwpa://im/chat"));

        click(a, R.id.clear_menu);
        assertEquals("已清除", lastToast());
        // Tapping the open menu folds it back and shows the menu button again.
        click(a, R.id.menu);
        assertEquals(View.GONE, shown(a, R.id.menu));
        assertEquals(View.VISIBLE, shown(a, R.id.menu_bt));
    }
}
