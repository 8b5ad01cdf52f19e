/*
 * Shows collected articles in the holder that BaseAdapater supplies: title, time and picture
 * loaded with Glide, the source line hidden and the delete control shown. The row's title, id, url
 * and picture, with the type "article", are then copied onto the holder.
 */
package com.valnerix.lcb.juneonexzcf.ui.adapter;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.valnerix.lcb.juneonexzcf.app.ArttentionCollectInfo;

public class ArticleCollectAdapter extends BaseAdapater<ArttentionCollectInfo> {
    public ArticleCollectAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseHolder holder, int position) {
        ArttentionCollectInfo info = getList().get(position);
        holder.iTitle.setText(info.getTitle());
        holder.iTime.setText(info.getTime());
        holder.iFrom.setVisibility(View.GONE);
        Glide.with(getContext()).asDrawable().load(info.getPic()).into(holder.iImg);
        holder.iDelete.setVisibility(View.VISIBLE);
        // These holder fields are overwritten on every bind, because a holder is reused across
        // positions and must describe the row it currently shows.
        holder.title = info.getTitle();
        holder.id = info.getMId();
        holder.url = info.getUrl();
        holder.type = "article";
        holder.pic = info.getPic();
    }
}
