/*
 * Lists videos and handles taps on their rows. A tap on the row opens VideoActivity with the
 * video's id, title, thumbnail and mp4 url. A tap on collect or praise sends a request through
 * Presenter with the stored UserInfo, and share only shows a toast. A successful reply updates the
 * item's flag and count in the list, adds or removes a local MP4CollectInfo record for collects,
 * and then redraws the list. Each holder keeps the item it last acted on and which request it
 * sent, and its callback myView reads both.
 */
package com.valnerix.lcb.juneonexzcf.ui.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.greendao.gen.MP4CollectInfoDao;
import com.makeramen.roundedimageview.RoundedImageView;
import com.valnerix.lcb.juneonexzcf.R;
import com.valnerix.lcb.juneonexzcf.app.MP4CollectInfo;
import com.valnerix.lcb.juneonexzcf.app.MyApp;
import com.valnerix.lcb.juneonexzcf.app.UserInfo;
import com.valnerix.lcb.juneonexzcf.servise.Presenter.Presenter;
import com.valnerix.lcb.juneonexzcf.servise.modle.RequestSuccessfulBean;
import com.valnerix.lcb.juneonexzcf.servise.modle.VideoBean;
import com.valnerix.lcb.juneonexzcf.servise.view.MyView;
import com.valnerix.lcb.juneonexzcf.ui.activity.VideoActivity;
import com.valnerix.lcb.juneonexzcf.util.TipsUtil;

import java.util.List;

public class VideoAdapter extends RecyclerView.Adapter<VideoAdapter.VideoHolder> {
    /**
     * The list is held by reference. setList appends later pages into the first list given.
     */
    private List<VideoBean.DataBean.ListBean> list;

    private Activity context;
    /**
     * May be null. Collect and praise then show a not-logged-in toast instead of sending a
     * request.
     */
    private UserInfo info;

    public VideoAdapter(Activity activity, UserInfo info) {
        context = activity;
        this.info = info;
    }


    /**
     * A null argument on a later call throws from addAll.
     */
    public void setList(List<VideoBean.DataBean.ListBean> list) {
        if (this.list == null) {
            this.list = list;
        } else {
            this.list.addAll(this.list.size(), list);
        }
        notifyDataSetChanged();
    }

    public List<VideoBean.DataBean.ListBean> getList() {
        return list;
    }

