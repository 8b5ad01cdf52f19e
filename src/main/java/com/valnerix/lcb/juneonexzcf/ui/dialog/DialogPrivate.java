/*
 * Builds a title-less, non-cancelable dialog from dialog_private and fills its text through
 * TipsUtil.setPrivate. It hands out the two button views so the activity can attach its own click
 * handling.
 */
package com.valnerix.lcb.juneonexzcf.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.RadioButton;

import com.valnerix.lcb.juneonexzcf.R;
import com.valnerix.lcb.juneonexzcf.util.TipsUtil;

/**
 * Privacy dialog of the start screen; the caller sets the listeners of agree and disagree.
 */
public class DialogPrivate extends Dialog {

    public DialogPrivate(Activity context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_private);
        // Only agree or disagree closes it.
        setCancelable(false);
        TipsUtil.setPrivate(context, (RadioButton) findViewById(R.id.dp_text));
    }

    /**
     * Looks the view up with findViewById on each call; the caller's listener must dismiss the
     * dialog itself.
     */
    public View getAgree() {
        return findViewById(R.id.dp_agree);
    }

    public View getUnagree() {
        return findViewById(R.id.dp_unagree);
    }
}
