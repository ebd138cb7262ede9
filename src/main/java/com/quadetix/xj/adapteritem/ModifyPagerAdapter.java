/*
 * Supplies a changeable list of fragments to a ViewPager, so pages can be added, removed or
 * replaced at run time. Each page gets a new id from a counter that only grows. getItemId returns
 * that id, so FragmentPagerAdapter tags a replaced page differently from the page it had cached
 * there. getItemPosition reports POSITION_NONE for fragments no longer in the list, so the pager
 * drops them. Pages leaving the pager are hidden and pages coming back are shown through the same
 * FragmentManager, and setPrimaryItem records the current page for getInstantFragment.
 */
package com.quadetix.xj.adapteritem;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class ModifyPagerAdapter extends FragmentPagerAdapter {

    private FragmentManager mFm;
    private List<Fragment> mFragmentList = new ArrayList<>();
    /**
     * Runs parallel to mFragmentList: index i holds the id of the fragment at index i, so every
     * add or remove has to change both lists at the same position.
     */
    private List<Integer> mItemIdList = new ArrayList<>();
    /**
     * Next id to hand out. It is never reset, so ids stay unique across replacements. For example,
     * after three pages (ids 0 to 2) are replaced by two, the new pages get ids 3 and 4.
     */
    private int id = 0;
    private int lastPosition = -1;
    public Fragment groupChlidFragment;

    public ModifyPagerAdapter(FragmentManager fm) {
        super(fm);
        this.mFm = fm;
    }


    /**
     * A null or empty list only triggers a refresh and keeps the current pages. Otherwise new ids
     * are assigned first, and then the fragments are copied in.
     */
    public void setFragmentList(List<Fragment> fragmentList) {
        if (fragmentList == null || fragmentList.isEmpty()) {
            notifyDataSetChanged();
        } else {
            if (mItemIdList != null) {
                mItemIdList.clear();
            }
            for (int i = 0; i < fragmentList.size(); i++) {
                mItemIdList.add(id++);
            }
            if (mFragmentList != null) {
                mFragmentList.clear();
                mFragmentList.addAll(fragmentList);
            }
            notifyDataSetChanged();
        }
    }

    /**
     * pos has to lie between 0 and getCount() inclusive, or List.add throws.
     */
    public void addPage(int pos, Fragment fragment) {
        mFragmentList.add(pos, fragment);
        mItemIdList.add(pos, id++);
        notifyDataSetChanged();
    }

    public void addPage(Fragment fragment) {
        mFragmentList.add(fragment);
        mItemIdList.add(id++);
        notifyDataSetChanged();
    }

    /**
     * pos is an int, so List<Integer>.remove removes by index rather than by value, which keeps
     * the two lists aligned. A pos outside the list throws IndexOutOfBoundsException.
     */
    public void delPage(int pos) {
        mFragmentList.remove(pos);
        mItemIdList.remove(pos);
        notifyDataSetChanged();
    }

    /**
     * Unlike setFragmentList, an empty listf here clears every page.
     */
    public void updatePage(List<Fragment> listf) {
        mFragmentList.clear();
        mItemIdList.clear();
        for (int i = 0; i < listf.size(); i++) {
            mFragmentList.add(listf.get(i));
            mItemIdList.add(id++);
        }
        notifyDataSetChanged();
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);
        // groupChlidFragment is updated when the primary position or fragment changes.
        if (lastPosition != position || groupChlidFragment != object) {
            lastPosition = position;
            groupChlidFragment = (Fragment) object;
        }
    }

    public Fragment getInstantFragment() {
        return groupChlidFragment;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragmentList.get(position);
    }

    @Override
    public int getCount() {
        return mFragmentList == null ? 0 : mFragmentList.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // A fragment still in the list reports its current index, so a page that moved follows its
        // new position. A removed fragment gets POSITION_NONE. Objects that are not fragments fall
        // back to the superclass.
        if (object instanceof Fragment) {
            if (mFragmentList.contains(object)) {
                return mFragmentList.indexOf(object);
            } else {
                return POSITION_NONE;
            }
        }
        return super.getItemPosition(object);
    }

    /**
     * Uses the generated id instead of the position, so a page inserted at index 0 is not mixed up
     * with the fragment FragmentPagerAdapter cached under that position's tag.
     */
    @Override
    public long getItemId(int position) {
        return mItemIdList.get(position);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The cast relies on every page object being a Fragment, which is what instantiateItem
        // returns.
        return view == ((Fragment) object).getView();
    }


    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        // Shows the fragment again in case an earlier destroyItem hid it. commitAllowingStateLoss
        // lets this run even after the host has saved its state.
        mFm.beginTransaction().show(fragment).commitAllowingStateLoss();
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
        // The destroyed fragment is the one passed in, not the one now at this position.
        Fragment fragment = object instanceof Fragment ? (Fragment) object : null;
        if (fragment != null) {
            // Hides the fragment once the superclass has detached it, so instantiateItem has to
            // show it again when it returns.
            mFm.beginTransaction().hide(fragment).commitAllowingStateLoss();
        }
    }
}
