/*
 * Wires a ForumHolder to its row layout. The constructor finds each view by id, casts it to the
 * field's type and stores it on the holder. The follow, like, reply and delete views also get a
 * click listener that forwards to the holder's onViewClicked. The binding keeps its own reference
 * to those four views so that unbind can detach their listeners. unbind clears the holder's fields
 * and can run only once.
 */
package com.valnerix.lcb.juneonexzcf.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.valnerix.lcb.juneonexzcf.R;

public class ForumAdapter$ForumHolder_ViewBinding implements Unbinder {
  private ForumAdapter.ForumHolder target;

  /**
   * Kept apart from the holder's field so that unbind can still remove the listener after that
   * field is nulled.
   */
  private View viewAttention;

  private View viewPraise;

  private View viewRelply;

  private View viewDelete;

  @UiThread
  public ForumAdapter$ForumHolder_ViewBinding(final ForumAdapter.ForumHolder target, View source) {
    this.target = target;

    // Reused for each clickable view. It is found as a plain View first and cast afterwards, so a
    // missing or wrongly typed view fails with a message that names the field.
    View view;
    target.ifHead = Utils.findRequiredViewAsType(source, R.id.if_head, "field 'ifHead'", RoundedImageView.class);
    target.ifNick = Utils.findRequiredViewAsType(source, R.id.if_nick, "field 'ifNick'", TextView.class);
    view = Utils.findRequiredView(source, R.id.if_attention, "field 'ifAttention' and method 'onViewClicked'");
    target.ifAttention = Utils.castView(view, R.id.if_attention, "field 'ifAttention'", TextView.class);
    viewAttention = view;
    // DebouncingOnClickListener ignores further clicks until the main thread re-enables it, so a
    // fast double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ifContent = Utils.findRequiredViewAsType(source, R.id.if_content, "field 'ifContent'", TextView.class);
    target.ifTime = Utils.findRequiredViewAsType(source, R.id.if_time, "field 'ifTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.if_praise, "field 'ifPraise' and method 'onViewClicked'");
    target.ifPraise = Utils.castView(view, R.id.if_praise, "field 'ifPraise'", TextView.class);
    viewPraise = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.if_relply, "field 'ifRelply' and method 'onViewClicked'");
    target.ifRelply = Utils.castView(view, R.id.if_relply, "field 'ifRelply'", TextView.class);
    viewRelply = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.if_delete, "field 'ifDelete' and method 'onViewClicked'");
    target.ifDelete = Utils.castView(view, R.id.if_delete, "field 'ifDelete'", TextView.class);
    viewDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ForumAdapter.ForumHolder target = this.target;
    // A second unbind fails here instead of calling methods on the view fields that were already
    // nulled below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so the guard above trips on any later call.
    this.target = null;

    target.ifHead = null;
    target.ifNick = null;
    target.ifAttention = null;
    target.ifContent = null;
    target.ifTime = null;
    target.ifPraise = null;
    target.ifRelply = null;
    target.ifDelete = null;

    // Detaching the listener drops the listeners, which capture target, from the views.
    viewAttention.setOnClickListener(null);
    viewAttention = null;
    viewPraise.setOnClickListener(null);
    viewPraise = null;
    viewRelply.setOnClickListener(null);
    viewRelply = null;
    viewDelete.setOnClickListener(null);
    viewDelete = null;
  }
}
