/*
 * A title-less dialog that, each time show runs, schedules its own dismissal on the window's decor
 * view.
 */
package com.valnerix.lcb.juneonexzcf.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

import com.valnerix.lcb.juneonexzcf.R;

/**
 * "搜索中..." that closes itself shortly after it is shown.
 */
public class DialogSearch extends Dialog {

    public DialogSearch(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_search);
    }

    @Override
    public void show() {
        super.show();
        // Posted to the decor view after show, so the window exists; 1500 ms later the runnable
        // runs on the main thread.
        getWindow().getDecorView().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The check skips dismissing a dialog that was already closed by the user or the
                // caller.
                if (isShowing()) dismiss();
            }
        }, 1500);
    }
}
