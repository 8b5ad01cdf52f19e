/*
 * Builds the app's main screen as a bottom tab bar created in code rather than from an XML layout.
 * The bar becomes the content view before it is configured. One chained call then sets its font
 * size, padding, icon size and a thin gray divider, using the activity's support fragment manager.
 * The same chain registers four tabs, each pairing a label and two icon drawables with the
 * fragment class that the tab shows.
 */
package com.valnerix.lcb.juneonexzcf.ui.activity;

import android.graphics.Color;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.valnerix.lcb.juneonexzcf.R;
import com.valnerix.lcb.juneonexzcf.ui.fragment.HomeFragment;
import com.valnerix.lcb.juneonexzcf.ui.fragment.Inforagment;
import com.valnerix.lcb.juneonexzcf.ui.fragment.PersonalFragment;
import com.valnerix.lcb.juneonexzcf.ui.fragment.PropertyFragment;
import com.valnerix.lcb.juneonexzcf.ui.view.MyBoottom;

public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyBoottom tabBar=new MyBoottom(this);
        setContentView(tabBar);
        tabBar.setBackgroundColor(getResources().getColor(R.color.F4F4F4));
        tabBar.init(getSupportFragmentManager()).setFontSize(10f).setTabPadding(7f,3f,5f)
                .setImgSize(22f, 22f)
                .setDividerColor(Color.GRAY).isShowDivider(true).setDividerHeight(0.4f)
                .addTabItem("首页",R.drawable.ic_home_light,R.drawable.ic_home_gray, HomeFragment.class)
                .addTabItem("自选",R.drawable.ic_optional_light,R.drawable.ic_optional_gray, Inforagment.class)
                .addTabItem("模拟",R.drawable.ic_simulation_light,R.drawable.ic_simulation_gray, PropertyFragment.class)
                .addTabItem("我的",R.drawable.ic_me_light,R.drawable.ic_me_gray, PersonalFragment.class);


    }

}
