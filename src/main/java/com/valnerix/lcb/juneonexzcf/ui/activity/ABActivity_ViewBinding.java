/*
 * Connects ABActivity's annotated views and click handler. The constructor finds each view by id
 * under a root view, assigns it to the activity, and sends taps on subsmit and go_back to
 * onViewClicked through debouncing listeners. unbind reverses this and may run only once.
 */
package com.valnerix.lcb.juneonexzcf.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnerix.lcb.juneonexzcf.R;

public class ABActivity_ViewBinding implements Unbinder {
  private ABActivity target;

  private View subsmitView;
  private View goBackView;

  public ABActivity_ViewBinding(ABActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set, as
    // ABActivity does before binding.
    this(target, target.getWindow().getDecorView());
  }

  public ABActivity_ViewBinding(final ABActivity target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.introduce = Utils.findRequiredViewAsType(source, R.id.introduce, "field 'introduce'", TextView.class);
    target.feedback = Utils.findRequiredViewAsType(source, R.id.feedback, "field 'feedback'", EditText.class);
    View view;
    // subsmit is both a bound field and a click target, so one lookup serves both roles.
    view = Utils.findRequiredView(source, R.id.subsmit, "field 'subsmit' and method 'onViewClicked'");
    target.subsmit = Utils.castView(view, R.id.subsmit, "field 'subsmit'", TextView.class);
    subsmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // go_back only gets a click handler; no field holds it.
    view = Utils.findRequiredView(source, R.id.go_back, "method 'onViewClicked'");
    goBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ABActivity target = this.target;
    // A second unbind throws, because the target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.introduce = null;
    target.feedback = null;
    target.subsmit = null;

    subsmitView.setOnClickListener(null);
    subsmitView = null;
    goBackView.setOnClickListener(null);
    goBackView = null;
  }
}
