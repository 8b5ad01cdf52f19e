/*
 * Connects AttentionAdapter.AttentionHolder's eight annotated fields to views in one row. Of
 * these, the attention, praise, reply and delete views also get debouncing click listeners that
 * all call the same onViewClicked(View), and that method branches on the view id. Each clickable
 * view is kept in its own field so that unbind can detach its listener. unbind clears the holder's
 * fields and the four listeners, and throws if it is called a second time.
 */
package com.valnerix.lcb.juneonexzcf.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.valnerix.lcb.juneonexzcf.R;

public class AttentionAdapter$AttentionHolder_ViewBinding implements Unbinder {
  private AttentionAdapter.AttentionHolder target;

  private View viewAttention;

  private View viewPraise;

  private View viewRelply;

  private View viewDelete;

  /**
   * source is the row's item view. Every lookup is required, so a layout missing any of these ids
   * fails here, with the field named in the message.
   */
  public AttentionAdapter$AttentionHolder_ViewBinding(final AttentionAdapter.AttentionHolder target,
      View source) {
    this.target = target;

    View view;
    target.ifHead = Utils.findRequiredViewAsType(source, R.id.if_head, "field 'ifHead'", RoundedImageView.class);
    target.ifNick = Utils.findRequiredViewAsType(source, R.id.if_nick, "field 'ifNick'", TextView.class);
    // The same view is both a field and a click target, so it is looked up once and then cast,
    // which avoids a second search.
    view = Utils.findRequiredView(source, R.id.if_attention, "field 'ifAttention' and method 'onViewClicked'");
    target.ifAttention = Utils.castView(view, R.id.if_attention, "field 'ifAttention'", TextView.class);
    viewAttention = view;
    // DebouncingOnClickListener drops a click that arrives before its re-enable post runs, so a
    // quick double tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ifContent = Utils.findRequiredViewAsType(source, R.id.if_content, "field 'ifContent'", TextView.class);
    target.ifTime = Utils.findRequiredViewAsType(source, R.id.if_time, "field 'ifTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.if_praise, "field 'ifPraise' and method 'onViewClicked'");
    target.ifPraise = Utils.castView(view, R.id.if_praise, "field 'ifPraise'", TextView.class);
    viewPraise = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.if_relply, "field 'ifRelply' and method 'onViewClicked'");
    target.ifRelply = Utils.castView(view, R.id.if_relply, "field 'ifRelply'", TextView.class);
    viewRelply = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.if_delete, "field 'ifDelete' and method 'onViewClicked'");
    target.ifDelete = Utils.castView(view, R.id.if_delete, "field 'ifDelete'", TextView.class);
    viewDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AttentionAdapter.AttentionHolder target = this.target;
    // target is cleared first; that makes a repeated call hit this check rather than null out
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ifHead = null;
    target.ifNick = null;
    target.ifAttention = null;
    target.ifContent = null;
    target.ifTime = null;
    target.ifPraise = null;
    target.ifRelply = null;
    target.ifDelete = null;

    // Each stored view loses its listener, so a row view kept elsewhere no longer calls into the
    // holder.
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
