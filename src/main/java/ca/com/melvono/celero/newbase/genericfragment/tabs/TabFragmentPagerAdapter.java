/*
 * Adapts a list of tab descriptions to a fragment pager: the page count is the list size, each
 * page's fragment is the one already held by the matching entry, and each page title is looked up
 * as a text resource through the application-wide context.
 */
package ca.com.melvono.celero.newbase.genericfragment.tabs;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import ca.com.melvono.celero.MobileApplicationClass;

import java.util.List;

public class TabFragmentPagerAdapter extends FragmentPagerAdapter {
    private List<? extends TabSetupInfo> tabsInfo;

    /**
     * Lint's WrongConstant check is silenced because the resume behavior is passed as a plain int.
     */
    @SuppressLint("WrongConstant")
    public TabFragmentPagerAdapter(FragmentManager fm, @NonNull List<? extends TabSetupInfo> tabsInfo) {
        // 1: only the current fragment is resumed
        super(fm, 1);
        this.tabsInfo = tabsInfo;
    }

    @Override
    public int getCount() {
        return tabsInfo.size();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return tabsInfo.get(position).getFragment();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return MobileApplicationClass.getInstance().getContext().getText(tabsInfo.get(position).getTitleId());
    }
}
