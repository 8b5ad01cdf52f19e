/*
 * Serves a fixed list of fragments to a ViewPager, with tab titles taken by position from a
 * parallel string array. The array therefore needs at least as many entries as the list, and a
 * null list reports zero pages.
 */
package com.valnerix.lcb.juneonexzcf.ui.adapter;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class MyPagerAdapter extends FragmentPagerAdapter {


    List<Fragment> list;
    String[] tilte;

    public MyPagerAdapter(FragmentManager fm,List<Fragment> list,String[] tilte) {
        super(fm);
        this.list=list;
        this.tilte=tilte;
    }

    @Override
    public Fragment getItem(int position) {
        return list.get(position);
    }

    @Override
    public int getCount() {
        return list==null?0:list.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return tilte[position];
    }
}
