/*
 * Connects ForgetPWActivity's layout to its fields and clicks. The two-argument constructor finds
 * each view by id under the source view, assigns the three EditText fields and the code button on
 * the target, and sends clicks on the code button, f_back and f_register to onViewClicked. The
 * one-argument form uses the window's decor view as the source. The clickable views are kept in
 * fields so unbind can detach their listeners and drop every reference to the activity.
 */
package com.valnerix.lcb.juneonexzcf.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnerix.lcb.juneonexzcf.R;

public class ForgetPWActivity_ViewBinding implements Unbinder {
  private ForgetPWActivity target;

  private View fGetTheVerificationCodeView;
  private View fBackView;
  private View fRegisterView;

  public ForgetPWActivity_ViewBinding(ForgetPWActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ForgetPWActivity_ViewBinding(final ForgetPWActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an error naming the field if the id is missing or the view has
    // another type.
    target.fPutAccount = Utils.findRequiredViewAsType(source, R.id.f_put_account, "field 'fPutAccount'", EditText.class);
    target.fPutPw = Utils.findRequiredViewAsType(source, R.id.f_put_pw, "field 'fPutPw'", EditText.class);
    target.fVerificationCode = Utils.findRequiredViewAsType(source, R.id.f_verification_code, "field 'fVerificationCode'", EditText.class);
    // The code button is both a field and a click target, so it is found once and then cast.
    view = Utils.findRequiredView(source, R.id.f_get_the_verification_code, "field 'fGetTheVerificationCode' and method 'onViewClicked'");
    target.fGetTheVerificationCode = Utils.castView(view, R.id.f_get_the_verification_code, "field 'fGetTheVerificationCode'", TextView.class);
    fGetTheVerificationCodeView = view;
    // The debouncing listener ignores a click arriving right after another, so a quick double tap
    // does not send two code requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.f_back, "method 'onViewClicked'");
    fBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // f_register has no field on the target; only its view is kept, for unbind.
    view = Utils.findRequiredView(source, R.id.f_register, "method 'onViewClicked'");
    fRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ForgetPWActivity target = this.target;
    // A second unbind throws; target is cleared before fields and listeners are released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fPutAccount = null;
    target.fPutPw = null;
    target.fVerificationCode = null;
    target.fGetTheVerificationCode = null;

    // Removing the listeners ends the views' references to the target activity.
    fGetTheVerificationCodeView.setOnClickListener(null);
    fGetTheVerificationCodeView = null;
    fBackView.setOnClickListener(null);
    fBackView = null;
    fRegisterView.setOnClickListener(null);
    fRegisterView = null;
  }
}
