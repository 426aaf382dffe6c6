/*
 * Builds the list of menus shown under one application page: it flattens the session's menu tree,
 * finds the first menu whose URL matches the page tag, keeps only those of its sub-menus the page
 * manager grants access to, and optionally sorts them by order. Each lookup also stores the
 * flattened tree in MobileSessionInformation as a side effect.
 */
package ca.com.melvono.celero.utils;

import ca.com.melvono.celero.newbase.application.ApplicationPageManager;
import ca.com.melvono.celero.newbase.application.ApplicationPageTag;

import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.android.core.model.network.objects.generic.MobileMenu;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MenuUtils {


    /**
     * Keeps menus, in their original order, whose URL maps to a page tag with general access; a
     * null list gives an empty list.
     */
    private static List<MobileMenu> filterAuthorizedMenus(List<MobileMenu> menusList, ApplicationPageManager applicationPageManager) {

        List<MobileMenu> filteredMenusList = new ArrayList<>();
        if (menusList != null) {
            for (MobileMenu mobileMenu : menusList) {
                if (applicationPageManager.hasGeneralAccess(ApplicationPageTag.fromString(mobileMenu.getUrl()))) {
                    filteredMenusList.add(mobileMenu);
                }
            }
        }

        return filteredMenusList;
    }

    /**
     * Pre-order depth-first flattening: a tree A(B(C)), D becomes A, B, C, D. A null list gives an
     * empty list.
     */
    private static List<MobileMenu> flatMapMobileMenuListWithChildLists(List<MobileMenu> mobileMenuListWithChildMenu) {
        List<MobileMenu> mobileMenuFlatMapListWithChildLists = new ArrayList<>();
        List<MobileMenu> mobileMenuList;
        if (mobileMenuListWithChildMenu == null) {
            mobileMenuList = new ArrayList<>();
        } else {
            mobileMenuList = mobileMenuListWithChildMenu;
        }

        for (MobileMenu mobileMenu : mobileMenuList) {
            mobileMenuFlatMapListWithChildLists.add(mobileMenu);

            if (mobileMenu.getSubMenus() != null && !mobileMenu.getSubMenus().isEmpty()) {
                mobileMenuFlatMapListWithChildLists.addAll(flatMapMobileMenuListWithChildLists(mobileMenu.getSubMenus()));
            }
        }

        return mobileMenuFlatMapListWithChildLists;
    }

    private static List<MobileMenu> getListOfChildMenusForApplicationPageTag(ApplicationPageTag applicationPageTag) {
        // Session menus are read and flattened on every call, and the stored flat list is replaced
        // each time.
        List<MobileMenu> mobileMenuList = SessionInformation.getSingleton().getMenus();
        List<MobileMenu> flatMapMenuListWithAllChildMenusForApplicationPageTag = flatMapMobileMenuListWithChildLists(mobileMenuList);

        ArrayList<MobileMenu> menusList = new ArrayList<>();
        menusList.addAll(flatMapMenuListWithAllChildMenusForApplicationPageTag);

        MobileSessionInformation.getSingleton().setMenusFlatList(menusList);

        List<MobileMenu> childMenuListForApplicationPageTag = new ArrayList<>();

        if (flatMapMenuListWithAllChildMenusForApplicationPageTag != null) {
            for (MobileMenu menu : flatMapMenuListWithAllChildMenusForApplicationPageTag) {
                // The first match in flattened order wins; its sub-menu list is returned as is and
                // may be null, which filterAuthorizedMenus turns into an empty list. With no match
                // an empty list is returned.
                if (menu.getUrl().equals(applicationPageTag.value())) {
                    childMenuListForApplicationPageTag = menu.getSubMenus();
                    break;
                }
            }
        }

        return childMenuListForApplicationPageTag;
    }

    public static List<MobileMenu> getMobileMenuListWithAccessForApplicationPageTag(ApplicationPageTag applicationPageTag, ApplicationPageManager applicationPageManager, boolean sort) {
        List<MobileMenu> filteredMenusList = filterAuthorizedMenus(getListOfChildMenusForApplicationPageTag(applicationPageTag), applicationPageManager);

        if (sort) {
            // Ascending by each menu's order value.
            Collections.sort(filteredMenusList, (mobileMenu, t1) -> mobileMenu.getOrder().compareTo(t1.getOrder()));
        }

        return filteredMenusList;
    }
}
