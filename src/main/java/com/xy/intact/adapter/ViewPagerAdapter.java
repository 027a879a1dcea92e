/*
 * Feeds ViewPager2 a fixed list of BaseFragment instances, one per page: the page count is the
 * list size, and createFragment returns the fragment stored at that index.
 */
package com.xy.intact.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.xy.intact.fragment.base.BaseFragment;

import java.util.List;

public class ViewPagerAdapter extends FragmentStateAdapter {

    public final List<BaseFragment> fragments;

    public ViewPagerAdapter(@NonNull FragmentActivity fragmentActivity, List<BaseFragment> list) {
        super(fragmentActivity);
        this.fragments = list;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Returns the stored instance each time instead of creating a new fragment.
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }
}
