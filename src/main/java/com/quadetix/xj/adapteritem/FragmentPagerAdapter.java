/*
 * Supplies ViewPager pages from a list of fragments, with tab titles held in a list that
 * updateData can replace. A null fragment list is treated as no pages.
 */
package com.quadetix.xj.adapteritem;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.Arrays;
import java.util.List;

public class FragmentPagerAdapter extends androidx.fragment.app.FragmentPagerAdapter {
    private List<Fragment> mFragmentList;
    private List<String> mTitles;

    public FragmentPagerAdapter(FragmentManager fm, List<Fragment> fragmentList) {
        // An empty title array gives an empty title list, so getPageTitle returns null for every
        // page.
        this(fm, fragmentList, new String[0]);
    }


    public FragmentPagerAdapter(FragmentManager fm, List<Fragment> fragmentList, List<String> titles) {
        super(fm);
        this.mFragmentList = fragmentList;
        mTitles = titles;
    }

    public FragmentPagerAdapter(FragmentManager fm, List<Fragment> fragmentList, String[] titles) {
        // Arrays.asList wraps the array without copying, so later writes to that array show up as
        // titles.
        this(fm, fragmentList, Arrays.asList(titles));
    }

    public void updateData(String[] titles) {
        updateData(Arrays.asList(titles));
    }

    /**
     * Swaps only the titles and notifies so tabs redraw; the fragment list stays the same.
     */
    public void updateData(List<String> titles) {
        mTitles = titles;
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        // Returns null only for a null fragment list; a position past the list's end throws from
        // List.get.
        return isEmpty() ? null : mFragmentList.get(position);
    }

    @Override
    public int getCount() {
        return isEmpty() ? 0 : mFragmentList.size();
    }

    public boolean isEmpty() {
        return mFragmentList == null;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A page position with no entry in the title list has no title.
        return position < mTitles.size() ? mTitles.get(position) : null;
    }
}
