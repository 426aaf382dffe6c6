/*
 * Manages fragment navigation as a set of back stacks keyed by integer id, one of which is
 * selected at a time. A page is resolved from its tag through ApplicationPageManager, with
 * AllApplicationPages as fallback, then instantiated by reflection, optionally pushed on a stack,
 * and shown by replacing the container's content through the FragmentManager. Popping removes the
 * top of the selected stack and re-shows the fragment beneath with its saved page arguments. The
 * toolbar's navigation icon, title and options come from the top fragment's page configuration via
 * ToolbarInterface. The stack map is built either up front by createInitialStackIdList or lazily
 * with a single default stack on the first inflate.
 */
package ca.com.melvono.celero.newbase;

import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

import ca.com.melvono.celero.newbase.application.AllApplicationPages;
import ca.com.melvono.celero.newbase.application.ApplicationPageManager;
import ca.com.melvono.celero.newbase.application.ApplicationPageTag;
import ca.com.melvono.celero.newbase.application.NewApplicationPage;
import ca.com.melvono.celero.newbase.toolbar.ToolbarInterface;
import ca.com.melvono.celero.objects.PageData;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.List;
import java.util.Stack;

public class BaseCoordinator {

    private FragmentManager fragmentManager;
    private ToolbarInterface toolbarInterface;
    private ApplicationPageManager applicationPageManager;
    /**
     * Default container used whenever a caller passes a null container id.
     */
    private Integer containerId;

    /**
     * Static and non-final, so it is shared by every coordinator; used as both the key and the
     * selected id when stacks are created lazily.
     */
    private static Integer DEFAULT_STACK_ID = 1;
    protected BottomNavigationState bottomNavigationState;
    /**
     * Stays null until createDefaultStackId runs; manageFragmentInflate treats null as meaning
     * that no stacks exist yet.
     */
    protected Integer selectedStackId;
    /**
     * Maps each stack id to its own back stack; the top of a stack is the fragment last shown for
     * that stack.
     */
    private SparseArray<Stack<NewBaseFragment>> listStacksById;

    public BaseCoordinator(FragmentManager fragmentManager, ToolbarInterface toolbarInterface, ApplicationPageManager applicationPageManager,
                           @NonNull Integer containerId) {
        this.fragmentManager = fragmentManager;
        this.toolbarInterface = toolbarInterface;
        this.applicationPageManager = applicationPageManager;
        this.containerId = containerId;
    }

    /**
     * Replaces any existing map with one holding only an empty default stack, and selects that
     * stack.
     */
    private void createDefaultStackId() {
        listStacksById = new SparseArray<>();
        listStacksById.put(DEFAULT_STACK_ID, new Stack<>());

        selectedStackId = DEFAULT_STACK_ID;
    }

    /**
     * Returns null when the page class declares no constructors or when the constructor throws one
     * of the three caught exceptions; the chosen constructor is always invoked with no arguments.
     */
    private static NewBaseFragment getBaseFragmentInstantiationForClass(NewApplicationPage applicationPage) {
        NewBaseFragment newBaseFragment = null;
        Constructor constructorFragment = null;

        // Stops at the first no-argument constructor; otherwise the last declared one is kept
        for (Constructor c : applicationPage.getFragmentClass().getDeclaredConstructors()) {
            constructorFragment = c;
            if (constructorFragment.getGenericParameterTypes().length == 0)
                break;
        }
        try {
            if (constructorFragment != null) {
                // Lets a private or package-private constructor be invoked.
                constructorFragment.setAccessible(true);
                newBaseFragment = (NewBaseFragment) constructorFragment.newInstance();
            }
        } catch (IllegalAccessException | InvocationTargetException | InstantiationException e) {
            e.printStackTrace();
        }

        return newBaseFragment;
    }

    /**
     * A null applicationPage means the fragment is being re-shown, so it keeps its own page;
     * replace removes the current content of the container, and only the stacks keep earlier
     * fragment instances alive.
     */
    private void goToFragment(NewBaseFragment fragment, NewApplicationPage applicationPage, Integer containerId,
                              Object pageArgs, Class pageArgsClass) {

        if (applicationPage == null)
            applicationPage = fragment.getApplicationPage();

        // A null pageArgsClass leaves the class already stored on the page unchanged.
        if (pageArgsClass != null)
            applicationPage.setPageArgsClass(pageArgsClass);

        fragment.setPageArgs(pageArgs);
        fragment.setApplicationPage(applicationPage);

        // commit schedules the transaction asynchronously rather than running it immediately.
        fragmentManager.beginTransaction()
                .replace(containerId, fragment)
                .commit();
    }

    /**
     * Order matters: the stacks must exist before the id is resolved, and a reset happens before
     * the push, so with both flags set the new fragment ends up alone. For example, a stack
     * holding A and B, reset and then add C, leaves just C.
     */
    private void manageFragmentInflate(Integer stackId, NewApplicationPage applicationPage, NewBaseFragment fragment,
                                       boolean addToStack, boolean resetStack,
                                       Integer containerId, Object pageArgs, Class pageArgsClass) {

        if (selectedStackId == null)
            createDefaultStackId();

        // A null stackId targets the currently selected stack.
        if (stackId == null)
            stackId = selectedStackId;

        if (resetStack)
            listStacksById.put(stackId, new Stack<>());

        // Requires stackId to already be a key in listStacksById, or to have just been created by
        // the reset above.
        if (addToStack)
            listStacksById.valueAt(listStacksById.indexOfKey(stackId)).push(fragment);

        goToFragment(fragment, applicationPage, containerId == null ? this.containerId : containerId, pageArgs, pageArgsClass);
    }

