/*
 * Binds stored reading-history entries into BaseAdapater's rows. It hides the source and delete
 * views and shows the picture only when one is stored. It copies the title, picture, url and id
 * onto the holder and fixes the type to "1".
 */
package com.valnerix.lcb.juneonexzcf.ui.adapter;

import android.content.Context;
import android.view.View;

import com.bumptech.glide.Glide;
import com.valnerix.lcb.juneonexzcf.app.HistoryInfo;

public class HistoryAdapter extends BaseAdapater<HistoryInfo> {
    private String basePath = "http://news-api.example/api/public/?service=App.Mixed_Oeeee.Article&url=";

    public HistoryAdapter(Context context) {
        super(context);
    }


    @Override
    public void onBindViewHolder(BaseHolder holder, int position) {
        HistoryInfo info = getList().get(position);
        holder.iTitle.setText(info.getTitle());
        holder.iTime.setText(info.getTime());
        holder.iFrom.setVisibility(View.GONE);
        holder.iDelete.setVisibility(View.GONE);

        // A null or empty picture path hides the image view and starts no Glide load.
        String img = info.getImg();
        if (img != null && !img.isEmpty()) {
            holder.iImg.setVisibility(View.VISIBLE);
            Glide.with(getContext()).asDrawable().load(info.getImg()).into(holder.iImg);
        } else {
            holder.iImg.setVisibility(View.GONE);
        }
        // Copied onto the holder for use outside this method. The id becomes a string by
        // concatenation, so 12 gives "12".
        holder.title = info.getTitle();
        holder.type = "1";
        holder.pic = info.getImg();
        holder.url = info.getUrl();

        holder.id = info.getId() + "";
    }
}
