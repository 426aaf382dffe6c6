/*
 * Shows a list of titled fragments as pages in a ViewPager, with an optional TabLayout whose tabs
 * get custom views with rounded first and last corners. The inner adapter serves each page's
 * fragment and title from the list. init attaches the adapter and a page-change listener, which
 * records the selected position, reports the fragment and, once round tabs are on, rebuilds every
 * tab view so the selected state follows the page. setupRoundTabs links the TabLayout and must
 * come after init, because setupWithViewPager builds tabs from the pager's current adapter.
 */
package ca.com.melvono.celero.components.tabs;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import ca.com.melvono.celero.R;


import com.google.android.material.tabs.TabLayout;

import java.util.List;

public class TabsWithViewPager {

    /**
     * Used both as a tab-count threshold and, in init, as the index of the page selected first.
     */
    private static final int ONE_TAB = 1;
    private static final int SELECT_SMS_TAB = 1;

    private TabsWithViewPagerAdapter adapter;
    private ViewPager viewPager;
    private TabLayout tabLayout;
    private Context context;
    private Boolean isRoundTabs;
    /**
     * Written by the page-change listener and read by setupViewSelected to mark which tab view is
     * selected.
     */
    private int selectedPosition;
    /**
     * These two pick the corner layout for each tab view in setRoundTabs.
     */
    private int firstPosition;
    private int lastPosition;

    public interface TabSelectedListener {
        void onTabSelected(Fragment selectedFragment, int position);
    }

    public TabsWithViewPager(Context context, @NonNull ViewPager viewPager, @NonNull FragmentManager fragmentManager, @NonNull List<TabsWithFragment> tabsWithFragments) {
        this.context = context;
        this.viewPager = viewPager;
        this.isRoundTabs = false;
        this.adapter = new TabsWithViewPagerAdapter(fragmentManager, tabsWithFragments);
        this.selectedPosition = 0;
        this.firstPosition = 0;
        // For three tabs lastPosition is 2; with one tab or none it is 0, the same as
        // firstPosition.
        if (adapter.getCount() > 1) {
            this.lastPosition = adapter.getCount() - 1;
        } else {
            this.lastPosition = 0;
        }
    }

    private class TabsWithViewPagerAdapter extends FragmentPagerAdapter {

        private List<TabsWithFragment> tabs;

        public TabsWithViewPagerAdapter(FragmentManager fm, List<TabsWithFragment> tabs) {
            super(fm);
            this.tabs = tabs;
        }

        @Override
        public int getCount() {
            return this.tabs.size();
        }

        @Override
        public Fragment getItem(int position) {
            // With an empty list the pager asks for no pages, but init can still call
            // onPageSelected(0) for a count of zero, and this branch then hands the listener a
            // null fragment.
            if (this.tabs != null && this.tabs.size() > 0) {
                return this.tabs.get(position).getFragment();
            } else {
                return null;
            }
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            if (this.tabs != null && this.tabs.size() > 0) {
                return this.tabs.get(position).getText();
            } else {
                return null;
            }
        }
    }

    public static class TabsWithFragment {
        private String text;
        private Fragment fragment;

        public TabsWithFragment(String text, Fragment fragment) {
            this.text = text;
            this.fragment = fragment;
        }

        private Fragment getFragment() {
            return fragment;
        }

        private String getText() {
            return text;
        }
    }


    private ViewPager.OnPageChangeListener onPageChangeListener(TabSelectedListener listener) {
        return new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

            @Override
            public void onPageSelected(int position) {
                // Stored before setRoundTabs runs so that the rebuilt views mark the new page as
                // selected.
                selectedPosition = position;
                Fragment selectedFragment = adapter.getItem(position);

                listener.onTabSelected(selectedFragment, position);

                // isRoundTabs and tabLayout are both set only by setupRoundTabs, so a selection
                // made before that call does no redraw.
                if (isRoundTabs && tabLayout != null) {
                    setRoundTabs(tabLayout);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {}
        };
    }

    private void setRoundTabs(TabLayout tabLayout)
    {
        // Setting the flag here makes every later page selection rebuild the tab views.
        isRoundTabs = true;
        LayoutInflater inflater = LayoutInflater.from(context);

        for (int i = 0; i < adapter.getCount(); i++) {
            CharSequence title = adapter.getPageTitle(i);
            // Null when the TabLayout has no tab at this index, for example if it was linked
            // before the pager had an adapter; such tabs are skipped.
            TabLayout.Tab tab = tabLayout.getTabAt(i);

            if (tab != null) {
                View customNotificationsView;

                // The first-position test runs first, so a lone tab at index 0 gets the
                // left-corner layout.
                if (i == firstPosition)
                    customNotificationsView = inflater.inflate(R.layout.tab_layout_round_left_corner, null);
                else if (i == lastPosition)
                    customNotificationsView = inflater.inflate(R.layout.tab_layout_round_right_corner, null);
                else
                    customNotificationsView = inflater.inflate(R.layout.tab_layout, null);

                setupViewSelected(customNotificationsView, i);
                TextView tabContentView = customNotificationsView.findViewById(R.id.tab_content);
                tabContentView.setText(title);
                // Each call inflates fresh views and replaces the tab's earlier custom view.
                tab.setCustomView(customNotificationsView);
            }
        }
    }

    private void setupTabs(TabLayout tabLayout, Button mButton)
    {
        this.tabLayout = tabLayout;
        // A single tab hides the strip and, if a button is given, shows that one tab's title on
        // the button instead.
        if (adapter.getCount() == ONE_TAB) {
            tabLayout.setVisibility(View.GONE);
            tabLayout.setupWithViewPager(viewPager);
            if (mButton != null) {
                mButton.setVisibility(View.VISIBLE);
                mButton.setText(adapter.tabs.get(0).getText());
            }
        } else {
            tabLayout.setVisibility(View.VISIBLE);
            tabLayout.setupWithViewPager(viewPager);
            if (mButton != null) {
                mButton.setVisibility(View.GONE);
            }
        }
    }

    private void setupViewSelected(View container, int position) {
        TextView tabContentView = container.findViewById(R.id.tab_content);
        // The selected state on both the container and its text lets state-based drawables and
        // colours style the current tab.
        boolean selectedTab = this.selectedPosition == position;
        container.setSelected(selectedTab);
        tabContentView.setSelected(selectedTab);
    }

    public TabsWithViewPager init(@Nullable TabSelectedListener listener) {
        viewPager.setAdapter(adapter);

        if (listener != null) {
            ViewPager.OnPageChangeListener changeListener = onPageChangeListener(listener);

            viewPager.addOnPageChangeListener(changeListener);

            int dynamicCount = adapter.getCount();
            // With a single tab no page change happens, so the selection is reported directly
            if (dynamicCount <= ONE_TAB) {
                changeListener.onPageSelected(0);
            }

            // With three tabs this selects index 1, and the move away from page 0 fires
            // onPageSelected(1); with one tab it stays at 0 and no event fires. No page is
            // selected here when the listener is null.
            viewPager.setCurrentItem(dynamicCount > ONE_TAB ? ONE_TAB : 0);
        }

        return this;
    }

    public void setupRoundTabs(TabLayout tabLayout, Button mButton)
    {
        // setupTabs must link the TabLayout first so that setRoundTabs finds the tabs and the
        // listener can redraw them later.
        setupTabs(tabLayout, mButton);
        setRoundTabs(tabLayout);
    }
}
