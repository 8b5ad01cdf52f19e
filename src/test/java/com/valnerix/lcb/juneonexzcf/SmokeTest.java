package com.valnerix.lcb.juneonexzcf;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import androidx.appcompat.app.AppCompatActivity;
import backend.StubBackend;
import com.valnerix.lcb.juneonexzcf.ui.activity.MainActivity;
import com.valnerix.lcb.juneonexzcf.ui.activity.StartActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SmokeTest {
    @Test
    public void launch() throws Exception {
        StubBackend.start();
        ActivityController<StartActivity> c = Robolectric.buildActivity(StartActivity.class).setup();
        long end = System.currentTimeMillis() + 10000;
        while (ShadowDialog.getLatestDialog() == null && System.currentTimeMillis() < end) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        System.out.println("dialog: " + ShadowDialog.getLatestDialog());
        assertNotNull(ShadowDialog.getLatestDialog());
        ActivityController<MainActivity> m = Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
