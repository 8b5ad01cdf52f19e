/*
 * Static helpers used across the app's screens: logging and toasts, the agreement and privacy
 * consent text on a radio button, input checks, manifest metadata lookup, and greenDAO reads and
 * writes through the DAO session held by MyApp. The database helpers fetch every row with loadAll
 * and then filter or scan in memory. The time helpers build a new formatter on each call.
 */
package com.valnerix.lcb.juneonexzcf.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;
import android.widget.RadioButton;
import android.widget.Toast;

import com.greendao.gen.HistoryInfoDao;
import com.valnerix.lcb.juneonexzcf.app.CollectInfo;
import com.valnerix.lcb.juneonexzcf.app.HistoryInfo;
import com.valnerix.lcb.juneonexzcf.app.MyApp;
import com.valnerix.lcb.juneonexzcf.app.UserInfo;
import com.valnerix.lcb.juneonexzcf.ui.activity.MyWebview;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TipsUtil {

    private static boolean isClear;

    //打印
    public static void log(String msg) {

           // Writes at error level under one fixed tag, with a dash prefix so these lines are easy
           // to filter in logcat.
           Log.e("TAG", "-------" + msg);

    }

    public static void toast(Context mContext, String msg){
        // A null context is silently ignored, so callers may pass a context that has already been
        // detached.
        if (mContext != null) {
            Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The button keeps any text it already has, because the four pieces are appended after it.
     */
    public static void setPrivate(final Activity context, RadioButton rb) {
        SpannableString readAndAgree = new SpannableString("我已阅读并同意");
        SpannableString userAgreement = new SpannableString("《用户协议》");
        // Each link span covers its whole bracketed title and opens MyWebview with a fixed title
        // and URL.
        userAgreement.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                context.startActivity(new Intent(context, MyWebview.class).putExtra("title", "用户协议").putExtra("url", "http://policy.example/public/static/xy/agreement.html"));
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // The default drawing state is set first, then only the color is replaced and the
                // underline is removed.
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#0090FF"));
                ds.setUnderlineText(false);
            }
        }, 0, userAgreement.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        SpannableString and = new SpannableString("和");
        SpannableString privacyTerms = new SpannableString("《隐私条款》");
        privacyTerms.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                context.startActivity(new Intent(context, MyWebview.class).putExtra("title", "隐私条款").putExtra("url", "http://policy.example/public/static/xy/privacy.html"));
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#0090FF"));
                ds.setUnderlineText(false);
            }
        }, 0, privacyTerms.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        rb.append(readAndAgree);
        rb.append(userAgreement);
        rb.append(and);
        rb.append(privacyTerms);
        // Without LinkMovementMethod, taps on the button text would not reach the ClickableSpans.
        rb.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public static boolean isNotBlank(String value) {
        // Whitespace-only input counts as blank, so "  " returns false.
        return value != null && value.trim().length() != 0;
    }


    //手机号的正则表达式
    public static boolean isPhoneNum(String phoneNum) {
        // Accepts exactly eleven digits starting with 1, so "13800000000" matches and
        // "+8613800000000" does not.
        String regex = "^1[0-9]{10}$";
        Pattern p = Pattern.compile(regex);
        Matcher matcher = p.matcher(phoneNum);
        return matcher.matches();
    }


    public static String getAppMetaData(Context context, String key) {
        // Returns null for a null context, an empty key, a missing metaData bundle or an unknown
        // package.
        if (context == null || TextUtils.isEmpty(key)) {
            return null;
        }
        String resultData = null;
        try {
            PackageManager packageManager = context.getPackageManager();
            if (packageManager != null) {
                ApplicationInfo applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
                if (applicationInfo != null) {
                    if (applicationInfo.metaData != null) {
                        // Bundle.getString returns null when the key holds a non-string value,
                        // such as a number.
                        resultData = applicationInfo.metaData.getString(key);
                    }
                }

            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return resultData;
    }



    public static UserInfo getUserinfo(){
        UserInfo info=null;
        // Only the first stored user row is examined, and it is returned only when its login flag
        // is "1".
        List<UserInfo> loginUser =  MyApp.getInstances().getmDaoSession().getUserInfoDao().loadAll();
        if(loginUser!=null&&!loginUser.isEmpty()) {
            info=loginUser.get(0);

            if (info!=null&&info.getIsLogin().equals("1")){
                return info;
            }

        }
        return null;
    }

    /*收藏*/
    public static List<CollectInfo> getCollectInfo(){
        // An empty table gives null rather than an empty list, so callers must check for null.
        List<CollectInfo> collectInfos =  MyApp.getInstances().getmDaoSession().getCollectInfoDao().loadAll();
        if(collectInfos!=null&&!collectInfos.isEmpty()) {
            return collectInfos;
        }
        return null;
    }

    /*历史记录*/

    public static void addHistory(HistoryInfo info){
        HistoryInfoDao dao = MyApp.getInstances().getmDaoSession().getHistoryInfoDao();
        // Titles act as the uniqueness key, so at most one history row per title is kept by this
        // method.
        List<HistoryInfo> list = dao.loadAll();
        if (list==null||list.isEmpty()){
            dao.insertOrReplace(info);
            TipsUtil.log("3---");
        }else {

            for (int i=0;i<list.size();i++){
                if (list.get(i).getTitle().equals(info.getTitle())){
                    // The old row with the same title is deleted before the new one is inserted,
                    // so its data is replaced.
                    dao.delete(list.get(i));
                    dao.insertOrReplace(info);
                    TipsUtil.log("1---");
                    return;
                }
            }
            TipsUtil.log("2---");
            dao.insertOrReplace(info);
        }
    }

    public  static String getTime() {
        // The output has a four-digit year and two-digit month and day, each followed by its label
        // character, then three spaces and the 24-hour time, all in the device's default time
        // zone.
        SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日   HH:mm:ss");
        return format.format(new Date(System.currentTimeMillis()));

    }

    /**
     * Uses the same pattern as getTime but formats a given epoch time in milliseconds instead of
     * the current time.
     */
    public  static String getTime2(long millis) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日   HH:mm:ss");
        return format.format(new Date(millis));

    }
}
