/*
 * A title-less dialog with two choices. The constructor seeds the result from the stored user. A
 * tap on either choice records that choice's text and closes the dialog, and the owner reads
 * getGender after dismissal.
 */
package com.valnerix.lcb.juneonexzcf.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.valnerix.lcb.juneonexzcf.R;
import com.valnerix.lcb.juneonexzcf.app.UserInfo;
import com.valnerix.lcb.juneonexzcf.util.TipsUtil;

/**
 * Picks 男 or 女 and closes; closed without a pick, getGender keeps the stored one.
 */
public class DialogGender extends Dialog implements View.OnClickListener {

    private String gender;

    public DialogGender(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_gender);
        UserInfo info = TipsUtil.getUserinfo();
        // With no stored user the default is 男, so getGender returns null only if the stored sex
        // itself is null.
        gender = info == null ? "男" : info.getSex();
        findViewById(R.id.dg_man).setOnClickListener(this);
        findViewById(R.id.dg_woman).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The picked value is the view's own label, so the layout text must match what the rest of
        // the app stores, e.g. 男 or 女.
        gender = ((TextView) v).getText().toString();
        dismiss();
    }

    public String getGender() {
        return gender;
    }
}
