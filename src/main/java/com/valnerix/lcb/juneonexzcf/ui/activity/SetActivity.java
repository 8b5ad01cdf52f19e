/*
 * Lets a logged-in user edit the profile held in a UserInfo record and writes it back through the
 * greenDAO UserInfoDao. init loads the record from TipsUtil into the views, and isLogin then
 * decides whether save, gender and photo actions run. A new avatar goes through four steps: a
 * storage permission check, the gallery picker (FROM_PHOTO), the system crop screen (FROM_CROP),
 * and setImageOnUri. setImageOnUri writes the cropped bitmap to a file and keeps its path in
 * urlPath. Nothing reaches the database until save, which copies the view contents and any new
 * urlPath into info.
 */
package com.valnerix.lcb.juneonexzcf.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.greendao.gen.UserInfoDao;
import com.makeramen.roundedimageview.RoundedImageView;
import com.valnerix.lcb.juneonexzcf.R;
import com.valnerix.lcb.juneonexzcf.app.MyApp;
import com.valnerix.lcb.juneonexzcf.app.UserInfo;
import com.valnerix.lcb.juneonexzcf.ui.dialog.DialogGender;
import com.valnerix.lcb.juneonexzcf.util.FileUtil;
import com.valnerix.lcb.juneonexzcf.util.TipsUtil;

public class SetActivity extends AppCompatActivity {

