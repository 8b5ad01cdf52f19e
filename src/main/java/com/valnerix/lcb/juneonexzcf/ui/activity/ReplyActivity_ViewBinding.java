/*
 * Finds every view the reply screen uses inside a root view, stores each one in a field of the
 * ReplyActivity, and sends clicks on four of those views to the activity's single onViewClicked
 * handler. The one-argument constructor passes the activity window's decor view as the root, and
 * the two-argument constructor does the lookup and wiring. The views that receive listeners are
 * also kept in this object, so unbind can detach the listeners later. unbind may run only once,
 * and afterwards the activity's view fields are null.
 */
package com.valnerix.lcb.juneonexzcf.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.valnerix.lcb.juneonexzcf.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ReplyActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private ReplyActivity target;

  /**
   * This and the next three view fields exist only so unbind can remove their click listeners.
   */
  private View timeOutView;

  private View unLoginView;

  private View goBackView;

  private View mrReplyView;

  public ReplyActivity_ViewBinding(ReplyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ReplyActivity_ViewBinding(final ReplyActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from source or the view has another type,
    // so a layout missing any of these ids fails here at construction; the quoted text names the
    // field in that error.
    target.ifHead = Utils.findRequiredViewAsType(source, R.id.if_head, "field 'ifHead'", RoundedImageView.class);
    target.ifNick = Utils.findRequiredViewAsType(source, R.id.if_nick, "field 'ifNick'", TextView.class);
    target.ifTime = Utils.findRequiredViewAsType(source, R.id.if_time, "field 'ifTime'", TextView.class);
    target.ifContent = Utils.findRequiredViewAsType(source, R.id.if_content, "field 'ifContent'", TextView.class);
    // This is split into find and then cast because the same view both fills a field and gets a
    // listener.
    view = Utils.findRequiredView(source, R.id.time_out, "field 'timeOut' and method 'onViewClicked'");
    target.timeOut = Utils.castView(view, R.id.time_out, "field 'timeOut'", TextView.class);
    timeOutView = view;
    // Butter Knife's debouncing listener ignores further clicks until its re-enable runs on the
    // next main-thread pass, so a rapid double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.dataNull = Utils.findRequiredViewAsType(source, R.id.data_null, "field 'dataNull'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.mrInput = Utils.findRequiredViewAsType(source, R.id.mr_input, "field 'mrInput'", EditText.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.mc_recycler, "field 'recycler'", RecyclerView.class);
    target.freshLayout = Utils.findRequiredViewAsType(source, R.id.freshLayout, "field 'freshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.un_login, "field 'unLogin' and method 'onViewClicked'");
    target.unLogin = Utils.castView(view, R.id.un_login, "field 'unLogin'", TextView.class);
    unLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // go_back and mr_reply fill no activity field; they only get the click handler.
    view = Utils.findRequiredView(source, R.id.go_back, "method 'onViewClicked'");
    goBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mr_reply, "method 'onViewClicked'");
    mrReplyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ReplyActivity target = this.target;
    // Throws instead of silently doing nothing, so a double unbind shows up as an error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // These are cleared so the activity no longer holds references to views from the layout after
    // unbinding.
    target.ifHead = null;
    target.ifNick = null;
    target.ifTime = null;
    target.ifContent = null;
    target.timeOut = null;
    target.dataNull = null;
    target.progressBar = null;
    target.mrInput = null;
    target.recycler = null;
    target.freshLayout = null;
    target.unLogin = null;

    // Detaches the listeners so these views can no longer call into the released activity.
    timeOutView.setOnClickListener(null);
    timeOutView = null;
    unLoginView.setOnClickListener(null);
    unLoginView = null;
    goBackView.setOnClickListener(null);
    goBackView = null;
    mrReplyView.setOnClickListener(null);
    mrReplyView = null;
  }
}
