/*
 * Shows CollectInfo posts in item_forum rows with the attention and delete controls hidden. Each
 * holder's onViewClicked stores the clicked row in info. A praise click sends a request through
 * Presenter, and praiseView then flips the row's praised flag and count, rebinds every row and
 * saves the row through the DAO. A reply click opens ReplyActivity with the post's fields as
 * extras. The list can be swapped through setList.
 */
package com.valnerix.lcb.juneonexzcf.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.makeramen.roundedimageview.RoundedImageView;
import com.valnerix.lcb.juneonexzcf.R;
import com.valnerix.lcb.juneonexzcf.app.CollectInfo;
import com.valnerix.lcb.juneonexzcf.app.MyApp;
import com.valnerix.lcb.juneonexzcf.app.UserInfo;
import com.valnerix.lcb.juneonexzcf.servise.Presenter.Presenter;
import com.valnerix.lcb.juneonexzcf.servise.modle.RequestSuccessfulBean;
import com.valnerix.lcb.juneonexzcf.servise.view.MyView;
import com.valnerix.lcb.juneonexzcf.ui.activity.ReplyActivity;
import com.valnerix.lcb.juneonexzcf.util.TipsUtil;

import java.util.List;

public class AttentionAdapter extends RecyclerView.Adapter<AttentionAdapter.AttentionHolder> {


    private Context context;

    /**
     * May be null, in which case getItemCount reports 0 rows.
     */
    private List<CollectInfo> list;

    public AttentionAdapter(Context context, List<CollectInfo> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Does not notify the adapter, so the caller has to trigger a rebind after swapping the list.
     */
    public void setList(List<CollectInfo> list) {
        this.list = list;
    }

    public List<CollectInfo> getList() {
        return list;
    }

    @Override
    public AttentionHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_forum, viewGroup, false);
        return new AttentionHolder(view);
    }

    @Override
    public void onBindViewHolder(AttentionHolder attentionHolder, int position) {
        CollectInfo collectInfo = list.get(position);
        attentionHolder.ifNick.setText(collectInfo.getUser());
        attentionHolder.ifPraise.setText(collectInfo.getLaud());
        attentionHolder.ifRelply.setText(collectInfo.getReply_num());
        attentionHolder.ifDelete.setVisibility(View.GONE);
        attentionHolder.ifAttention.setVisibility(View.GONE);
        attentionHolder.ifTime.setText(collectInfo.getTime());
        attentionHolder.ifContent.setText(collectInfo.getContent());
        // An islaud of 0 leaves praise unselected and any other value selects it; both branches
        // set the state because a reused holder keeps its previous state.
        if (collectInfo.getIslaud() == 0) {
            attentionHolder.ifPraise.setSelected(false);
        } else {
            attentionHolder.ifPraise.setSelected(true);
        }
        // Every row shows the same bundled head image whatever the user.
        attentionHolder.ifHead.setImageResource(R.drawable.ic_head);
    }

    @Override
    public int getItemCount() {
        return null == list ? 0 : list.size();
    }


    class AttentionHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.if_head)
        RoundedImageView ifHead;
        @BindView(R.id.if_nick)
        TextView ifNick;
        @BindView(R.id.if_attention)
        TextView ifAttention;
        @BindView(R.id.if_content)
        TextView ifContent;
        @BindView(R.id.if_time)
        TextView ifTime;
        @BindView(R.id.if_praise)
        TextView ifPraise;
        @BindView(R.id.if_relply)
        TextView ifRelply;
        @BindView(R.id.if_delete)
        TextView ifDelete;

        /**
         * Written on each click and read later by praiseView, so it holds the row most recently
         * clicked in this holder.
         */
        private CollectInfo info;

        public AttentionHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }

        @OnClick({R.id.if_praise, R.id.if_relply, R.id.if_delete, R.id.if_attention})
        public void onViewClicked(View view) {
            // The clicked row is stored in the holder field, because praiseView reads it later
            // when the response arrives. Between a change and the next layout pass there is no
            // position.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
            info = list.get(getAdapterPosition());
            switch (view.getId()) {
                // No action; bind hides this view anyway.
                case R.id.if_attention:
                    break;
                case R.id.if_praise:
                    UserInfo userInfo = TipsUtil.getUserinfo();
                    // A null userInfo means no one is logged in, and then only a toast is shown.
                    if (info != null && userInfo != null) {
                        new Presenter(praiseView).getPraise(userInfo, String.valueOf(info.getId()));
                        // All rows are rebound right away, before the response. The response then
                        // edits the row and rebinds them again.
                        notifyDataSetChanged();
                    } else {
                        TipsUtil.toast(context, "未登录");
                    }
                    break;
                case R.id.if_relply:
                    // index is the position reduced to 0..25; for example position 27 gives 1.
                    context.startActivity(new Intent(context, ReplyActivity.class)
                            .putExtra("nick", info.getUser())
                            .putExtra("time", info.getTime())
                            .putExtra("content", info.getContent())
                            .putExtra("index", getAdapterPosition() % 26)
                            .putExtra("id", String.valueOf(info.getId())));
                    break;
            }
        }

        /**
         * Handles the praise toggle for the row last stored in info. That row may no longer be
         * the one this holder shows, so the rows are rebound from the data.
         */
        private MyView<RequestSuccessfulBean> praiseView = new MyView<RequestSuccessfulBean>() {
            @Override
            public void onSuccess(RequestSuccessfulBean data) {
                if (data.getCode() == 200) {
                    // Example: laud "5" with a response of 0 becomes islaud 1 and laud "6"; any
                    // nonzero response turns "5" into "4" with islaud 0.
                    int praise = Integer.valueOf(info.getLaud());
                    if (data.getData() == 0) {
                        info.setIslaud(1);
                        info.setLaud("" + (praise + 1));
                    } else {
                        info.setIslaud(0);
                        info.setLaud("" + (praise - 1));
                    }
                    notifyDataSetChanged();
                    // The edited row is written through the DAO after the screen has been
                    // refreshed.
                    MyApp.getInstances().getmDaoSession().getCollectInfoDao().update(info);
                } else {
                    TipsUtil.toast(context, data.getMsg());
                }
            }

            // Errors are ignored, so the count and state stay as they were last bound.
            @Override
            public void onError(String ex) {

            }

        };

    }

}
