/*
 * Fragment that shows the dashboard's enhanced messages in a right-to-left capable ViewPager.
 * newInstance stores the message list and callbacks, and onCreateView inflates the layout.
 * onCreateView then builds a DashboardEnhancedAdapter from those two fields and hides the root
 * loading overlay. The list is shared with the adapter, which removes items from it when a page is
 * closed.
 */
package ca.com.melvono.celero.pvt.dashboard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ca.com.melvono.celero.R;
import ca.com.melvono.celero.controller.SuperRelativeLayout;
import ca.com.melvono.celero.newbase.NewBaseFragment;

import com.booking.rtlviewpager.RtlViewPager;
import com.obledor.android.core.model.network.objects.messages.MessageItem;

import java.util.List;

public class DashboardEnhancedFragment extends NewBaseFragment {

    private RtlViewPager viewPagerEnhanced;
    private SuperRelativeLayout rootView;
    /**
     * The same list object is given to the adapter, so items closed in the pager also disappear
     * here.
     */
    private List<MessageItem> messageItems;
    private DashboardEnhancedAdapter.DashboardEnhancedAdapterInterface actions;

    /**
     * The adapter copies the actions reference when it is built, so it keeps using whatever was
     * set at that moment.
     */
    private void formatEnhanceMessage() {
        DashboardEnhancedAdapter adapter = new DashboardEnhancedAdapter(messageItems, actions);
        viewPagerEnhanced.setAdapter(adapter);
        // The padding is in pixels; with clipToPadding off and a margin of -32, neighbouring pages
        // show at the edges and overlap the current page.
        viewPagerEnhanced.setPadding(12, 0, 12, 0);
        viewPagerEnhanced.setClipToPadding(false);
        viewPagerEnhanced.setPageMargin(-32);

    }

    /**
     * _actions is stored as the adapter's actions; setInterface may replace it before onCreateView.
     */
    public static DashboardEnhancedFragment newInstance(List<MessageItem> messageItems, DashboardEnhancedAdapter.DashboardEnhancedAdapterInterface _actions) {
        DashboardEnhancedFragment frag = new DashboardEnhancedFragment();
        frag.messageItems = messageItems;
        frag.actions = _actions;
        return frag;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = (SuperRelativeLayout) inflater.inflate(R.layout.fragment_dashboard_enhanced, container, false);
        viewPagerEnhanced = rootView.findViewById(R.id.dashboard_enhanced_rv);
        formatEnhanceMessage();
        // Only the fragment's overlay is hidden here; each page shows and hides its own overlay
        // while its WebView loads.
        rootView.hideLoadingView();
        return rootView;
    }

    /**
     * A new value reaches the pager only if it is set before onCreateView builds the adapter.
     */
    public void setInterface(DashboardEnhancedAdapter.DashboardEnhancedAdapterInterface actions) {
        this.actions = actions;
    }
}
