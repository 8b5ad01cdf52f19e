/*
 * Connects a video row holder to its image, its title and three text views for collect, praise and
 * share. Each of the last three also gets a DebouncingOnClickListener that forwards the tap to the
 * holder's onViewClicked, which tells the views apart by id. The views that carry listeners are
 * kept in fields, so unbind can detach their listeners as well as null the holder's fields.
 */
package com.valnerix.lcb.juneonexzcf.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.valnerix.lcb.juneonexzcf.R;

public class VideoAdapter$VideoHolder_ViewBinding implements Unbinder {
  private VideoAdapter.VideoHolder target;

  private View viewCollect;

  private View viewPraise;

  private View viewShare;

  public VideoAdapter$VideoHolder_ViewBinding(VideoAdapter.VideoHolder target, View source) {
    this.target = target;

    View view;
    target.vImg = Utils.findRequiredViewAsType(source, R.id.v_img, "field 'vImg'", RoundedImageView.class);
    target.vTitle = Utils.findRequiredViewAsType(source, R.id.v_title, "field 'vTitle'", TextView.class);
    // The view is looked up once and then cast, so the same reference fills the field and also
    // receives the listener. The message names both the field and the method, for the error raised
    // if the view is missing.
    view = Utils.findRequiredView(source, R.id.v_collect, "field 'collext' and method 'onViewClicked'");
    target.collext = Utils.castView(view, R.id.v_collect, "field 'collext'", TextView.class);
    viewCollect = view;
    // The debouncing listener ignores taps that arrive in quick succession, so a fast double tap
    // reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_praise, "field 'praise' and method 'onViewClicked'");
    target.praise = Utils.castView(view, R.id.v_praise, "field 'praise'", TextView.class);
    viewPraise = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_share, "field 'share' and method 'onViewClicked'");
    target.share = Utils.castView(view, R.id.v_share, "field 'share'", TextView.class);
    viewShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VideoAdapter.VideoHolder target = this.target;
    // Unbinding twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vImg = null;
    target.vTitle = null;
    target.collext = null;
    target.praise = null;
    target.share = null;

    // Removing the listeners stops the views from holding the anonymous listeners, which reference
    // target.
    viewCollect.setOnClickListener(null);
    viewCollect = null;
    viewPraise.setOnClickListener(null);
    viewPraise = null;
    viewShare.setOnClickListener(null);
    viewShare = null;
  }
}
