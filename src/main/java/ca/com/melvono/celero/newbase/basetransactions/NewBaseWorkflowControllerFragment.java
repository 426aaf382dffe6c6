/*
 * Drives a multi-step flow of child page fragments shown one at a time inside a single container.
 * Subclasses supply the ordered page classes through getPages, and onCreate caches them and opens
 * page 0. Two stacks record progress: pageIndex holds the page numbers visited and fragments holds
 * the instances created. Moving forward creates the page class by reflection, copies its toolbar
 * settings into the host applicationPage, hides the previous fragment and adds the new one. Moving
 * back pops both stacks, removes the top fragment, then shows and resumes the one beneath it.
 */
package ca.com.melvono.celero.newbase.basetransactions;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import ca.com.melvono.celero.R;
import ca.com.melvono.celero.newbase.NewBaseFragment;
import ca.com.melvono.celero.newbase.application.ApplicationPageTag;
import ca.com.melvono.celero.newbase.permission.EnablePermissionOnDeviceSettingsFragment;

import java.util.ArrayList;
import java.util.List;

public abstract class NewBaseWorkflowControllerFragment extends NewBaseFragment {

    /**
     * Ordered page classes, where list position is the page number; it is reloaded from getPages
     * in onCreate and again on every onResume.
     */
    protected List<Class<? extends NewBaseFragment>> pages;

    /**
     * History of page numbers visited, with the current page on top; nextPage counts forward from
     * the top, and previousPage and resetGoToPage pop it.
     */
    protected List<Integer> pageIndex = new ArrayList<>();

    /**
     * Fragment instances in display order; the last is visible, and earlier ones stay in the child
     * manager but hidden.
     */
    protected List<NewBaseFragment> fragments = new ArrayList<>();

    public List<Integer> getPageIndex() {
        return pageIndex;
    }

    public abstract List<Class<? extends NewBaseFragment>> getPages();

    public void goToFirstPage() {
        //reset everything
        pageIndex = new ArrayList<>();
        fragments = new ArrayList<>();

        // Page 0 becomes the only history entry, so isFirstPage and previousPage see a single-step
        // stack.
        pageIndex.add(0);

        NewBaseFragment newPage = null;

        try {
            // newInstance requires every page class to have a public no-argument constructor.
            newPage = pages.get(0).newInstance();
            // Copies the new page's toolbar settings into the host so the shared toolbar matches
            // the page being shown.
            if (newPage.getApplicationPage() != null) {
                applicationPage.setToolbarPageConfigs(newPage
                        .getApplicationPage().getToolbarPageConfigs());
                newPage.updateToolbarMenuForExistingFragment();
            }
            fragments.add(newPage);
            // Uses replace rather than add, so whatever the container held before is swapped out
            // instead of stacked.
            getChildFragmentManager().beginTransaction().
                    replace(R.id.fragmentTransactionContainer, newPage).commit();
        } catch (Exception e) {
            Log.e("", "");
        }
    }

    public void goToLastPage() {
        // The last index is size minus one; with four pages this calls goToPage(3).
        goToPage(pages.size() - 1);
    }

