/*
 * Builds picker adapters from mobile menu entries: createMenuAdapter takes the menu items
 * accessible for a page tag and turns each into a PickerActionSetupInfo whose click opens the page
 * named by the entry's URL.
 */
package ca.com.melvono.celero.newbase;

import ca.com.melvono.celero.R;
import ca.com.melvono.celero.newbase.application.ApplicationPageTag;
import ca.com.melvono.celero.newbase.components.pickerActionAdapters.PickerActionAdapter;
import ca.com.melvono.celero.newbase.components.pickerActionAdapters.PickerActionSetupInfo;
import ca.com.melvono.celero.utils.MenuUtils;
import ca.com.melvono.celero.utils.ResourcesUtils;

import com.obledor.android.core.model.network.objects.generic.MobileMenu;

import java.util.ArrayList;
import java.util.List;

public class NewBaseMenuFragment extends NewBaseFragment {

    private int getMenuIcon(String icon) {
        int resource = ResourcesUtils.getDrawableResource(icon);
        // A zero resource id means the icon name did not resolve, so the search icon is used; for
        // example, an unknown name yields ic_other_search.
        if (resource == 0) {
            return R.drawable.ic_other_search;
        } else {
            return resource;
        }
    }

    public PickerActionAdapter createMenuAdapter(ApplicationPageTag pageTag, boolean flag) {
        // Empty lists are passed, so no item starts checked and none is hidden.
        return new PickerActionAdapter(parseMobileMenuItemsToPickerActionSetupInfo(
                MenuUtils.getMobileMenuListWithAccessForApplicationPageTag(pageTag, getApplicationPageManager(), flag), new ArrayList<>(), new ArrayList<>()));
    }

    protected List<PickerActionSetupInfo> parseMobileMenuItemsToPickerActionSetupInfo(List<MobileMenu> mobileMenuList, List<String> defaultCheckedMenuItems, List<String> hiddenMenuByNavigationsItems) {
        List<PickerActionSetupInfo> pickerActionSetupInfoList = new ArrayList<>();
        for (MobileMenu mobileMenu : mobileMenuList) {
            // Items are matched on URL: hidden URLs are skipped, and default-checked URLs start
            // checked.
            if (!hiddenMenuByNavigationsItems.contains(mobileMenu.getUrl())) {
                // Each click handler captures its own entry, ignores the position, and navigates
                // to the tag parsed from that entry's URL with no page args.
                pickerActionSetupInfoList.add(new PickerActionSetupInfo(getMenuIcon(mobileMenu.getIcon()), mobileMenu.getDescription(), defaultCheckedMenuItems.contains(mobileMenu.getUrl()),
                        position -> goToPage(ApplicationPageTag.fromString(mobileMenu.getUrl()), null, null)));
            }
        }
        return pickerActionSetupInfoList;
    }
}
