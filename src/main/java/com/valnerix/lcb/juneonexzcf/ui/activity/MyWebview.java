/*
 * Shows a web page passed in by Intent inside a com.tencent.smtt WebView. The page has either a
 * title bar or a draggable floating button that opens a panel of browser actions. onCreate binds
 * the views and calls init, which reads the extras and starts loading. If init has already
 * finished the activity, setup stops there; otherwise setting configures the WebView and its
 * clients, and menu wires up the floating button. menuVisibility swaps the button and the panel.
 * isMove, shared by the button's touch and click listeners, keeps a drag from counting as a tap. A
 * page's upload request goes through an external chooser, and onActivityResult answers the pending
 * callback.
 */
package com.valnerix.lcb.juneonexzcf.ui.activity;

import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valnerix.lcb.juneonexzcf.R;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.util.List;

public class MyWebview extends AppCompatActivity {


    /**
     * Request code that links the chooser's result back to the pending upload callback.
     */
    private static final int FILECHOOSER_RESULTCODE = 101;
    @BindView(R.id.menu_bt)
    Button menuBt;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.loading)
    TextView loading;
    @BindView(R.id.waebview)
    WebView webview;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.clear_menu)
    Button clearMenuBt;
    @BindView(R.id.share_menu)
    Button shareMenuBt;
    @BindView(R.id.left_menu)
    Button leftMenuBt;
    @BindView(R.id.qq_menu)
    Button qqMenuBt;
    @BindView(R.id.right_menu)
    Button rightMenuBt;
    @BindView(R.id.home_menu)
    Button homeMenuBt;
    @BindView(R.id.refresh_menu)
    Button refreshMenuBt;
    @BindView(R.id.menu)
    LinearLayout menu;
    @BindView(R.id.web_title)
    RelativeLayout webTitle;

    private String url;
    private String share;
    private String text;
    private ValueCallback<Uri> mUploadMessage;
    /**
     * Holds the page's upload callback from onShowFileChooser until the chooser result arrives; it
     * is cleared once answered.
     */
    private ValueCallback<Uri[]> mUploadCallbackAboveL;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        ButterKnife.bind(this);
        init();
        // init finishes the activity when the url extra is missing. Returning here keeps setting
        // from dereferencing a null url.
        if (isFinishing()) return;
        setting();
        menu();

        Log.e("TAG","        width: "+getResources().getDisplayMetrics().widthPixels+"     height: "+getResources().getDisplayMetrics().heightPixels);

    }

    private int screenWidth;
    private int screenHeight;
    private int lastX;
    private int lastY;
    private boolean isMove;//用于记录是否有移动，避免移动时松手触发点击事件

    private void menu() {

        // The screen size in pixels bounds the drag and decides which edge the button snaps to.
        DisplayMetrics dm = getResources().getDisplayMetrics();
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;

        menu = findViewById(R.id.menu);

        menuBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.e("TAG","------------bt click");
                // After a drag, isMove stays true until the next ACTION_DOWN, so a click that
                // follows the drag does not open the panel.
                if (!isMove) {
                    // Passing false opens the panel and hides the floating button; see
                    // menuVisibility.
                    menuVisibility(false);
                    Animation anim = AnimationUtils.loadAnimation(getApplication(), R.anim.menu_anim);
                    menu.startAnimation(anim);
                }
            }
        });

        // Tapping the open panel plays the shrink animation and collapses it back to the floating
        // button.
        menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.e("TAG","------------menu click");
                Animation anim = AnimationUtils.loadAnimation(getApplication(), R.anim.menu_scale_down);
                anim.setFillAfter(true);
                menu.startAnimation(anim);
                menuVisibility(true);

            }
        });

        // This listener only moves the button and records isMove. It returns false, so the
        // button's own handling, and with it the click listener, still gets the event.
        menuBt.setOnTouchListener(new View.OnTouchListener() {
            private int btnHeight;

            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {

                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        isMove = false;
                        lastX = (int) motionEvent.getRawX();
                        lastY = (int) motionEvent.getRawY();
                        btnHeight=menuBt.getHeight();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        int dx = (int) motionEvent.getRawX() - lastX;
                        int dy = (int) motionEvent.getRawY() - lastY;

                        // Any change of at least one pixel in raw position since the last event
                        // counts as a drag.
                        if (lastX == (int)motionEvent.getRawX() &&  lastY == (int)motionEvent.getRawY())
                            isMove = false;
                        else isMove = true;

                        // The new bounds are the current ones shifted by the delta, then clamped
                        // so the button stays fully on screen. For example, left 10 with dx −30
                        // gives l = −20, which is clamped to 0, and r becomes the button's width.
                        int l = view.getLeft() + dx;
                        int t = view.getTop() + dy;
                        int r = view.getRight() + dx;
                        int b = view.getBottom() + dy;
                        //下面判断移动是否超出屏幕
                        if (l < 0) {
                            l = 0;
                            r = l + view.getWidth();
                        }
                        if (r > screenWidth) {
                            r = screenWidth;
                            l = r - view.getWidth();
                        }
                        if (t < 0) {
                            t = 0;
                            b = t + view.getHeight();
                        }
                        if (b > screenHeight) {
                            b = screenHeight ;
                            t = b - view.getHeight();
                        }
                        view.layout(l, t, r, b);
                        // Updated after every step, so the next delta is measured from this event
                        // rather than from the press.
                        lastX = (int) motionEvent.getRawX();
                        lastY = (int) motionEvent.getRawY();
                        break;

                    case MotionEvent.ACTION_UP:

                        // On release the button snaps to an edge. With a 1080×1920 screen, l1 =
                        // 300 falls in the left half, t1 = 800 is not under 100 and b1 = 900 is
                        // not over 1720, so the button is laid out at (0, 800, btnHeight, 900)
                        // against the left edge. Near the top or bottom it is pinned to that edge
                        // and keeps its horizontal position instead.
                        int dx1 = (int) motionEvent.getRawX() - lastX;
                        int dy1 = (int) motionEvent.getRawY() - lastY;

                        int l1 = view.getLeft() + dx1;
                        int t1 = view.getTop() + dy1;
                        int r1 = view.getRight() + dx1;
                        int b1 = view.getBottom() + dy1;

                        if (l1 < screenWidth/2){
                            if (t1 < 100){
                                view.layout(l1, 0, r1, btnHeight);
                            }else if(b1>screenHeight-200){
                                view.layout(l1, screenHeight-btnHeight, r1, screenHeight);
                            }
                            else view.layout(0, t1, btnHeight, b1);
                        }
                        else {
                            if (t1 < 100){
                                view.layout(l1, 0, r1, btnHeight);
                            }else if(b1>screenHeight-200){
                                view.layout(l1, screenHeight-btnHeight, r1, screenHeight);
                            }
                            else view.layout(screenWidth-btnHeight, t1, screenWidth, b1);
                        }
                        break;

                }
                return false;

            }
        });

    }

    /**
     * true hides the panel, makes it and all its buttons unclickable, and brings back the floating
     * button. false shows the panel, makes its buttons clickable, and hides the floating button.
     */
    private void menuVisibility(boolean show) {
        if (show){
            menu.setVisibility(View.GONE);
            menu.setClickable(false);
            clearMenuBt.setClickable(false);
            shareMenuBt.setClickable(false);
            leftMenuBt.setClickable(false);
            qqMenuBt.setClickable(false);
            rightMenuBt.setClickable(false);
            homeMenuBt.setClickable(false);
            refreshMenuBt.setClickable(false);

            menuBt.setVisibility(View.VISIBLE);
            menuBt.setClickable(true);
        }
        else{
            menu.setVisibility(View.VISIBLE);
            menu.setClickable(true);
            menu.setClickable(true);
            clearMenuBt.setClickable(true);
            shareMenuBt.setClickable(true);
            leftMenuBt.setClickable(true);
            qqMenuBt.setClickable(true);
            rightMenuBt.setClickable(true);
            homeMenuBt.setClickable(true);
            refreshMenuBt.setClickable(true);
            menuBt.setVisibility(View.GONE);
            menuBt.setClickable(false);
        }

    }

    /**
     * Requires a "url" extra, or the activity finishes. A non-empty "title" sets the header text.
     * The presence of "from_bmob" picks the mode: when present, the title bar is hidden and the
     * floating button shown; when absent, both the button and the panel are hidden.
     */
    private void init() {
        Intent i=getIntent();
        if (i.hasExtra("url")){
            url= getIntent().getStringExtra("url");
            share=getIntent().getStringExtra("share");
            if (url==null||url.isEmpty()){
                // finish does not stop this method, so the title and mode extras are still applied
                // afterwards.
                finish();
            }else {
                Log.e("TAG","--------------------url: "+url);
                webview.loadUrl(url);
            }
            if (i.hasExtra("title")){
                text=getIntent().getStringExtra("title");
                if (text==null||text.isEmpty()){

                }else{
                    title.setText(text);
                }
            }
            if (i.hasExtra("from_bmob")){
                webTitle.setVisibility(View.GONE);
                menuVisibility(true);
            }
            else{
                menuBt.setVisibility(View.GONE);
                menu.setVisibility(View.GONE);
            }

        }
        else{
            finish();
        }
    }

    private void setting() {

        WebSettings settings=webview.getSettings();
        settings.setUseWideViewPort(true);
        if (url.contains("http://203.0.113.10/index.php?c=Interface&a=news&id=")||
                url.contains("http://203.0.113.10/index.php?c=Interface&a=news")){

        }
        // This one page always runs without the floating button or the panel, whatever init chose.
        if (url.contains("http://203.0.113.10/index.php/home/index/hq/channel/hq_inner2.html")){
            menuBt.setVisibility(View.GONE);
            menu.setVisibility(View.GONE);
        }

        settings.setJavaScriptEnabled(true);
        settings.setLoadWithOverviewMode(true);
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        settings.setLoadsImagesAutomatically(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setDefaultTextEncodingName("utf-8");

        webview.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                // After each page loads, the body's height is passed to an App.resize function in
                // the page. Then the progress bar and loading text are hidden and the WebView is
                // shown.
                webview.loadUrl("javascript:App.resize(document.body.getBoundingClientRect().height)"); //自适应屏幕
                super.onPageFinished(view, url);
                webview.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
                loading.setVisibility(View.GONE);

            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                try {
                    // These schemes are handed to the system as a view Intent so another installed
                    // app can open them. If none can, startActivity throws, and returning false
                    // lets the WebView handle the URL itself.
                    if (url.startsWith("weixin://") //微信
                            || url.startsWith("alipays://") //支付宝
                            || url.startsWith("intent://")
                            // 其他自定义的scheme
                            || url.startsWith("mqqapi://")
                    ) { //qq
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        Uri content_url = Uri.parse(url);
                        intent.setData(content_url);
                        startActivity(intent);
                        return true;
                    }
                } catch (Exception e) {
                    return false; //没有安装该app时，自动展示错误页面
                }
                //处理http和https开头的url
                webView.loadUrl(url);
                return true;
            }
        });

        webview.setWebChromeClient(new WebChromeClient(){

            //选择文件
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                // The callback is kept until the chooser returns; only image content is offered.
                mUploadCallbackAboveL = filePathCallback;
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.setType("image/*");
                startActivityForResult(Intent.createChooser(intent, "File Browser"), FILECHOOSER_RESULTCODE);
                return true;
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == FILECHOOSER_RESULTCODE) {
            // Nothing is answered when no upload is pending, for example for a second result after
            // the callback was already cleared.
            if (null == mUploadMessage && null == mUploadCallbackAboveL) return;
            // result is null when the chooser was cancelled or returned no Intent.
            Uri result = intent == null || resultCode != RESULT_OK ? null : intent.getData();
            if (mUploadCallbackAboveL != null) {
                onActivityResultAboveL(requestCode, resultCode, intent);
            } else if (mUploadMessage != null) {
                mUploadMessage.onReceiveValue(result);
                mUploadMessage = null;
            }
        }
    }

    /**
     * Builds the Uri array for the page. A ClipData fills it item by item, but a non-null data
     * string then replaces it with a single Uri. The callback is always answered, with null on
     * cancel or when nothing came back, and is then cleared so the next chooser starts fresh.
     */
    private void onActivityResultAboveL(int requestCode, int resultCode, Intent intent) {
        if (requestCode != FILECHOOSER_RESULTCODE || mUploadCallbackAboveL == null) {
            return;
        }
        Uri[] results = null;
        if (resultCode == RESULT_OK) {
            if (intent != null) {
                String dataString = intent.getDataString();
                ClipData clipData = intent.getClipData();
                if (clipData != null) {
                    results = new Uri[clipData.getItemCount()];
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        ClipData.Item item = clipData.getItemAt(i);
                        results[i] = item.getUri();
                        Log.e("TAG", "onActivityResultAboveL: " + results[i].getPath());
                    }
                }
                if (dataString != null)
                    results = new Uri[]{Uri.parse(dataString)};
                if (results != null)
                    Log.e("TAG", "onActivityResultAboveL: " + results.length);
            }
        }
        mUploadCallbackAboveL.onReceiveValue(results);
        mUploadCallbackAboveL = null;
    }

    @OnClick({R.id.go_back, R.id.clear_menu, R.id.left_menu, R.id.qq_menu, R.id.home_menu,
            R.id.right_menu, R.id.share_menu, R.id.refresh_menu })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.go_back:
                finish();
                break;
            case R.id.clear_menu:
                Toast.makeText(getApplication(), "已清除", Toast.LENGTH_SHORT).show();
                break;
            case R.id.left_menu:
                // Back and forward move only within the WebView's history and do nothing at either
                // end of it.
                if (webview.canGoBack()) {
                    webview.goBack();
                }
                break;
            case R.id.qq_menu:
                // The chat link is opened only when the installed-package check passes; otherwise
                // a toast asks the user to install the client.
                if (isQQClientAvailable(getApplication())) {
                    Intent chatIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=100000001&version=1"));
                    startActivity(chatIntent);
                } else {
                    Toast.makeText(getApplication(), "请安装QQ客户端", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.right_menu:
                if (webview.canGoForward()) {
                    webview.goForward();
                }
                break;
            case R.id.home_menu:
                // Home reloads the url received in the Intent, not the page currently shown.
                webview.loadUrl(url);
                break;
            case R.id.refresh_menu:
                webview.reload();
                break;
            case R.id.share_menu:
                Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
                shareIntent.setType("text/plain"); // 设置分享内容的类型
                // The shared text comes from the "share" extra and is null if the caller did not
                // pass one.
                shareIntent.putExtra(Intent.EXTRA_TEXT, share);
                // 创建分享的Dialog
                startActivity(Intent.createChooser(shareIntent, "分享"));
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back steps through web history first and finishes the activity only when there is
        // nothing left to go back to; other keys get the default handling.
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return super.onKeyDown(keyCode, event);
        }
        if (webview.canGoBack()) {
            webview.goBack();
            return true;
        }
        finish();
        return true;
    }

    /**
     * 判断 用户是否安装QQ客户端
     */
    public static boolean isQQClientAvailable(Context context) {
        // Scans every installed package for an exact name match. Returns false when none matches
        // or the list is null.
        final PackageManager packageManager = context.getPackageManager();
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if (pn.equals("com.tencent.mobileqq")) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the WebView after the activity is torn down; it must not be used after this
        // call.
        webview.destroy();
    }
}
