/*
 * Connects VideoActivity's annotated fields to views in the layout. The constructor looks up each
 * required view by id, stores it in the activity's field, and routes clicks on the back view to
 * onViewClicked through a debouncing listener. unbind reverses this and may run only once.
 */
package com.valnerix.lcb.juneonexzcf.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jzvd.JZVideoPlayerStandard;

import com.valnerix.lcb.juneonexzcf.R;

public class VideoActivity_ViewBinding implements Unbinder {
  private VideoActivity target;

  private View videoBackView;

  /**
   * Uses the window's decor view as the search root, so the whole activity layout is searched.
   */
  public VideoActivity_ViewBinding(VideoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VideoActivity_ViewBinding(final VideoActivity target, View source) {
    this.target = target;

    View view;
    // The description string goes into the exception thrown when the id is missing or the view has
    // another type.
    target.jiaozi = Utils.findRequiredViewAsType(source, R.id.jiaozi, "field 'jiaozi'", JZVideoPlayerStandard.class);
    target.mtitle = Utils.findRequiredViewAsType(source, R.id.video_tv, "field 'mtitle'", TextView.class);
    target.videoTitle = Utils.findRequiredViewAsType(source, R.id.video_title, "field 'videoTitle'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.video_back, "method 'onViewClicked'");
    // Kept so unbind can detach the listener later.
    videoBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    VideoActivity target = this.target;
    // A second call throws; target is cleared before the fields, which marks the bindings as used
    // up.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.jiaozi = null;
    target.mtitle = null;
    target.videoTitle = null;

    videoBackView.setOnClickListener(null);
    videoBackView = null;
  }
}
