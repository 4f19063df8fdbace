/*
 * ViewPager adapter that serves a given list of fragments in order and gives each page the title
 * at the same index in the strings array. Because it is a FragmentStatePagerAdapter, fragments of
 * pages far from the current one can be destroyed, and their state is saved and restored.
 */
package com.norlemex.estore.adapter;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class BuyStoreOrderFragmentAdapter extends FragmentStatePagerAdapter {
    private final FragmentManager mFragmentManager;
    /**
     * The constructor replaces this empty list with the caller's list, which is used as passed.
     */
    private List<Fragment> mFragments = new ArrayList<>();
    String[] tabsTm;
    public BuyStoreOrderFragmentAdapter(FragmentManager fragmentManager, List<Fragment> fragments, String[] strings) {
        super(fragmentManager);
        mFragmentManager = fragmentManager;
        mFragments = fragments;
        tabsTm = strings;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // The titles array must have an entry for every fragment index, or this throws.
        return tabsTm[position];
    }

    @Override
    public Fragment getItem(int i) {
        return (Fragment) mFragments.get(i);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }
}
