/*
 * Pages through a list of method/URL pairs, creating one debug fragment per position with first as
 * method and second as URL.
 */
package com.ixlalor.belnolia.net.debug;

import androidx.core.util.Pair;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class ServiceMethodAdapter extends FragmentPagerAdapter {

    private final List<Pair<String, String>> mPairs;

    public ServiceMethodAdapter(List<Pair<String, String>> pairs, FragmentManager fm) {
        super(fm);
        // The list is held by reference, so its size at each getCount call sets the page count.
        mPairs = pairs;
    }

    @Override
    public Fragment getItem(int position) {
        return DebugFragment.newInstance(
                mPairs.get(position).first,
                mPairs.get(position).second);
    }

    @Override
    public int getCount() {
        return mPairs.size();
    }
}
