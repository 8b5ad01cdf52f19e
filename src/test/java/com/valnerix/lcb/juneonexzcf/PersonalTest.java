/*
 * Tests the personal tab and the screens it opens: entry buttons, logout and a second login, the
 * settings screen, and ABActivity's about, feedback and posting modes. personal() builds
 * MainActivity, clicks the fourth bottom tab and returns PersonalFragment's view, keeping the
 * activity in main for nextStarted. ab() picks ABActivity or SeeMoreActivity by index. Events
 * records Strings posted on EventBus while it is registered.
 */
package com.valnerix.lcb.juneonexzcf;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.valnerix.lcb.juneonexzcf.app.UserInfo;
import com.valnerix.lcb.juneonexzcf.ui.activity.ABActivity;
import com.valnerix.lcb.juneonexzcf.ui.activity.LoginActivity;
import com.valnerix.lcb.juneonexzcf.ui.activity.MainActivity;
import com.valnerix.lcb.juneonexzcf.ui.activity.SeeMoreActivity;
import com.valnerix.lcb.juneonexzcf.ui.activity.SetActivity;
import com.valnerix.lcb.juneonexzcf.ui.fragment.PersonalFragment;
import com.valnerix.lcb.juneonexzcf.util.TipsUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PersonalTest extends AppTestSupport {
    private MainActivity main;

    /**
     * Register it just around one action and unregister right after, so only that action's posts
     * end up in got.
     */
    public static class Events {
        public final List<String> got = new ArrayList<>();

        @Subscribe
        public void on(String s) {
            got.add(s);
        }
    }

    @After
    public void flush() {
        // Runs whatever the main looper still has queued at the end of each test, such as
        // ABActivity's delayed finish.
        idleFor(0);
    }

    private View personal() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewGroup bar = (ViewGroup) ((ViewGroup) main.findViewById(android.R.id.content)).getChildAt(0);
        // Index 3 of the tab row is the personal tab. The click makes PersonalFragment create its
        // view.
        press(((ViewGroup) bar.getChildAt(2)).getChildAt(3));
        for (Fragment f : main.getSupportFragmentManager().getFragments())
            if (f instanceof PersonalFragment) return f.getView();
        throw new AssertionError("no PersonalFragment");
    }

    private static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    private static <T extends Activity> T ab(int index, String title) {
        Intent it = new Intent().putExtra("index", index).putExtra("title", title);
        // Indexes above 3 open SeeMoreActivity pages, where 6 is the forum. Indexes 1 to 3 are
        // ABActivity's about, feedback and post modes.
        Class<? extends Activity> c = index > 3 ? SeeMoreActivity.class : ABActivity.class;
        return (T) Robolectric.buildActivity(c, it).setup().get();
    }

    @Test // login entry when logged out, the user's nick after login, and every entry's intent
    public void personalEntries() {
        View v = personal();
        assertEquals("登录/注册", text(v, R.id.p_nick));
        assertEquals(View.GONE, v.findViewById(R.id.p_logout).getVisibility());
        // When logged out, the issue entry only toasts and starts nothing.
        press(v.findViewById(R.id.p_issue));
        assertEquals("未登录", lastToast());
        assertNull(nextStarted(main));
        press(v.findViewById(R.id.p_nick));
        assertEquals(LoginActivity.class.getName(), nextStarted(main).getComponent().getClassName());
        login();
        // The already open fragment shows the new nick after login without being rebuilt.
        assertEquals("财经小王", text(v, R.id.p_nick));
        assertEquals(View.VISIBLE, v.findViewById(R.id.p_logout).getVisibility());
        int[] ids = {R.id.p_set, R.id.p_collect, R.id.p_history, R.id.p_msg, R.id.p_issue, R.id.p_feedback, R.id.p_about};
        StringBuilder got = new StringBuilder();
        for (int id : ids) {
            press(v.findViewById(id));
            Intent it = nextStarted(main);
            // Each entry is reduced to simple class name, title and index. Entries without those
            // extras give null and -1, as SetActivity does.
            got.append(it.getComponent().getShortClassName().replaceAll(".*\\.", "")).append(' ')
                    .append(it.getStringExtra("title")).append(' ').append(it.getIntExtra("index", -1)).append(';');
        }
        assertEquals("SetActivity null -1;SeeMoreActivity 我的收藏 3;SeeMoreActivity 历史记录 4;SeeMoreActivity 消息中心 1;"
                + "ABActivity 发表 3;ABActivity 意见反馈 2;ABActivity 关于我们 1;", got.toString());
    }

    @Test // logout and TipsUtil's stored-user rules: logout posts "unLogin", forgets the user; a later login of another account is the stored one
    public void logoutThenAnotherAccount() {
        View v = personal();
        assertEquals(PHONE, login().getPhone());
        Events events = new Events();
        EventBus.getDefault().register(events);
        // The subscriber is registered only around the logout click, so exactly one event,
        // unLogin, is expected.
        press(v.findViewById(R.id.p_logout));
        EventBus.getDefault().unregister(events);
        assertEquals("[unLogin]", events.got.toString());
        assertNull(TipsUtil.getUserinfo());
        assertEquals("已退出登录", lastToast());
        assertEquals("登录/注册", text(v, R.id.p_nick));
        assertEquals(View.GONE, v.findViewById(R.id.p_logout).getVisibility());
        Activity login = Robolectric.buildActivity(LoginActivity.class, new Intent()).setup().get();
        type(login, R.id.l_put_phone, "13900000000");
        type(login, R.id.l_put_pw, "654321");
        press(login.findViewById(R.id.l_login));
        // The second account's login answers asynchronously. Afterwards both the stored user and
        // the open fragment switch to that account.
        waitFor("second login", () -> TipsUtil.getUserinfo() != null);
        assertEquals("13900000000 汇市老李", TipsUtil.getUserinfo().getPhone() + " " + TipsUtil.getUserinfo().getNick());
        assertEquals("汇市老李", text(v, R.id.p_nick));
    }

    @Test // settings refuse a logged-out user; nick, sex by DialogGender, introduction, avatar pick and crop, save
    public void settings() {
        // When logged out, SetActivity only toasts.
        Robolectric.buildActivity(SetActivity.class, new Intent()).setup().get();
        assertEquals("未登录", lastToast());
        login();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        SetActivity a = Robolectric.buildActivity(SetActivity.class, new Intent()).setup().get();
        assertEquals("财经小王 男 这个人很酷...", text(a, R.id.l_put_nick) + " "
                + text(a, R.id.s_put_sex) + " " + text(a, R.id.l_put_introduce));
        type(a, R.id.l_put_nick, "新昵称");
        type(a, R.id.l_put_introduce, "新简介");
        press(a.findViewById(R.id.s_put_sex));
        // Choosing the woman option in the gender dialog writes the sex label on the settings
        // screen.
        press(ShadowDialog.getLatestDialog().findViewById(R.id.dg_woman));
        assertEquals("女", text(a, R.id.s_put_sex));
        press(a.findViewById(R.id.s_head));
        Intent pick = nextStarted(a);
        assertEquals(Intent.ACTION_PICK + " image/*", pick.getAction() + " " + pick.getType());
        Uri photo = Uri.parse("content://media/external/images/1");
        // Feeding back the picker result makes the activity start a crop intent on the same Uri.
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(photo));
        Intent crop = nextStarted(a);
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        assertEquals(photo, crop.getData());
        Bitmap cropped = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        // The crop result carries a 100x100 bitmap in the data extra. Saving writes it to a
        // non-empty file whose path is stored as the avatar.
        shadowOf(a).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra("data", cropped));
        press(a.findViewById(R.id.a_save));
        assertTrue(a.isFinishing());
        UserInfo u = TipsUtil.getUserinfo();
        assertEquals("新昵称 女 新简介", u.getNick() + " " + u.getSex() + " " + u.getIntroduce());
        assertTrue(u.getPicUri().endsWith("february.jpg"));
        assertTrue(new File(u.getPicUri()).length() > 0);
    }

    @Test // index 1 about text; index 2 feedback empty toast, thanks toast, clears, closes
    public void aboutAndFeedback() {
        ABActivity about = ab(1, "关于我们");
        assertEquals("关于我们", text(about, R.id.title));
        assertTrue(text(about, R.id.introduce).startsWith("【优势】"));
        // Mode 1 only shows text, so the submit button is hidden.
        assertEquals(View.GONE, about.findViewById(R.id.subsmit).getVisibility());
        ABActivity a = ab(2, "意见反馈");
        assertEquals(View.GONE, a.findViewById(R.id.introduce).getVisibility());
        press(a.findViewById(R.id.subsmit));
        assertEquals("请输入内容后再提交", lastToast());
        type(a, R.id.feedback, "希望增加夜间模式");
        press(a.findViewById(R.id.subsmit));
        assertEquals("感谢你的提议", lastToast());
        // Submitting clears the field. The activity finishes only after one second of looper time,
        // not at once.
        assertEquals("", text(a, R.id.feedback));
        assertFalse(a.isFinishing());
        idleFor(1000);
        assertTrue(a.isFinishing());
    }

    @Test // index 3 posts to the forum: issue count +1 on the stored user, the post heads SeeMore 6's list
    public void postToForum() {
        login();
        ABActivity a = ab(3, "发表");
        press(a.findViewById(R.id.subsmit));
        assertEquals("请输入内容后再提交", lastToast());
        type(a, R.id.feedback, "新帖：欧元走势如何？");
        press(a.findViewById(R.id.subsmit));
        waitForToast("发表成功");
        assertTrue(a.isFinishing());
        // The stored user's issue count goes from 0 to 1 after the post.
        assertEquals(1, TipsUtil.getUserinfo().getIssueNum());
        // Index 6 is above 3, so ab builds the forum SeeMoreActivity, where the new post heads the
        // list with the logged-in nick.
        SeeMoreActivity forum = ab(6, "论坛广场");
        RecyclerView rv = forum.findViewById(R.id.recycle);
        waitFor("forum", () -> rv.getChildCount() > 0);
        assertEquals("新帖：欧元走势如何？", text(rv.getChildAt(0), R.id.if_content));
        assertEquals("财经小王", text(rv.getChildAt(0), R.id.if_nick));
    }
}
