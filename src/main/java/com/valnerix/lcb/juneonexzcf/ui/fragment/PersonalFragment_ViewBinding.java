/*
 * Binds PersonalFragment's three view fields and ten clickable entries in ButterKnife's generated
 * form. Three of the clickable views are also fields, so each is found once, cast to its type, and
 * kept both in the fragment and here for listener removal. The other seven are kept only here.
 * Every click goes through a debouncing listener to onViewClicked with the tapped view, and unbind
 * undoes all of this once.
 */
package com.valnerix.lcb.juneonexzcf.ui.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.valnerix.lcb.juneonexzcf.R;

public class PersonalFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which marks the binding as spent.
   */
  private PersonalFragment target;

  private View pHeadView;

  private View pNickView;

  private View pSetView;

  private View pCollectView;

  private View pHistoryView;

  private View pMsgView;

  private View pIssueView;

  private View pFeedbackView;

  private View pAboutView;

  private View pLogoutView;

  public PersonalFragment_ViewBinding(final PersonalFragment target, View source) {
    this.target = target;

    View view;
    // The quoted text names both uses of this id, so an error for a missing view reports the field
    // and the method together.
    view = Utils.findRequiredView(source, R.id.p_head, "field 'pHead' and method 'onViewClicked'");
    // castView throws if the found view is not a RoundedImageView.
    target.pHead = Utils.castView(view, R.id.p_head, "field 'pHead'", RoundedImageView.class);
    pHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The fragment's switch on the view id picks the action, so all ten listeners can share
        // one body.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.p_nick, "field 'pNick' and method 'onViewClicked'");
    target.pNick = Utils.castView(view, R.id.p_nick, "field 'pNick'", TextView.class);
    pNickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here to p_about the views are not fragment fields, so they need no cast.
    view = Utils.findRequiredView(source, R.id.p_set, "method 'onViewClicked'");
    pSetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.p_collect, "method 'onViewClicked'");
    pCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.p_history, "method 'onViewClicked'");
    pHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.p_msg, "method 'onViewClicked'");
    pMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.p_issue, "method 'onViewClicked'");
    pIssueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.p_feedback, "method 'onViewClicked'");
    pFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.p_about, "method 'onViewClicked'");
    pAboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The logout entry is a field too, because init shows or hides it.
    view = Utils.findRequiredView(source, R.id.p_logout, "field 'pLogout' and method 'onViewClicked'");
    target.pLogout = Utils.castView(view, R.id.p_logout, "field 'pLogout'", TextView.class);
    pLogoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PersonalFragment target = this.target;
    // Reading target before clearing it lets a second call fail here instead of on null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only these three are nulled in the fragment, because the other seven views were never
    // fields.
    target.pHead = null;
    target.pNick = null;
    target.pLogout = null;

    // Removing each listener drops its captured reference to the fragment.
    pHeadView.setOnClickListener(null);
    pHeadView = null;
    pNickView.setOnClickListener(null);
    pNickView = null;
    pSetView.setOnClickListener(null);
    pSetView = null;
    pCollectView.setOnClickListener(null);
    pCollectView = null;
    pHistoryView.setOnClickListener(null);
    pHistoryView = null;
    pMsgView.setOnClickListener(null);
    pMsgView = null;
    pIssueView.setOnClickListener(null);
    pIssueView = null;
    pFeedbackView.setOnClickListener(null);
    pFeedbackView = null;
    pAboutView.setOnClickListener(null);
    pAboutView = null;
    pLogoutView.setOnClickListener(null);
    // The binding now holds no views and must not be used again.
    pLogoutView = null;
  }
}
