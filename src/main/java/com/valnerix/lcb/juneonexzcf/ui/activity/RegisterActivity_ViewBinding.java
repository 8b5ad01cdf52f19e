/*
 * Fills RegisterActivity's three input fields and its get_key label from the layout, and makes
 * get_key, back and register_and_login forward clicks to onViewClicked. The constructor must run
 * after the layout is set. unbind reverses both steps once and throws if called again.
 */
package com.valnerix.lcb.juneonexzcf.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnerix.lcb.juneonexzcf.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  private View getKey;

  private View back;

  private View registerAndLogin;

  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Searches the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    target.putPhone = Utils.findRequiredViewAsType(source, R.id.put_phone, "field 'putPhone'", EditText.class);
    target.putPw = Utils.findRequiredViewAsType(source, R.id.put_pw, "field 'putPw'", EditText.class);
    target.putKey = Utils.findRequiredViewAsType(source, R.id.put_key, "field 'putKey'", EditText.class);
    // get_key is both a field and a click target: it is found once, cast to TextView for the
    // field, and kept untyped for unbind.
    view = Utils.findRequiredView(source, R.id.get_key, "field 'getKey' and method 'onViewClicked'");
    target.getKey = Utils.castView(view, R.id.get_key, "field 'getKey'", TextView.class);
    getKey = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // back and register_and_login get only listeners; the activity has no fields for them.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    back = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.register_and_login, "method 'onViewClicked'");
    registerAndLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.putPhone = null;
    target.putPw = null;
    target.putKey = null;
    target.getKey = null;

    // Detaching the listeners drops the anonymous classes that hold the activity.
    getKey.setOnClickListener(null);
    getKey = null;
    back.setOnClickListener(null);
    back = null;
    registerAndLogin.setOnClickListener(null);
    registerAndLogin = null;
  }
}
