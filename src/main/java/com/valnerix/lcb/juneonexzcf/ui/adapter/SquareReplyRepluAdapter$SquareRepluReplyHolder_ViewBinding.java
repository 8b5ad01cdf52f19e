/*
 * Connects a reply row holder's two text views to the views with ids iis_nick and iss_content
 * inside the row, and clears them again in unbind. The constructor throws if either view is
 * missing or is not a TextView.
 */
package com.valnerix.lcb.juneonexzcf.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valnerix.lcb.juneonexzcf.R;

public class SquareReplyRepluAdapter$SquareRepluReplyHolder_ViewBinding implements Unbinder {
  private SquareReplyRepluAdapter.SquareRepluReplyHolder target;

  public SquareReplyRepluAdapter$SquareRepluReplyHolder_ViewBinding(
      SquareReplyRepluAdapter.SquareRepluReplyHolder target, View source) {
    this.target = target;

    target.iisNick = Utils.findRequiredViewAsType(source, R.id.iis_nick, "field 'iisNick'", TextView.class);
    target.issContent = Utils.findRequiredViewAsType(source, R.id.iss_content, "field 'issContent'", TextView.class);
  }

  @Override
  public void unbind() {
    SquareReplyRepluAdapter.SquareRepluReplyHolder target = this.target;
    // A second unbind call throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iisNick = null;
    target.issContent = null;
  }
}
