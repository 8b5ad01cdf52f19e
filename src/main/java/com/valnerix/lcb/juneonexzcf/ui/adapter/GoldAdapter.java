/*
 * Lists articles in a RecyclerView, appends pages through setList, and opens an article screen
 * when a row is tapped. Binding shows the title and the formatted publish time, blanks the intro,
 * and loads the thumbnail with Glide. The holder is static, so it receives the context and the
 * list through its constructor. setList appends into the same list object every time, so that
 * reference keeps showing the current rows.
 */
package com.valnerix.lcb.juneonexzcf.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.valnerix.lcb.juneonexzcf.R;
import com.valnerix.lcb.juneonexzcf.servise.modle.HomeBean;
import com.valnerix.lcb.juneonexzcf.ui.activity.ArticleActivity;
import com.valnerix.lcb.juneonexzcf.util.TipsUtil;

import java.util.List;

public class GoldAdapter extends RecyclerView.Adapter<GoldAdapter.GoldHolder> {


    private List<HomeBean.DataBean.ListBean> list;
    private Context context;

    public List<HomeBean.DataBean.ListBean> getList() {
        return list;
    }

    /**
     * The first call adopts the given list and later calls append to it without replacing it,
     * which keeps the list held by existing holders current.
     */
    public void setList(List<HomeBean.DataBean.ListBean> list) {
        if (this.list == null) {
            this.list = list;
        } else {
            this.list.addAll(this.list.size(), list);
        }
        notifyDataSetChanged();
    }


    public GoldAdapter( Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public GoldHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_gold, parent, false);
        // list is non-null here, because rows exist only when getItemCount is above zero.
        return new GoldHolder(view,context,list);
    }

    @Override
    public void onBindViewHolder(GoldHolder holder, int position) {
        HomeBean.DataBean.ListBean bean = list.get(position);
        holder.igTitle.setText(bean.getTitle());
        // The intro is always blanked, so a recycled row shows no earlier text.
        holder.igIntro.setText("");
        holder.igTime.setText(TipsUtil.getTime2(bean.getExtra().getPublished_at()));

        String path = bean.getExtra().getThumbnail_pic();
        if (path != null && !path.isEmpty()) {
            Glide.with(context).asDrawable().load(path).into(holder.igImg);
        } else {
            // Clears a recycled row's picture and any load still pending for it.
            Glide.with(context).clear(holder.igImg);
        }
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    static class GoldHolder extends RecyclerView.ViewHolder {
        /**
         * Created on the first tap and reused after that. Each tap overwrites all four keys before
         * sending.
         */
        private Bundle bundle;
        /**
         * The article link is this prefix followed by the topic URL, encoded as one query value.
         */
        private String basePath = "http://news-api.example/api/public/?service=App.Mixed_Jinse.Article&url=";


        @BindView(R.id.ig_img)
        RoundedImageView igImg;
        @BindView(R.id.ig_title)
        TextView igTitle;
        @BindView(R.id.ig_time)
        TextView igTime;
        @BindView(R.id.ig_intro)
        TextView igIntro;

        public GoldHolder(View view, final Context context, final List<HomeBean.DataBean.ListBean> list) {
            super(view);
            ButterKnife.bind(this, view);

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Between an append and the next layout pass the row has no position yet.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    HomeBean.DataBean.ListBean bean = list.get(getAdapterPosition());
                    if (bundle == null) {
                        bundle = new Bundle();
                    }
                    bundle.putString("img", bean.getExtra().getThumbnail_pic());
                    bundle.putInt("type", 1);
                    // Uri.encode percent-encodes the topic URL so that its own query characters
                    // stay inside the url value: a=1&b=2 becomes a%3D1%26b%3D2.
                    bundle.putString("url", basePath + Uri.encode(bean.getExtra().getTopic_url()));
                    // Reads the title by the same position as bean, so it comes from the same row.
                    bundle.putString("title", list.get(getAdapterPosition()).getTitle());
                    context.startActivity(new Intent(context, ArticleActivity.class).putExtra("args", bundle));
                }
            });
        }
    }
}