    /**
     * The back icon is shown only with more than one fragment on the stack and the page not hiding
     * it: size 2 with hide false shows it, while size 1, or hide true, hides it.
     */
    private void updateToolbarNavigationIconByStackSize(int stackSize, boolean hideNavigationIcon) {
        if (toolbarInterface != null) {
            if (stackSize > 1 && !hideNavigationIcon) {
                toolbarInterface.onToolbarNavigationUpdate(true);
            } else {
                toolbarInterface.onToolbarNavigationUpdate(false);
            }
        }
    }

    /**
     * Does nothing if either the page or the toolbar listener is null.
     */
    private void updateToolbarTitleAndOptions(NewApplicationPage currentPageToTagActivity) {
        if (currentPageToTagActivity != null && toolbarInterface != null)
            toolbarInterface.onToolbarResourcesUpdate(currentPageToTagActivity.getToolbarPageConfigs());
    }

    public void clearApplicationPageList() {
        applicationPageManager.clearApplicationPageList();
    }

    /**
     * Replaces the whole map with one empty stack per id (a repeated id just resets its stack),
     * but does not set selectedStackId.
     */
    public void createInitialStackIdList(List<Integer> stackIds) {
        listStacksById = new SparseArray<>();
        for (Integer id : stackIds)
            listStacksById.put(id, new Stack<>());
    }

    public BottomNavigationState getBottomNavigationState() {
        return bottomNavigationState;
    }

    /**
     * Like the other stack helpers, assumes stackId is already in the map.
     */
    protected int getStackIdSize(Integer stackId) {
        return listStacksById.valueAt(listStacksById.indexOfKey(stackId)).size();
    }

    protected boolean hasElementsInStackId(Integer stackId) {
        return listStacksById.valueAt(listStacksById.indexOfKey(stackId)).size() != 0;
    }

    protected boolean isStackIdInList(Integer stackId) {
        return listStacksById.indexOfKey(stackId) >= 0;
    }

    protected NewBaseFragment peekLastFragmentInStackId(Integer stackId) {
        return listStacksById.valueAt(listStacksById.indexOfKey(stackId)).peek();
    }

    /**
     * Returns false when the selected stack holds zero or one fragment, so the root is never
     * popped. For example, with A, B and C on the stack, C is removed, B is shown again with its
     * stored page args, and true is returned.
     */
    public boolean popFragment(Integer containerId) {
        if (getStackIdSize(selectedStackId) <= 1)
            return false;

        listStacksById.valueAt(listStacksById.indexOfKey(selectedStackId)).pop();
        containerId = containerId == null ? this.containerId : containerId;

        NewBaseFragment newPeekFragment = peekLastFragmentInStackId(selectedStackId);
        // Passing null for the page and args class makes goToFragment reuse the fragment's own
        // page and the args class stored on it.
        goToFragment(newPeekFragment, null, containerId, newPeekFragment.getPageArgs(), null);

        return true;
    }

    protected void pushFragment(Integer stackId, NewBaseFragment fragment,
                                boolean addToStack, boolean resetStack,
                                Integer containerId, Object pageArgs, Class pageArgsClass) {
        manageFragmentInflate(stackId, null, fragment,
                addToStack, resetStack, containerId, pageArgs, pageArgsClass);
    }

    /**
     * Pushes onto the selected stack without resetting it, using the default container, no page
     * args and no page data.
     */
    public void pushInternalLinkPage(ApplicationPageTag pageTag) {
        pushPageTag(selectedStackId, pageTag,
                true, false,
                null, null, null, null);
    }

    /**
     * Looks the page up in the manager first and in AllApplicationPages second; the returned
     * fragment is null if reflection fails to create it.
     */
    public NewBaseFragment pushPageTag(Integer stackId, ApplicationPageTag pageTag,
                                       boolean addToStack, boolean resetStack,
                                       Integer containerId, Object pageArgs,
                                       Class pageArgsClass, PageData pageData) {
        NewApplicationPage applicationPage = applicationPageManager.getApplicationPage(pageTag);
        if (applicationPage == null) {
            applicationPage = AllApplicationPages.getApplicationPage(pageTag);
        }

        // Sets the page data on the page object returned by the lookup before the fragment is
        // created.
        if (pageData != null)
            applicationPage.setPageData(pageData);

        NewBaseFragment fragment = getBaseFragmentInstantiationForClass(applicationPage);
        manageFragmentInflate(stackId, applicationPage, fragment,
                addToStack, resetStack, containerId, pageArgs, pageArgsClass);

        return fragment;
    }

    public void setBottomNavigationState(BottomNavigationState bottomNavigationState) {
        this.bottomNavigationState = bottomNavigationState;
    }

    /**
     * Uses the top of the selected stack; the navigation icon is updated only when that fragment
     * has a page with toolbar configs, while the title and options update still runs.
     */
    public void updateToolbarMenuForExistingFragment() {

        NewBaseFragment fragment = peekLastFragmentInStackId(selectedStackId);
        if (fragment != null) {
            if (fragment.getApplicationPage() != null &&
                    fragment.getApplicationPage().getToolbarPageConfigs() != null)
                updateToolbarNavigationIconByStackSize(listStacksById.valueAt(listStacksById.indexOfKey(selectedStackId)).size(),
                        fragment.getApplicationPage().getToolbarPageConfigs().isHideNavigationIcon());
        }

        updateToolbarTitleAndOptions(fragment.getApplicationPage());
    }

    /**
     * Stored and returned by this class but never read by any of its own logic.
     */
    public enum BottomNavigationState {
        COMPLETE,
        INCOMPLETE
    }
}
