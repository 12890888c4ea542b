/*
 * Feeds a ViewPager from two caller-owned lists, the fragment and the title for each position.
 */
package com.telrevan.captain.utils;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.telrevan.captain.base.BaseFragment;

import java.util.List;

/**
 * ViewPager 页面和标题
 */
public class ViewPagerFragmentAdapter extends FragmentPagerAdapter {

    /**
     * Kept by reference, so the count follows the list's current size; titles needs at least as
     * many entries as fragments or getPageTitle throws IndexOutOfBoundsException.
     */
    private List<BaseFragment> fragments;
    private List<String> titles;

    public ViewPagerFragmentAdapter(FragmentManager fm, List<BaseFragment> fragments, List<String> titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
