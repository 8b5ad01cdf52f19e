package com.valnerix.lcb.juneonexzcf.ui.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.valnerix.lcb.juneonexzcf.R;

public class PersonalFragment_ViewBinding implements Unbinder {
  private PersonalFragment target;

  private View[] clickViews;

  public PersonalFragment_ViewBinding(final PersonalFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.p_head, "field 'pHead' and method 'onViewClicked'");
    target.pHead = Utils.castView(view, R.id.p_head, "field 'pHead'", RoundedImageView.class);
    view = Utils.findRequiredView(source, R.id.p_nick, "field 'pNick' and method 'onViewClicked'");
    target.pNick = Utils.castView(view, R.id.p_nick, "field 'pNick'", TextView.class);
    view = Utils.findRequiredView(source, R.id.p_logout, "field 'pLogout' and method 'onViewClicked'");
    target.pLogout = Utils.castView(view, R.id.p_logout, "field 'pLogout'", TextView.class);

    // Every entry goes to onViewClicked; the views are kept so unbind can detach them.
    int[] ids = {R.id.p_head, R.id.p_nick, R.id.p_set, R.id.p_collect, R.id.p_history, R.id.p_msg,
        R.id.p_issue, R.id.p_feedback, R.id.p_about, R.id.p_logout};
    clickViews = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      view = Utils.findRequiredView(source, ids[i], "method 'onViewClicked'");
      clickViews[i] = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }
  }

  @Override
  public void unbind() {
    PersonalFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pHead = null;
    target.pNick = null;
    target.pLogout = null;

    for (View view : clickViews) {
      view.setOnClickListener(null);
    }
    clickViews = null;
  }
}
