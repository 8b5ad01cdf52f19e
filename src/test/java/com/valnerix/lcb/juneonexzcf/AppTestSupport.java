/*
 * Base class for the Robolectric tests. Before each test it starts and resets StubBackend and
 * clears static EventBus and ButterKnife state. Its static helpers type, click, wait and log in.
 * Waiting runs the main looper while real time passes, because backend answers arrive on other
 * threads but are handled on the main thread.
 */
package com.valnerix.lcb.juneonexzcf;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.valnerix.lcb.juneonexzcf.app.UserInfo;
import com.valnerix.lcb.juneonexzcf.ui.activity.LoginActivity;
import com.valnerix.lcb.juneonexzcf.util.TipsUtil;

import backend.StubBackend;
import butterknife.internal.DebouncingOnClickListener;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;

/** Shared by the tests: the stand-in backend, waiting for a network answer, and a login. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestSupport {
    public static final String PHONE = "13800000000";
    public static final String PASSWORD = "123456";

    /**
     * Starts the backend with its seed state. Static state that outlives a test in this JVM is
     * reset too: EventBus's default bus (screens of earlier tests stay subscribed) and ButterKnife's
     * click guard (its re-enable message is dropped when a test ends right after a click).
     */
    @Before
    public void startBackend() throws Exception {
        StubBackend.start();
        // reset runs after start and restores the seed data, so every test begins with the same
        // accounts and codes.
        StubBackend.reset();
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        // Clearing the static field makes EventBus.getDefault create a fresh bus on its next call.
        bus.set(null, null);
        Field clicks = DebouncingOnClickListener.class.getDeclaredField("enabled");
        clicks.setAccessible(true);
        // Setting the static flag back to true unblocks clicks that the guard would otherwise
        // ignore.
        clicks.setBoolean(null, true);
    }

    public interface Condition {
        boolean holds();
    }

    /**
     * Runs the main looper until the condition holds: at most 15 s of real time for network answers,
     * past the app's 10 s network timeouts.
     */
    public static void waitFor(String what, Condition condition) {
        // The limit is in real time, not looper time, because answers come from network threads.
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            // Each round first runs work posted to the main thread, such as callbacks delivering
            // an answer, and then checks.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.holds()) return;
            if (System.currentTimeMillis() > end) fail("timed out waiting for " + what);
            try {
                // A short sleep lets other threads make progress without a busy spin.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Moves the main looper's clock on, running what falls due (countdowns, auto-play). */
    public static void idleFor(long millis) {
        // Unlike waitFor, this advances virtual time only, so delayed messages run without any
        // real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    public static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    public static void waitForToast(final String text) {
        waitFor("toast " + text, new Condition() {
            public boolean holds() {
                // text goes first, so a null latest toast just means keep waiting.
                return text.equals(lastToast());
            }
        });
    }

    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    public static void click(Activity activity, int id) {
        press(activity.findViewById(id));
    }

    /** Clicks with the main looper run before and after, so ButterKnife's click guard resets. */
    public static void press(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        // performClick runs the click listener at once, on this thread.
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** Logs the seeded user in through LoginActivity, as the app does, and returns the stored user. */
    public static UserInfo login() {
        Activity login = Robolectric.buildActivity(LoginActivity.class, new Intent()).setup().get();
        type(login, R.id.l_put_phone, PHONE);
        type(login, R.id.l_put_pw, PASSWORD);
        click(login, R.id.l_login);
        waitFor("login", new Condition() {
            public boolean holds() {
                return TipsUtil.getUserinfo() != null;
            }
        });
        // Not null here, since waitFor returned only once a user was stored.
        return TipsUtil.getUserinfo();
    }

    public static Intent nextStarted(Activity activity) {
        // Each call takes the next started intent off the queue, so a second call gives a later
        // intent, or null.
        return shadowOf(activity).getNextStartedActivity();
    }
}
