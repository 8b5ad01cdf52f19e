/*
 * Attaches a GoldHolder to its row layout. It finds the image, title, time and intro views by id
 * and stores them on the holder, cast to their field types. unbind clears those fields and can run
 * only once.
 */
package com.valnerix.lcb.juneonexzcf.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.valnerix.lcb.juneonexzcf.R;

public class GoldAdapter$GoldHolder_ViewBinding implements Unbinder {
  private GoldAdapter.GoldHolder target;

  @UiThread
  public GoldAdapter$GoldHolder_ViewBinding(GoldAdapter.GoldHolder target, View source) {
    this.target = target;

    // A missing view, or a view of the wrong type, fails here with a message that names the field.
    target.igImg = Utils.findRequiredViewAsType(source, R.id.ig_img, "field 'igImg'", RoundedImageView.class);
    target.igTitle = Utils.findRequiredViewAsType(source, R.id.ig_title, "field 'igTitle'", TextView.class);
    target.igTime = Utils.findRequiredViewAsType(source, R.id.ig_time, "field 'igTime'", TextView.class);
    target.igIntro = Utils.findRequiredViewAsType(source, R.id.ig_intro, "field 'igIntro'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoldAdapter.GoldHolder target = this.target;
    // A second call fails here because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.igImg = null;
    target.igTitle = null;
    target.igTime = null;
    target.igIntro = null;
  }
}