    @NonNull
    @Override
    public VideoHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_video, parent, false);
        return new VideoHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull VideoHolder holder, int position) {
        VideoBean.DataBean.ListBean data = list.get(position);

        holder.vTitle.setText(data.getTitle());
        String img = data.getImg();
        // If the image url is missing or empty, bg_search is shown. Setting it explicitly also
        // replaces a picture left by a recycled holder.
        if (img != null && !img.isEmpty()) {
            Glide.with(context).asDrawable().load(img).into(holder.vImg);
        }else{
            holder.vImg.setImageDrawable(context.getResources().getDrawable(R.drawable.bg_search));
        }

        // The collect count and its selected state are still set, although the view stays hidden.
        holder.collext.setVisibility(View.GONE);
        holder.collext.setText(data.getCollect_num());
        // An is_collect of 0 marks the item as collected and selects the view. Any other value
        // deselects it. Praise follows the same rule with is_laud.
        if (data.getIs_collect() == 0) {
            holder.collext.setSelected(true);
        } else {
            holder.collext.setSelected(false);
        }

        holder.praise.setText(data.getLaud_num());
        if (data.getIs_laud() == 0) {
            holder.praise.setSelected(true);
        } else {
            holder.praise.setSelected(false);
        }


    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }


    class VideoHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.v_img)
        RoundedImageView vImg;
        @BindView(R.id.v_title)
        TextView vTitle;
        @BindView(R.id.v_collect)
        TextView collext;
        @BindView(R.id.v_praise)
        TextView praise;
        @BindView(R.id.v_share)
        TextView share;

        /**
         * The item the last tap acted on. It is reread from the list at tap time, and the response
         * callback updates it.
         */
        VideoBean.DataBean.ListBean data;
        Presenter presenter;
        /**
         * True after a collect request and false after a praise request. onSuccess reads it to
         * choose which flag and count to change.
         */
        private boolean isCollectClick;

        public VideoHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The position is read at click time, not bind time, so the tap still opens
                    // the right item after rows shift. Until the next layout pass there is none.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    data = list.get(getAdapterPosition());
                    context.startActivity(new Intent(context, VideoActivity.class)
                            .putExtra("id", data.getId())
                            .putExtra("title", data.getTitle())
                            .putExtra("thumb", data.getImg())
                            .putExtra("url", data.getMp4()));

                }
            });

        }

        @OnClick({R.id.v_collect, R.id.v_praise, R.id.v_share})
        public void onViewClicked(View view) {
            // Taps are ignored while the row has no adapter position, for example between a
            // removal and the next layout.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
            data = list.get(getAdapterPosition());
            switch (view.getId()) {
                case R.id.v_collect:
                    collect();
                    break;
                case R.id.v_praise:
                    praise();
                    break;
                case R.id.v_share:
                    TipsUtil.toast(context, "share" + getAdapterPosition());
                    break;
            }
        }

        private void collect() {
            if (info == null) {
                TipsUtil.toast(context, "未登录");
            } else {

                isCollectClick = true;

                // A new Presenter is made for each tap, and each one reports to this holder's
                // myView.
                presenter = new Presenter<>(myView);
                presenter.getAddCollect(info, data.getTitle(), data.getMp4(), "video", data.getImg(), "other", data.getId());
            }
        }

        private void praise() {
            if (info == null) {
                TipsUtil.toast(context, "未登录");
            } else {

                isCollectClick = false;
                presenter = new Presenter<>(myView);

                presenter.getPraiseVideo(info, data.getId());
            }
        }


        /**
         * Stores a local collect record stamped with TipsUtil.getTime(). It runs only after the
         * server reports that the item is now collected.
         */
        private void add(String bpic, String btitle, String burl) {

            MP4CollectInfo info = new MP4CollectInfo();
            info.setPic(bpic);
            info.setTitle(btitle);
            info.setTime(TipsUtil.getTime());
            info.setUrl(burl);

            MP4CollectInfoDao dao = MyApp.getInstances().getmDaoSession().getMP4CollectInfoDao();
            dao.insert(info);
        }

        private void delete(String url) {

            MP4CollectInfoDao dao = MyApp.getInstances().getmDaoSession().getMP4CollectInfoDao();
            // Loads every stored record and deletes the first one whose url equals the given url.
            // A null url deletes nothing.
            List<MP4CollectInfo> mySelectData = dao.loadAll();

            if (mySelectData != null && mySelectData.size() > 0) {
                // remove only the stored record of this video
                for (MP4CollectInfo data : mySelectData) {
                    if (url != null && url.equals(data.getUrl())) {
                        dao.delete(data);
                        mySelectData.remove(data);
                        break;
                    }
                }
            }
        }

        /**
         * The callback shared by this holder's collect and praise requests.
         */
        private MyView<RequestSuccessfulBean> myView = new MyView<RequestSuccessfulBean>() {
            @Override
            public void onSuccess(RequestSuccessfulBean bean) {
                // Only code 200 changes the row, which is rebound from data: this holder may show
                // another row by now. Any other code shows the server message.
                if (bean.getCode() == 200) {
                    if (isCollectClick) {
                        // Counts are stored as strings and parsed here, so a count that is not a
                        // number throws NumberFormatException. For example, collect_num "4" with
                        // nonzero data becomes "5" and is_collect becomes 0.
                        int collectNum = Integer.valueOf(data.getCollect_num());
                        // For collect, nonzero data means the item is now collected. Zero means
                        // the collect was removed, so the count drops and the local record is
                        // deleted.
                        if (bean.getData() != 0) {
                            data.setIs_collect(0);
                            data.setCollect_num(collectNum + 1 + "");

                            add(data.getImg(), data.getTitle(), data.getMp4());
                        } else {
                            data.setIs_collect(1);
                            data.setCollect_num(collectNum - 1 + "");

                            delete(data.getMp4());
                        }
                    } else {
                        int praiseNum = Integer.valueOf(data.getLaud_num());
                        // For praise the test is reversed: data 0 means the item is now praised.
                        // For example, laud_num "7" becomes "8" and is_laud becomes 0.
                        if (bean.getData() == 0) {
                            data.setIs_laud(0);
                            data.setLaud_num(praiseNum + 1 + "");
                        } else {
                            data.setIs_laud(1);
                            data.setLaud_num(praiseNum - 1 + "");
                        }
                    }
                    // Redraws every row, so the changed flag and count appear on whichever row now
                    // shows this item.
                    notifyDataSetChanged();
                } else {
                    TipsUtil.toast(context, bean.getMsg());
                }
            }

            @Override
            public void onError(String error) {
                // An error text containing "timeout" shows a fixed network-timeout message. Any
                // other error is shown as given.
                if (error.contains("timeout")) {
                    TipsUtil.toast(context, "网络超时");
                } else {
                    TipsUtil.toast(context, error);
                }
            }
        };

    }
}
