/*
 * Connects a fragment-hosted ViewPager2 to a list of TabItem. An inline FragmentStateAdapter
 * serves the pages and, when a TabLayout is given, a TabLayoutMediator labels each tab. The
 * adapter must be set before the mediator attaches.
 */
package tabs;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.List;

/**
 * Shows a list of TabItem in a ViewPager2 hosted by a fragment, and titles the tabs of the
 * TabLayout after them.
 */
public final class TabPagerBinder {

    private TabPagerBinder() {
    }

    public static void bind(@NonNull Fragment host, @NonNull List<?> tabs, @NonNull ViewPager2 viewPager, TabLayout tabLayout) {
        viewPager.setAdapter(new FragmentStateAdapter(host) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                // Elements of tabs are cast to TabItem, so an element of any other type fails when
                // its page is built; a TabItem without a fragment gets an empty Fragment.
                Fragment fragment = ((TabItem) tabs.get(position)).getFragment();
                return fragment != null ? fragment : new Fragment();
            }

            @Override
            public int getItemCount() {
                return tabs.size();
            }
        });

        if (tabLayout != null) {
            new TabLayoutMediator(tabLayout, viewPager, (tab, position) -> {
                Integer titleRes = ((TabItem) tabs.get(position)).getTitleRes();
                if (titleRes != null) {
                    tab.setText(titleRes);
                }
            }).attach();
        }
    }
}
