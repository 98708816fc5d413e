/*
 * Pages of the upgrade screen's ViewPager2, one per tab, in the order they are added
 * (UpgradeActivity adds them in the order of its tab buttons: transfer in, transfer out, stadium,
 * finance, football, performance, academy). The fragments are created by the activity, which keeps
 * references to them for reload, so createFragment hands back those same instances.
 */
package com.galvitor.footballtycoon2.Adapters;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;

public class UpgradeViewPagerFragmentAdapter extends FragmentStateAdapter {

    private final ArrayList<Fragment> fragments = new ArrayList<>();

    public UpgradeViewPagerFragmentAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
    }

    public void addFragment(Fragment fragment) {
        fragments.add(fragment);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }
}
