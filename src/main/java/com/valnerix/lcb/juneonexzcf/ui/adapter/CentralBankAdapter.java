/*
 * Binds central bank items into the shared base row as articles. It shows the title, loads the
 * thumbnail with Glide and falls back to a blue color on error, and hides the delete and source
 * views.
 */
package com.valnerix.lcb.juneonexzcf.ui.adapter;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.valnerix.lcb.juneonexzcf.R;
import com.valnerix.lcb.juneonexzcf.servise.modle.CentralBankBean;

public class CentralBankAdapter extends BaseAdapater<CentralBankBean.DataBean> {



    public CentralBankAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseHolder holder, int position) {
        CentralBankBean.DataBean dataBean = this.getList().get(position);
        holder.title = dataBean.getTitle();
        holder.type = "article";
        // Any non-empty id passes the holder's tap check, so this string lets the row open the
        // article screen.
        holder.id = "null";
        holder.url = dataBean.getUrl();
        holder.pic = dataBean.getThumb2();
        // Hiding the delete view means onViewClicked cannot be reached from these rows.
        holder.iDelete.setVisibility(View.GONE);
        holder.iFrom.setVisibility(View.GONE);
        holder.iTitle.setText(dataBean.getTitle());
        Glide.with(this.getContext()).asDrawable().error(R.color.blue).load(dataBean.getThumb2()).into(holder.iImg);
    }

}
