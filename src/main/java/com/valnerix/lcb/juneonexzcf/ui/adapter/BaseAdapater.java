/*
 * Base RecyclerView adapter for rows that use the item_base layout. Subclasses supply
 * onBindViewHolder, which copies one data item into the holder's url, pic, title, type and id and
 * fills its views. setList adopts the first list it receives and appends later lists to it.
 * Tapping a row opens the video or article screen from the holder's fields. Tapping delete removes
 * the matching saved entry from the database and broadcasts the "isCollect" action.
 */
package com.valnerix.lcb.juneonexzcf.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.greendao.gen.ArttentionCollectInfoDao;
import com.greendao.gen.MP4CollectInfoDao;
import com.makeramen.roundedimageview.RoundedImageView;
import com.valnerix.lcb.juneonexzcf.R;
import com.valnerix.lcb.juneonexzcf.app.ArttentionCollectInfo;
import com.valnerix.lcb.juneonexzcf.app.MP4CollectInfo;
import com.valnerix.lcb.juneonexzcf.app.MyApp;
import com.valnerix.lcb.juneonexzcf.ui.activity.ArticleActivity;
import com.valnerix.lcb.juneonexzcf.ui.activity.VideoActivity;
import com.valnerix.lcb.juneonexzcf.util.TipsUtil;

import java.util.List;

//TODO <1: view创建 ： context , data   2: 数据加载  >


public abstract class BaseAdapater<T> extends RecyclerView.Adapter<BaseAdapater.BaseHolder> {
    /**
     * Null until the first setList call; while it is null, getItemCount reports 0.
     */
    private List<T> list;
    private Context context;

    public BaseAdapater(Context context) {
        this.context = context;
    }

    /**
     * The first list is kept by reference, so later appends go into that same list object. For
     * example, setList with 10 items and then with 5 more gives 15 rows, and every row is redrawn
     * each time.
     */
    public void setList(List<T> list) {
        if (this.list == null)
            this.list = list;
        else {
            this.list.addAll(this.list.size(), list);
        }

        notifyDataSetChanged();
    }

    static class BaseHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.i_img)
        RoundedImageView iImg;
        @BindView(R.id.i_title)
        TextView iTitle;
        @BindView(R.id.i_time)
        TextView iTime;
        @BindView(R.id.i_from)
        TextView iFrom;
        @BindView(R.id.i_delete)
        TextView iDelete;
        /**
         * type picks the screen: "video" opens the video player; "article" opens the article screen
         * as type 1; any other value is parsed as an integer for the article screen.
         */
        String url,pic,title,type,id;
        private Context context;
        private Bundle bundle ;

        public BaseHolder(View itemView, final Context context, final BaseAdapater adapater) {
            super(itemView);
            this.context = context;
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The id only acts as a guard here: any non-empty value lets the tap open a
                    // screen.
                    if (context == null || id == null || id.isEmpty())
                        TipsUtil.toast(context, "当前内容无法查看...");
                    else {
                        if (type.equals("video")) {
                            context.startActivity(new Intent(context, VideoActivity.class)
                                    .putExtra("title", title)
                                    .putExtra("thumb", pic)
                                    .putExtra("url", url));
                        } else {
                            // The bundle is created once per holder and reused; each click
                            // overwrites its four keys.
                            if (bundle == null)
                                bundle = new Bundle();
                            bundle.putString("img", pic);
                            // For example, type "3" stores 3, while a type that is not a number
                            // throws NumberFormatException here.
                            bundle.putInt("type", type.equals("article") ? 1 : Integer.valueOf(type));
                            bundle.putString("url", url);
                            bundle.putString("title", title);
                            context.startActivity(new Intent(context,ArticleActivity.class).putExtra("args",bundle));
                        }
                    }
                }
            });
        }

        @OnClick(R.id.i_delete)
        public void onViewClicked() {
            // Rows with type "article" are searched in the article table, and every other type,
            // including numeric article types, is searched in the video table.
            if (type.equals("article")) {
                ArttentionCollectInfoDao articleDao = MyApp.getInstances().getmDaoSession().getArttentionCollectInfoDao();
                // All saved rows are loaded and scanned in order. Only the first row whose url
                // equals the holder's url is deleted before returning, so no broadcast is sent
                // when nothing matches.
                List<ArttentionCollectInfo> list = articleDao.loadAll();
                if (list!=null)
                for (int i = 0 ;i<list.size() ;i++) {
                    ArttentionCollectInfo info = list.get(i);
                    if (info.getUrl().equals(url)) {

                        articleDao.delete(info);
                        // The adapter's own list is not changed here; refreshing the screen is
                        // left to the receivers of the broadcast.
                        list.remove(info);
                        updataUI(context);
                        return;
                    }
                }
            } else {
                MP4CollectInfoDao videoDao = MyApp.getInstances().getmDaoSession().getMP4CollectInfoDao();
                List<MP4CollectInfo> list = videoDao.loadAll();
                if (list!=null)
                for (int i = 0; i < list.size(); i++) {
                    MP4CollectInfo info = list.get(i);
                    if (info.getUrl().equals(url)) {
                        videoDao.delete(info);
                        list.remove(info);
                        updataUI(context);
                        return;
                    }
                }
            }
        }
    }

    public List<T> getList() {
        return this.list;
    }

    public Context getContext() {
        return context;
    }

    @Override
    public BaseHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_base, parent, false);
        // Every row uses the same layout, so viewType is ignored. The holder gets the adapter's
        // context so it can start screens and send broadcasts.
        return new BaseHolder(view, context, this);
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }



    /**
     * Sends an implicit broadcast with the action "isCollect" and no extras.
     */
    private static void updataUI(Context context) {
        Intent intent = new Intent();
        intent.setAction("isCollect");
        context.sendBroadcast(intent);
    }

    @Override
    public abstract void onBindViewHolder(@NonNull BaseHolder holder, int position) ;
}
