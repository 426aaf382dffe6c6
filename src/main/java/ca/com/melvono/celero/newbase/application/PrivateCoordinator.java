/*
 * Drives navigation across five bottom-navigation tabs, each with its own fragment stack addressed
 * by tab id through BaseCoordinator's methods. Switching tabs either shows the top fragment of
 * that tab's stack again or pushes the tab's root page. A back press at the root of a non-default
 * tab returns to the default tab. The inherited selectedStackId and bottomNavigationState decide
 * which stack acts and whether reselection may run.
 */
package ca.com.melvono.celero.newbase.application;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

import ca.com.melvono.celero.R;
import ca.com.melvono.celero.newbase.BaseCoordinator;
import ca.com.melvono.celero.newbase.NewBaseFragment;
import ca.com.melvono.celero.newbase.toolbar.ToolbarInterface;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.ArrayList;
import java.util.List;

public class PrivateCoordinator extends BaseCoordinator {

    /**
     * Set only by the longer constructor, like bottomNavigationView; popFragment,
     * showStartingFragment and the visibility methods rely on both.
     */
    private Integer defaultTabId;
    private ToolbarInterface toolbarInterface;
    private BottomNavigationView bottomNavigationView;
    private ApplicationPageTag internalLinkTag;

    public PrivateCoordinator(FragmentManager activity, ToolbarInterface toolbarInterface, ApplicationPageManager applicationPageManager, @NonNull Integer startingStackId) {
        super(activity, toolbarInterface, applicationPageManager, startingStackId);
    }

    /**
     * Starts on the default tab and registers the five tab ids before any tab is shown. An
     * internal link tag, if given, is kept until showStartingFragment uses it.
     */
    public PrivateCoordinator(FragmentManager activity, ToolbarInterface toolbarInterface, ApplicationPageManager applicationPageManager, @NonNull Integer startingStackId, Integer defaultTabId, BottomNavigationView bottomNavigationView, ApplicationPageTag internalLinkTag) {

        super(activity, toolbarInterface, applicationPageManager, startingStackId);
        this.defaultTabId = defaultTabId;
        selectedStackId = defaultTabId;
        this.bottomNavigationView = bottomNavigationView;
        this.internalLinkTag = internalLinkTag;

        List<Integer> initialStackIdList = new ArrayList<>();

        initialStackIdList.add(R.id.nav_dashboard);
        initialStackIdList.add(R.id.nav_my_products);
        initialStackIdList.add(R.id.nav_move_money);
        initialStackIdList.add(R.id.nav_activity);
        initialStackIdList.add(R.id.nav_more);

        createInitialStackIdList(initialStackIdList);
    }

    /**
     * Maps each of the five tab ids to its root page; any other id yields NO_ACCESS_PAGE_TAG.
     */
    private ApplicationPageTag getInitialFragmentForTabId(Integer stackId) {

        switch (stackId) {
            case R.id.nav_dashboard:
                return ApplicationPageTag.GOTO_HOMEPAGE;
            case R.id.nav_my_products:
                return ApplicationPageTag.GOTO_MY_PRODUCTS;
            case R.id.nav_move_money:
                return ApplicationPageTag.MOVE_MONEY_PAGE_TAG;
            case R.id.nav_activity:
                return ApplicationPageTag.PERSONAL_ACTIVITY_PAGE_TAG;
            case R.id.nav_more:
                return ApplicationPageTag.MORE_PAGE_TAG;
            default:
                return ApplicationPageTag.NO_ACCESS_PAGE_TAG;
        }
    }

    public boolean hasElementsInCurrentStackId() {
        return getStackIdSize(selectedStackId) >= 1;
    }

    public void hideBottomNavigationView() {
        bottomNavigationView.setVisibility(View.GONE);
    }

    @Override
    public boolean popFragment(Integer count) {
        // On the default tab, or with zero or several fragments in the current stack, the base
        // class handles the pop. Only exactly one fragment on another tab takes the switch below.
        if (selectedStackId.equals(defaultTabId) || !(getStackIdSize(selectedStackId) == 1)) {
            return super.popFragment(count);
        } else {

            // At the root of a non-default tab: go back to the default tab
            selectedStackId = defaultTabId;
            bottomNavigationView.setSelectedItemId(selectedStackId);
            pushPageTag(selectedStackId, getInitialFragmentForTabId(selectedStackId), true, true, count, null, null, null);
            return true;
        }
    }

    /**
     * selectedStackId changes even when this returns false. A null state proceeds just like
     * COMPLETE, and the root page is pushed again only for a registered tab id.
     */
    public boolean reSelectTab(Integer stackId) {
        // Only proceed once the bottom navigation setup has completed
        if (bottomNavigationState == null || BottomNavigationState.COMPLETE.equals(bottomNavigationState)) {
            selectedStackId = stackId;

            if (isStackIdInList(stackId)) {

                pushPageTag(stackId, getInitialFragmentForTabId(stackId), true, true, null, null, null, null);
                return true;
            }
        }
        return false;
    }

    public boolean selectTab(Integer stackId) {

        selectedStackId = stackId;

        if (isStackIdInList(stackId)) {
            if (hasElementsInStackId(stackId)) {
                NewBaseFragment newBaseFragment = peekLastFragmentInStackId(stackId);

                // The state is marked COMPLETE before the tab's top fragment is pushed again with
                // its own page args, which later lets reSelectTab run.
                setBottomNavigationState(BottomNavigationState.COMPLETE);
                pushFragment(stackId, newBaseFragment, false, false, null, newBaseFragment.getPageArgs(), null);
            } else {
                // An empty stack gets the tab's root page instead.
                pushPageTag(stackId, getInitialFragmentForTabId(stackId), true, false, null, null, null, null);
            }
            return true;
        }
        return false;
    }

    public void setToolbarInterface(ToolbarInterface toolbarInterface) {
        this.toolbarInterface = toolbarInterface;
    }

    public void showBottomNavigationView() {
        bottomNavigationView.setVisibility(View.VISIBLE);
    }

    /**
     * Goes through reSelectTab, so it does nothing unless the state is null or COMPLETE, and its
     * result is discarded.
     */
    public void showInitialPageFromCurrentStackId() {
        reSelectTab(selectedStackId);
    }

    /**
     * The internal link is shown at most once. Later calls push the default tab's root page.
     */
    public void showStartingFragment() {

        if (internalLinkTag != null) {
            pushInternalLinkPage(internalLinkTag);
            internalLinkTag = null;
        } else {
            pushPageTag(defaultTabId, getInitialFragmentForTabId(defaultTabId), true, false, null, null, null, null);
        }
    }
}
