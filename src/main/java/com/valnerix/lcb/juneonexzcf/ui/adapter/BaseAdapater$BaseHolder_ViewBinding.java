/*
 * Wires a BaseAdapater.BaseHolder to its row views. The constructor finds the image, title, time,
 * source and delete views in the inflated row, stores them in the holder's fields, and sends taps
 * on the delete view to the holder's onViewClicked. unbind undoes this by nulling those fields and
 * removing the click listener, and it may run only once.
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

public class BaseAdapater$BaseHolder_ViewBinding implements Unbinder {
  private BaseAdapater.BaseHolder target;

  /**
   * Kept so that unbind can remove the listener that was set on the delete view.
   */
  private View iDeleteView;

  @UiThread
  public BaseAdapater$BaseHolder_ViewBinding(final BaseAdapater.BaseHolder target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the row layout or if the view has a different
    // type.
    target.iImg = Utils.findRequiredViewAsType(source, R.id.i_img, "field 'iImg'", RoundedImageView.class);
    target.iTitle = Utils.findRequiredViewAsType(source, R.id.i_title, "field 'iTitle'", TextView.class);
    target.iTime = Utils.findRequiredViewAsType(source, R.id.i_time, "field 'iTime'", TextView.class);
    target.iFrom = Utils.findRequiredViewAsType(source, R.id.i_from, "field 'iFrom'", TextView.class);
    view = Utils.findRequiredView(source, R.id.i_delete, "field 'iDelete' and method 'onViewClicked'");
    target.iDelete = Utils.castView(view, R.id.i_delete, "field 'iDelete'", TextView.class);
    iDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseAdapater.BaseHolder target = this.target;
    // A second unbind throws here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iImg = null;
    target.iTitle = null;
    target.iTime = null;
    target.iFrom = null;
    target.iDelete = null;

    iDeleteView.setOnClickListener(null);
    iDeleteView = null;

  }
}
