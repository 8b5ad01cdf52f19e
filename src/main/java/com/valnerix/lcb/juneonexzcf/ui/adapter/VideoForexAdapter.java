/*
 * Binds VideoForexBean rows to the shared BaseHolder item of BaseAdapater. It fills the title,
 * time and thumbnail and hides the source view. It also stores the row's id, title, url, image and
 * a type on the holder for its click handling.
 */
package com.valnerix.lcb.juneonexzcf.ui.adapter;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.valnerix.lcb.juneonexzcf.servise.modle.VideoForexBean;

public class VideoForexAdapter extends BaseAdapater<VideoForexBean.DataBean> {


    public VideoForexAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseHolder holder, int position) {
        // The position comes from the RecyclerView and indexes the list set on the base adapter.
        VideoForexBean.DataBean dataBean = getList().get(position);

        // Forex rows have no source, so this view is hidden. Holders are reused, so the visibility
        // must be set on every bind.
        holder.iFrom.setVisibility(View.GONE);
        holder.iTitle.setText(dataBean.getTitle());
        holder.iTime.setText(dataBean.getTime());
        // Glide loads the thumbnail asynchronously into the reused image view.
        Glide.with(getContext()).asDrawable().load(dataBean.getImg()).into(holder.iImg);

        // Tagged "video", so a tap opens VideoActivity with title, thumb and url.
        holder.title = dataBean.getTitle();
        holder.url = dataBean.getUrl();
        holder.pic = dataBean.getImg();

        holder.id = dataBean.getId();
        holder.type = "video";
    }
}
