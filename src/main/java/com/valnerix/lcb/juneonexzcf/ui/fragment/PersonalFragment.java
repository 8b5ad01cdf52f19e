/*
 * Shows the profile tab and routes its taps. init reads the stored user through
 * TipsUtil.getUserinfo and sets the nick, the avatar and the logout entry from it. init runs on
 * every onResume and on the "isLogin" and "unLogin" events of the default EventBus, which the
 * fragment joins in onCreateView and leaves in onDestroyView. onViewClicked sends each entry to
 * LoginActivity, SetActivity, SeeMoreActivity or ABActivity with a title and an index, and logout
 * deletes the stored user and posts "unLogin".
 */
package com.valnerix.lcb.juneonexzcf.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.makeramen.roundedimageview.RoundedImageView;
import com.valnerix.lcb.juneonexzcf.R;
import com.valnerix.lcb.juneonexzcf.app.MyApp;
import com.valnerix.lcb.juneonexzcf.app.UserInfo;
import com.valnerix.lcb.juneonexzcf.ui.activity.ABActivity;
import com.valnerix.lcb.juneonexzcf.ui.activity.LoginActivity;
import com.valnerix.lcb.juneonexzcf.ui.activity.MyWebview;
import com.valnerix.lcb.juneonexzcf.ui.activity.SeeMoreActivity;
import com.valnerix.lcb.juneonexzcf.ui.activity.SetActivity;
import com.valnerix.lcb.juneonexzcf.util.TipsUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的: the stored user's nick and avatar or a login entry, the personal entries and logout.
 */
public class PersonalFragment extends Fragment {
    @BindView(R.id.p_head)
    RoundedImageView pHead;
    @BindView(R.id.p_nick)
    TextView pNick;
    @BindView(R.id.p_logout)
    TextView pLogout;
    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_personal, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Registered together with the views and unregistered in onDestroyView, so events arrive
        // only while the bound views exist.
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Settings may have changed the nick or the avatar.
        init();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(String msg) {
        // Other String events on the bus are ignored; the "unLogin" that logout posts below also
        // lands here and refreshes this screen.
        if (msg.equals("isLogin") || msg.equals("unLogin")) {
            init();
        }
    }

    private void init() {
        UserInfo info = TipsUtil.getUserinfo();
        // A null user is the logged-out state: fixed prompt text, the default head and no logout
        // entry.
        if (info == null) {
            pNick.setText("登录/注册");
            pHead.setImageResource(R.drawable.ic_head);
            pLogout.setVisibility(View.GONE);
        } else {
            pNick.setText(info.getNick());
            String uri = info.getPicUri();
            // A null or empty picture address falls back to the default head instead of parsing an
            // empty Uri.
            if (uri != null && !uri.isEmpty()) {
                pHead.setImageURI(Uri.parse(uri));
            } else {
                pHead.setImageResource(R.drawable.ic_head);
            }
            pLogout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Both values go to SeeMoreActivity as the "title" and "index" extras; the indices used here
     * are 1, 3 and 4.
     */
    private void jumpSeeMore(String title, int index) {
        startActivity(new Intent(getActivity(), SeeMoreActivity.class).putExtra("title", title).putExtra("index", index));
    }

    /**
     * Sends the same extras to ABActivity; this fragment uses the indices 1, 2 and 3.
     */
    private void jumpAB(String title, int index) {
        startActivity(new Intent(getActivity(), ABActivity.class).putExtra("title", title).putExtra("index", index));
    }

    @OnClick({R.id.p_head, R.id.p_nick, R.id.p_set, R.id.p_collect, R.id.p_history, R.id.p_msg,
            R.id.p_issue, R.id.p_feedback, R.id.p_about, R.id.p_logout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.p_head:
            case R.id.p_nick:
                // A tap on the head or nick by a logged-in user does nothing.
                if (TipsUtil.getUserinfo() == null) {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }
                break;
            case R.id.p_set:
                startActivity(new Intent(getActivity(), SetActivity.class));
                break;
            case R.id.p_collect:
                jumpSeeMore("我的收藏", 3);
                break;
            case R.id.p_history:
                jumpSeeMore("历史记录", 4);
                break;
            case R.id.p_msg:
                jumpSeeMore("消息中心", 1);
                break;
            case R.id.p_issue:
                // Posting needs a stored user; without one, only a toast appears.
                if (TipsUtil.getUserinfo() == null) {
                    TipsUtil.toast(getActivity(), "未登录");
                } else {
                    jumpAB("发表", 3);
                }
                break;
            case R.id.p_feedback:
                jumpAB("意见反馈", 2);
                break;
            case R.id.p_about:
                jumpAB("关于我们", 1);
                break;
            case R.id.p_logout:
                // Removing the stored user is what makes getUserinfo return null.
                MyApp.getInstances().getmDaoSession().getUserInfoDao().deleteAll();
                // Every subscriber refreshes on this event, this fragment included; the toast
                // follows.
                EventBus.getDefault().post("unLogin");
                TipsUtil.toast(getActivity(), "已退出登录");
                break;
        }
    }

    /**
     * 判断 用户是否安装QQ客户端
     */
    public static boolean isQQClientAvailable(Context context) {
        // Delegates to MyWebview and returns its answer unchanged.
        return MyWebview.isQQClientAvailable(context);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistered before unbinding, so no event can reach init after its views are cleared.
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
    }
}
