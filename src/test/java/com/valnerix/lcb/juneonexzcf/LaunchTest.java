/*
 * Tests the launch screen's startup decisions. It covers the countdown label and a config lookup
 * that tries service-a, then service-b, then a cloud function. Each answer leads to the privacy
 * dialog, MainActivity or MyWebview, and toasts cover the no-config and no-network cases. meta()
 * rewrites the app's manifest meta-data, so a channel set there holds for every StartActivity
 * built later in the same test. dialog() and web() wait for and check the two possible outcomes.
 */
package com.valnerix.lcb.juneonexzcf;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.ContextWrapper;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.TextView;

import com.valnerix.lcb.juneonexzcf.ui.activity.MainActivity;
import com.valnerix.lcb.juneonexzcf.ui.activity.MyWebview;
import com.valnerix.lcb.juneonexzcf.ui.activity.StartActivity;
import com.valnerix.lcb.juneonexzcf.ui.dialog.DialogPrivate;
import com.valnerix.lcb.juneonexzcf.util.SPUtil;

import backend.StubBackend;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

public class LaunchTest extends AppTestSupport {
    static final String GUIDE = "http://guide.example/pages/xsxt/zh-CN/index.html";
    final Application app = RuntimeEnvironment.getApplication();

    void meta(String key, String value) {
        // Writes into the package info Robolectric keeps for the app, so later reads of the app's
        // meta-data in this test see the new value.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData.putString(key, value);
    }

    static StartActivity start() {
        // Uses the launcher action and category, as a start from the home screen would.
        Intent i = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        return Robolectric.buildActivity(StartActivity.class, i).setup().get();
    }

    static String label(StartActivity a) {
        return ((TextView) a.findViewById(R.id.start_tiem)).getText().toString();
    }

    static boolean shows(StartActivity owner) {
        Dialog d = ShadowDialog.getLatestDialog();
        // Only the latest dialog counts, and it must be showing and owned by this StartActivity. A
        // dialog left over from an earlier start in the same test therefore doesn't match.
        return d instanceof DialogPrivate && d.isShowing() && ((ContextWrapper) d.getContext()).getBaseContext() == owner;
    }

    static DialogPrivate dialog(StartActivity owner) {
        waitFor("privacy dialog", () -> shows(owner));
        return (DialogPrivate) ShadowDialog.getLatestDialog();
    }

    void cloudAnswered() {
        waitFor("cloud function answer", () -> "".equals(SPUtil.getInstance(app).getUrl2()));
    }

    static void web(StartActivity a, String share) {
        Intent web = nextStarted(a);
        assertEquals(MyWebview.class.getName(), web.getComponent().getClassName());
        assertEquals(GUIDE, web.getStringExtra("url"));
        assertEquals(share, web.getStringExtra("share"));
        // Both the web-mode path and the cloud-function path mark the intent with this extra. They
        // differ only in the share extra.
        assertTrue(web.hasExtra("from_bmob"));
        assertTrue(a.isFinishing());
    }

    // Service-a state 1, the first countdown label, privacy dialog (once) agree opens MainActivity, disagree closes.
    @Test
    public void privacyDialog() {
        StartActivity a = start();
        assertEquals("5秒跳过", label(a));
        DialogPrivate d = dialog(a);
        // Six seconds covers the whole countdown. Exactly one shown dialog proves it was not shown
        // again when the countdown ended.
        idleFor(6000);
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        d.getAgree().performClick();
        assertEquals(MainActivity.class.getName(), nextStarted(a).getComponent().getClassName());
        assertTrue(a.isFinishing());
        assertFalse(d.isShowing());

        StartActivity b = start();
        dialog(b).getUnagree().performClick();
        assertTrue(b.isFinishing());
        assertNull(nextStarted(b));
    }

    // Unknown or not JSON at service-a falls back to service-b, unknown at both to the Bmob cloud
    // function, whose late answer (after the countdown) still goes on.
    @Test
    public void configFallbacks() {
        StubBackend.breakNext("service-a.example", 200);
        // Service-a's broken answer still ends in the dialog, through service-b.
        dialog(start());
        meta("SERVICES_CHANNEL", "app_none");
        meta("BMOB_CHANNEL", "app_none");
        dialog(start());

        meta("LAOWANG_CHANNEL", "app_none_b");
        meta("BMOB_CHANNEL", "app_bmob_web");
        StartActivity a = start();
        // The cloud function answers before the countdown ends, yet nothing opens until the
        // countdown is over. The web page then opens without a share extra, and its url is stored.
        cloudAnswered();
        assertNull(nextStarted(a));
        idleFor(6000);
        web(a, null);
        assertEquals(GUIDE, SPUtil.getInstance(app).getUrl2());

        meta("BMOB_CHANNEL", "app_bmob_01");
        StartActivity b = start();
        cloudAnswered();
        // With this channel the answer arrives early, but the dialog only appears after the
        // countdown.
        assertFalse(shows(b));
        idleFor(6000);
        dialog(b);

        StartActivity c = start();
        idleFor(6000);
        dialog(c);
    }

    // No config anywhere (the cloud function answers 404): the countdown runs, the skip label only tells, nothing opens.
    @Test
    public void noConfig() {
        meta("SERVICES_CHANNEL", "app_none");
        meta("LAOWANG_CHANNEL", "app_none_b");
        meta("BMOB_CHANNEL", "app_none");
        StartActivity a = start();
        idleFor(1000);
        assertEquals("4秒跳过", label(a));
        click(a, R.id.start_tiem);
        assertEquals("正在启动中，请稍等...", lastToast());
        // Both config servers must have logged a 400 first. After the countdown the label reads 0
        // seconds, and a click gives the network toast instead of opening anything.
        waitFor("both config servers", () -> ShadowLog.getLogsForTag("TAG").stream().filter(l -> l.msg.contains("code 1 : 400")).count() == 2);
        idleFor(6000);
        assertEquals("0秒跳过", label(a));
        click(a, R.id.start_tiem);
        assertEquals("网络异常，请退出重新登录！", lastToast());
        assertNull(nextStarted(a));
        assertNull(ShadowDialog.getLatestDialog());
    }

    // Web mode (service-a state 0) opens MyWebview on the configured url, not once the user left;
    // no network only tells.
    @Test
    public void webModeAndNoNetwork() {
        meta("SERVICES_CHANNEL", "app_web_01");
        StartActivity left = start();
        // Leaving before the config answers: the answer still arrives and is logged as 200, but
        // nothing is started for the closed screen.
        left.onBackPressed();
        waitFor("config", () -> ShadowLog.getLogsForTag("TAG").stream().anyMatch(l -> l.msg.contains("code 1 : 200")));
        assertNull(nextStarted(left));
        StartActivity a = start();
        waitFor("web page", a::isFinishing);
        web(a, "分享给好友");
        assertEquals(GUIDE, SPUtil.getInstance(app).getUrl2());

        // With all networks cleared, the next start toasts at once, and its label ends as the bare
        // skip text with no seconds.
        shadowOf((ConnectivityManager) app.getSystemService(ConnectivityManager.class)).clearAllNetworks();
        StartActivity b = start();
        assertEquals("请检查网络后重新启动", lastToast());
        idleFor(6000);
        assertEquals("跳过", label(b));
        assertNull(nextStarted(b));
    }
}
