/*
 * Hosts the move-money section as a tabbed pager whose tabs come from the menu entries the user
 * can access under MOVE_MONEY_PAGE_TAG. getTabs turns those entries into TabSetupInfo items, and
 * onCreateView puts them in a TabFragmentPagerAdapter on the pager. When the list is empty, it
 * calls goToRestrictedDefaultPage instead. The hosting activity's tab layout is tied to the pager
 * whenever that activity is a PrivateActivityWithNavigation.
 */
package ca.com.melvono.celero.newbase.pvt.movemoney;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import ca.com.melvono.celero.R;
import ca.com.melvono.celero.newbase.NewBaseFragment;
import ca.com.melvono.celero.newbase.PrivateActivityWithNavigation;
import ca.com.melvono.celero.newbase.application.ApplicationPageTag;
import ca.com.melvono.celero.newbase.genericfragment.tabs.TabFragmentPagerAdapter;
import ca.com.melvono.celero.newbase.genericfragment.tabs.TabSetupInfo;
import ca.com.melvono.celero.newbase.pvt.movemoney.etransfer.MoveMoneyETransferFragment;
import ca.com.melvono.celero.newbase.pvt.movemoney.payment.MoveMoneyPaymentsFragment;
import ca.com.melvono.celero.newbase.pvt.movemoney.transfer.MoveMoneyTransferFragment;
import ca.com.melvono.celero.utils.MenuUtils;

import com.obledor.android.core.model.network.objects.generic.MobileMenu;

import java.util.ArrayList;
import java.util.List;

import ca.com.melvono.celero.utils.CollectionUtils;

public class MoveMoneyFragment extends NewBaseFragment {

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_move_money, container, false);

        ViewPager viewPager = view.findViewById(R.id.move_money_view_pagger);
        TabFragmentPagerAdapter pagerAdapter = new TabFragmentPagerAdapter(getChildFragmentManager(), getTabs());

        // With no accessible tab the adapter is never set, and goToRestrictedDefaultPage is called
        // with this section's tag instead.
        if (CollectionUtils.isEmpty(getTabs())) {
            goToRestrictedDefaultPage(ApplicationPageTag.MOVE_MONEY_PAGE_TAG);
        } else {
            viewPager.setAdapter(pagerAdapter);
        }

        // This runs in both branches, so the tab layout is linked to the pager even when the pager
        // has no adapter.
        if (getActivity() instanceof PrivateActivityWithNavigation) {
            ((PrivateActivityWithNavigation) getActivity()).getTabLayout().setupWithViewPager(viewPager);
        }

        return view;
    }

    private List<TabSetupInfo> getTabs() {
        List<MobileMenu> privateMenuItems = MenuUtils.getMobileMenuListWithAccessForApplicationPageTag(ApplicationPageTag.MOVE_MONEY_PAGE_TAG, getApplicationPageManager(), true);
        List<TabSetupInfo> tabSetupInfoList = new ArrayList<>();

        // Tabs follow menu order, and a url whose tag is not one of the three cases adds nothing.
        // For example, entries tagged PAY_BILLS_PAGE_TAG then TRANSFERS_FUNDS_PAGE_TAG give the
        // payment tab followed by the transfer tab.
        for (MobileMenu item : privateMenuItems) {
            ApplicationPageTag menuItemTag = ApplicationPageTag.fromString(item.getUrl());

            switch (menuItemTag) {
                case TRANSFERS_FUNDS_PAGE_TAG:
                    tabSetupInfoList.add(new TabSetupInfo(R.string.menu_move_money_tab_transfer, new MoveMoneyTransferFragment()));
                    break;
                case PAY_BILLS_PAGE_TAG:
                    tabSetupInfoList.add(new TabSetupInfo(R.string.menu_move_money_tab_payment, new MoveMoneyPaymentsFragment()));
                    break;
                case E_TRANSFERS_PAGE_TAG:
                    tabSetupInfoList.add(new TabSetupInfo(R.string.menu_move_money_tab_e_transfer, new MoveMoneyETransferFragment()));
                    break;
            }
        }

        return tabSetupInfoList;
    }
}