    @BindView(R.id.a_save)
    TextView aSave;
    @BindView(R.id.s_head)
    RoundedImageView sHead;
    @BindView(R.id.l_put_nick)
    EditText lPutNick;
    @BindView(R.id.s_put_sex)
    TextView sPutSex;
    @BindView(R.id.l_put_introduce)
    EditText lPutIntroduce;
    /**
     * Kept as the context for toasts and dialogs; onDestroy sets it back to null.
     */
    private Activity mActivity;
    private UserInfoDao dao;
    private UserInfo info;
    /**
     * Becomes true only when the loaded record reports login status "1"; every edit action checks
     * it first.
     */
    private boolean isLogin = false;
    /**
     * Stays null until a crop result has been saved, which lets save tell a new avatar apart from
     * the stored one.
     */
    private String urlPath;
    /**
     * The three request codes tell apart the permission callback, the picker result and the crop
     * result, so their values must differ.
     */
    private static final int REQUEST_PERMISSION_CODE =1;
    private static final int FROM_PHOTO =2;
    private static final int FROM_CROP =3;
    private Bitmap bitmap;
    private Uri tempUri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set);
        ButterKnife.bind(this);
        mActivity = this;
        init();
    }

    private void init() {
        // The DAO comes from the app-wide session, so updates go to the same database the rest of
        // the app reads.
        dao = MyApp.getInstances().getmDaoSession().getUserInfoDao();
        info = TipsUtil.getUserinfo();
        if (info != null) {
            // Only the exact string "1" counts as logged in; any other value leaves isLogin false
            // and the fields empty, with no toast here.
            if(info.getIsLogin().equals("1")){
                isLogin = true;
                String uri = info.getPicUri();
                // A null or empty stored URI leaves the layout's default avatar in place.
                if(uri != null && !uri.isEmpty()){
                    sHead.setImageURI(Uri.parse(uri));
                }
                lPutNick.setText(info.getNick());
                sPutSex.setText(info.getSex());
                lPutIntroduce.setText(info.getIntroduce());
            }
        }else{
            TipsUtil.toast(mActivity,"未登录");
        }
    }

    @OnClick({R.id.a_save, R.id.go_back, R.id.s_head, R.id.s_put_sex, R.id.s_sex})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.a_save:
                save();
                break;
            case R.id.go_back:
                finish();
                break;
            case R.id.s_head:
                modifyThePhoto();
                break;
            case R.id.s_put_sex:
                modifyTheGender();
                break;
            // The s_sex label is bound for clicks but does nothing; only s_put_sex opens the
            // gender dialog.
            case R.id.s_sex:
                break;
        }
    }

    private void save() {
        if(isLogin){
            // All three fields are copied without checks, so a field the user cleared is stored as
            // an empty string.
            info.setSex(sPutSex.getText().toString());
            info.setNick(lPutNick.getText().toString());
            info.setIntroduce(lPutIntroduce.getText().toString());
            //未重新选择头像时保留原头像
            if(urlPath != null){
                info.setPicUri(urlPath);
            }
            // update writes the existing row for this entity's key; it does not insert a new
            // record.
            dao.update(info);
            try {
                // The screen waits half a second before closing; if the wait is interrupted,
                // finish is skipped and the screen stays open.
                Thread.sleep(500);
                finish();
            } catch (InterruptedException e) {
            }
        }else{
            TipsUtil.toast(mActivity,"未登录");
        }

    }


    private void modifyTheGender() {
        if(isLogin) {
            final DialogGender gender = new DialogGender(mActivity);
            gender.show();
            // The listener runs however the dialog closes, so a cancelled dialog still copies
            // whatever getGender returns into the label.
            gender.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    sPutSex.setText(gender.getGender());
                }
            });
        }else{
            TipsUtil.toast(mActivity,"未登录");
        }
    }

    private void modifyThePhoto() {
        if(isLogin) {
            checkPermission();
        }else{
            TipsUtil.toast(mActivity,"未登录");
        }
    }
    private void checkPermission(){
        // Runtime permission checks exist only from API 23; older devices grant storage access at
        // install, so the picker opens directly.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.M){
            String[] permissions={Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE};
            //同时判断文件读写的权限，如果有一个未授权，都需要再次申请授权
            int writeResult = ContextCompat.checkSelfPermission(mActivity,permissions[0]);
            int readResult = ContextCompat.checkSelfPermission(mActivity,permissions[1]);
            if((writeResult == PackageManager.PERMISSION_GRANTED)&&(readResult == PackageManager.PERMISSION_GRANTED)){
                getImg();
            }else{
                    // The answer arrives later in onRequestPermissionsResult with
                    // REQUEST_PERMISSION_CODE.
                    mActivity.requestPermissions(permissions, REQUEST_PERMISSION_CODE);
            }
        }else{
            getImg();
        }
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if(requestCode == REQUEST_PERMISSION_CODE){
            // The first denied permission shows a toast and stops, so the picker opens only when
            // every requested permission was granted.
            for(int i=0; i<permissions.length; i++){
                if(grantResults[i] != PackageManager.PERMISSION_GRANTED){
                    TipsUtil.toast(mActivity,permissions[i]+"的权限申请失败，请自己手动设置");
                    return;
                }
            }
            getImg();
        }
    }

    private void getImg() {
        // Lets the user choose any image; the chosen URI comes back in onActivityResult under
        // FROM_PHOTO.
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        startActivityForResult(intent,FROM_PHOTO);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored, so urlPath and the shown avatar keep their earlier
        // values.
        if(resultCode==Activity.RESULT_OK){
            switch(requestCode){
                case FROM_PHOTO :
                    cutPic(data.getData());
                    break;
                case FROM_CROP:
                    setImageOnUri(data);
                    break;
            }
        }
    }
    /**
     * 裁剪图片
     */
    private void cutPic(Uri uri) {
        if(uri != null){
            tempUri = uri;
            // The extras ask the crop screen for a square (1:1) crop scaled to 100x100 pixels.
            // Because of "return-data", the bitmap comes back in the result extras and is not
            // written to a file.
            Intent intent = new Intent("com.android.camera.action.CROP");
            intent.setDataAndType(uri,"image/*");
            intent.putExtra("crop","true");
            intent.putExtra("aspectX",1);
            intent.putExtra("aspectY",1);
            intent.putExtra("outputX",100);
            intent.putExtra("outputY",100);
            intent.putExtra("return-data",true);
            startActivityForResult(intent,FROM_CROP);
        }else{
            TipsUtil.toast(mActivity,"图片地址错误");
        }
    }
    /**
     * 保存裁剪后的头像并显示
     */
    private void setImageOnUri(Intent intent) {
        Bundle extras = intent.getExtras();
        if(extras != null){
            // Reads the cropped bitmap that the crop screen put under the "data" key.
            bitmap = extras.getParcelable("data");
            // The file name never changes, so each new crop replaces the previous avatar file. The
            // path FileUtil returns is what save later stores as picUri.
            urlPath = FileUtil.saveFile(mActivity, "february.jpg",bitmap);
            //更新控件上的图片
                sHead.setImageURI(Uri.parse(urlPath));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mActivity = null;
    }
}
