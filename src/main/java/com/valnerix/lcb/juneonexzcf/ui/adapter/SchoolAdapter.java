/*
 * Binds each school entry to a BaseAdapater holder: it hides the source label, shows title and
 * time, loads the image with Glide, and stores title, url, image and id on the holder's fields.
 */
package com.valnerix.lcb.juneonexzcf.ui.adapter;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.valnerix.lcb.juneonexzcf.servise.modle.SchoolBean;

public class SchoolAdapter extends BaseAdapater<SchoolBean.DataBean> {


    public SchoolAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseHolder holder, int position) {
        SchoolBean.DataBean dataBean = getList().get(position);

        holder.iFrom.setVisibility(View.GONE);
        holder.iTitle.setText(dataBean.getTitle());
        holder.iTime.setText(dataBean.getTime());
        Glide.with(getContext()).asDrawable().load(dataBean.getImg()).into(holder.iImg);

        // These fields hold the row's data beyond what is shown, and type is set to "article" for
        // every row.
        holder.title = dataBean.getTitle();
        holder.url = dataBean.getUrl();
        holder.pic = dataBean.getImg();

        holder.id = dataBean.getId();
        holder.type = "article";
    }
}