    /**
     * Jumps directly to a page and pushes it without filling the pages in between; from page 0,
     * goToPage(3) gives history [0, 3], so going back returns straight to page 0.
     */
    public void goToPage(int page) {
        hideKeyboard();
        if (page > (pages.size() - 1)) {
            return;
        }

        // The page number is pushed before the fragment is created.
        pageIndex.add(page);

        NewBaseFragment newPage = null;

        try {
            newPage = pages.get(page).newInstance();
            if (newPage.getApplicationPage() != null) {
                applicationPage.setToolbarPageConfigs(newPage
                        .getApplicationPage().getToolbarPageConfigs());
                newPage.updateToolbarMenuForExistingFragment();
            }
            fragments.add(newPage);
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (Exception e) {
            return;
        }

        // Hides the fragment below the new top rather than removing it, so previousPage can show
        // it again unchanged.
        getChildFragmentManager().beginTransaction().hide(fragments.get(fragments.size() - 2)).commit();
        getChildFragmentManager().beginTransaction().add(R.id.fragmentTransactionContainer, fragments.get(fragments.size() - 1)).commit();
    }

    public boolean isFirstPage() {
        // Compares the visible fragment's class with the first page class and expects at least one
        // fragment.
        return fragments.get(fragments.size() - 1).getClass().equals(pages.get(0));
    }

    public boolean isLastPage() {
        // With no fragments this returns false instead of reading an element.
        if (fragments.size() > 0) {
            return fragments.get(fragments.size() - 1).getClass().equals(pages.get(pages.size() - 1));
        }

        return false;
    }

    public void nextPage() {
        cleanFloatingActionButton();
        hideKeyboard();
        // The next page is one past the top of the history; history [0, 2] gives page 3.
        int page = pageIndex.get(pageIndex.size() - 1) + 1;
        // Stops past the last page, so pages.get(page) stays within the list.
        if(page > (pages.size() - 1)) {
            return;
        }

        pageIndex.add(page);

        NewBaseFragment newPage = null;

        // A new instance is created only when the page number is past the end of the fragments
        // list; with two fragments, page 2 creates a third.
        if(page > fragments.size()-1) {
            try {
                newPage = pages.get(page).newInstance();
                if (newPage.getApplicationPage() != null) {
                    applicationPage.setToolbarPageConfigs(newPage
                            .getApplicationPage().getToolbarPageConfigs());
                    newPage.updateToolbarMenuForExistingFragment();
                }
                fragments.add(newPage);
            } catch (InstantiationException e) {
                e.printStackTrace();
            } catch (Exception e) {
                return;
            }
        }

        getChildFragmentManager().beginTransaction().hide(fragments.get(fragments.size()-2)).commit();
        getChildFragmentManager().beginTransaction().add(R.id.fragmentTransactionContainer, fragments.get(fragments.size()-1)).commit();
    }

    @Override
    public boolean onBackPressed() {
        // The current page number is the top of the history.
        int indexPage = pageIndex.get(pageIndex.size() - 1);

        // Only middle pages step back within the flow; with four pages, pages 1 and 2 go back,
        // while pages 0 and 3 fall through to the parent's back handling.
        if(indexPage > 0 && indexPage != pages.size() - 1) {
            previousPage();
            return true;
        }

        return super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // pages must be set before goToFirstPage reads its first entry.
        pages = getPages();
        goToFirstPage();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_transaction_manager, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        pages = getPages();
    }

    public void previousPage() {

        hideKeyboard();

        // The child fragment manager is unavailable until this fragment is added, so transactions
        // are skipped before then.
        if (!isAdded()) {
            Log.e("FragmentError", "Fragment not fully attached yet.");
            return;
        }

        // With a single history entry there is no earlier page, so the back action is handed to
        // onClickBackPressed.
        if(pageIndex.size() - 1 == 0) {
            onClickBackPressed();
        } else {


            //remove fragment from last page
            pageIndex.remove(pageIndex.size() - 1);

            // The top fragment is removed from the manager before being dropped from the list,
            // while the list still references it.
            getChildFragmentManager().beginTransaction().remove(fragments.get(fragments.size() - 1)).commit();
            fragments.remove(fragments.size() - 1);

            NewBaseFragment baseFragment = fragments.get(fragments.size() - 1);

            getChildFragmentManager().beginTransaction().show(baseFragment).commit();

            if (baseFragment.getApplicationPage() != null) {
                applicationPage.setToolbarPageConfigs(baseFragment
                        .getApplicationPage().getToolbarPageConfigs());
                baseFragment.updateToolbarMenuForExistingFragment();
            }

            // Showing a hidden fragment does not run its lifecycle callbacks, so onResume is
            // called directly to refresh it.
            baseFragment.onResume();
        }
    }

    /**
     * Removes every child fragment and empties both stacks; a page must be opened before any
     * method that reads the top.
     */
    public void removeOldFragments() {
        for (Fragment fragment : fragments) {
            getChildFragmentManager().beginTransaction().remove(fragment).commit();
        }

        pageIndex = new ArrayList<>();
        fragments = new ArrayList<>();
    }

    /*
        Page param is the number of pages to keep in the view stack.
     */
    public void resetGoToPage(int page) {
        hideKeyboard();

        // Pops until exactly page entries remain; from history [0, 1, 2, 3], page 2 removes 3 and
        // 2 and leaves page 1 visible. page must be at least 1 and no more than the current
        // history size.
        while (pageIndex.size() != page) {
            //remove fragment from last page
            pageIndex.remove(pageIndex.size() - 1);

            getChildFragmentManager().beginTransaction().remove(fragments.get(fragments.size() - 1)).commit();
            fragments.remove(fragments.size() - 1);
        }

        NewBaseFragment baseFragment = fragments.get(fragments.size() - 1);

        getChildFragmentManager().beginTransaction().show(baseFragment).commit();
        // Refreshes toolbar icons through the fragment itself, unlike previousPage, which copies
        // toolbar settings into the host.
        baseFragment.formatToolbarIcons();
        baseFragment.onResume();
    }

    public void setCustomBaseNavigationIconClickListener(View.OnClickListener onClickListener) {
        setCustomNavigationIconClickListener(onClickListener);
    }

    public void setDefaultBaseNavigationClickListener() {
        setDefaultNavigationClickListener();
    }

    public void showEnablePermissionsScreen(String message,
                                            EnablePermissionOnDeviceSettingsFragment.RefreshDataInterface refreshDataInterface) {
        // Opens the permission page by tag, passing the message, the current toolbar title and the
        // callback to run once the data can be refreshed.
        goToPage(ApplicationPageTag.ENABLE_PERMISSION_ON_DEVICE_PAGE_TAG, true, true, null,
                new EnablePermissionOnDeviceSettingsFragment.EnablePermissionOnDeviceSettingsFragmentPageArgs(message,
                        applicationPage.getToolbarPageConfigs().getTitle(), refreshDataInterface),
                EnablePermissionOnDeviceSettingsFragment.EnablePermissionOnDeviceSettingsFragmentPageArgs.class, null);

    }
}
