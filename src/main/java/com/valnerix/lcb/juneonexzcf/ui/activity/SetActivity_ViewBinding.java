/*
 * Connects SetActivity to its layout. It looks up five views under a root view, assigns them to
 * the activity's fields, and routes clicks on five views to onViewClicked. Every lookup is
 * required, so a missing id throws while the binding is built, before the activity uses any field.
 * The views that receive clicks are kept in fields so unbind can detach their listeners later.
 * unbind clears everything once and refuses a second call.
 */
package com.valnerix.lcb.juneonexzcf.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.valnerix.lcb.juneonexzcf.R;

public class SetActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the binding as already cleared.
   */
  private SetActivity target;

  private View aSaveView;

  private View sHeadView;

  private View sPutSexView;

  private View goBackView;

  private View sSexView;

  public SetActivity_ViewBinding(SetActivity target) {
    // Without an explicit root, the whole window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public SetActivity_ViewBinding(final SetActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used only in the error message thrown when the id is missing.
    view = Utils.findRequiredView(source, R.id.a_save, "field 'aSave' and method 'onViewClicked'");
    target.aSave = Utils.castView(view, R.id.a_save, "field 'aSave'", TextView.class);
    aSaveView = view;
    // The debouncing listener drops repeated taps that arrive before the previous one is handled,
    // so onViewClicked is not run twice for a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.s_head, "field 'sHead' and method 'onViewClicked'");
    target.sHead = Utils.castView(view, R.id.s_head, "field 'sHead'", RoundedImageView.class);
    sHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Fields with no click handler are found and cast in one step, and no view is kept for unbind.
    target.lPutNick = Utils.findRequiredViewAsType(source, R.id.l_put_nick, "field 'lPutNick'", EditText.class);
    view = Utils.findRequiredView(source, R.id.s_put_sex, "field 'sPutSex' and method 'onViewClicked'");
    target.sPutSex = Utils.castView(view, R.id.s_put_sex, "field 'sPutSex'", TextView.class);
    sPutSexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lPutIntroduce = Utils.findRequiredViewAsType(source, R.id.l_put_introduce, "field 'lPutIntroduce'", EditText.class);
    // The back button only gets a click handler; no activity field is assigned.
    view = Utils.findRequiredView(source, R.id.go_back, "method 'onViewClicked'");
    goBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.s_sex, "method 'onViewClicked'");
    sSexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SetActivity target = this.target;
    // A second unbind throws because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.aSave = null;
    target.sHead = null;
    target.lPutNick = null;
    target.sPutSex = null;
    target.lPutIntroduce = null;

    // The listeners are removed so the views no longer hold references to the activity through the
    // click callbacks.
    aSaveView.setOnClickListener(null);
    aSaveView = null;
    sHeadView.setOnClickListener(null);
    sHeadView = null;
    sPutSexView.setOnClickListener(null);
    sPutSexView = null;
    goBackView.setOnClickListener(null);
    goBackView = null;
    sSexView.setOnClickListener(null);
    sSexView = null;
  }
}
