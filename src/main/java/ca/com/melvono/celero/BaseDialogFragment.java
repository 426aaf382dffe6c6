/*
 * Shows one application page inside a full-screen dialog that has its own toolbar and child
 * navigation container. newInstance packs the page tag, page manager and option listener into the
 * arguments. onCreateView reads them back and resolves the page, first from the manager and then
 * from AllApplicationPages. It then inflates the toolbar menu, builds a ToolbarHelper and a
 * BaseCoordinator, and pushes the page into R.id.nav_host_dialog_container. setPageArgs and
 * setPageArgsClass only take effect if called before the view is created, because onCreateView
 * reads them for the title and the page push. On dismiss, the close item is removed from the shown
 * page's menu list.
 */
package ca.com.melvono.celero;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;

import alert.AlertButtonObject;
import alert.AlertDialogFragment;
import alert.DialogMessage;

import ca.com.melvono.celero.components.topAlert.TopAlertTextObject;
import ca.com.melvono.celero.components.topAlert.TopAlertView;
import ca.com.melvono.celero.interfaces.ToolbarOptionSelectedInterface;
import ca.com.melvono.celero.newbase.BaseCoordinator;
import ca.com.melvono.celero.newbase.NewBaseActivity;
import ca.com.melvono.celero.newbase.NewBaseFragment;
import ca.com.melvono.celero.newbase.application.AllApplicationPages;
import ca.com.melvono.celero.newbase.application.ApplicationPageManager;
import ca.com.melvono.celero.newbase.application.ApplicationPageTag;
import ca.com.melvono.celero.newbase.application.NewApplicationPage;
import ca.com.melvono.celero.newbase.toolbar.ToolbarHelper;
import ca.com.melvono.celero.newbase.toolbar.ToolbarInterface;
import ca.com.melvono.celero.newbase.toolbar.ToolbarPageConfigs;
import ca.com.melvono.celero.pvt.genericDetails.GenericDetailsConstants;
import ca.com.melvono.celero.utils.MobileSessionInformation;

import java.util.List;
import java.util.Objects;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;

public class BaseDialogFragment extends DialogFragment {
    public final static String TAG = AlertDialogFragment.class.getSimpleName();
    /**
     * Bundle keys written by newInstance and read back in onCreateView; putSerializable means
     * every argument object must be Serializable.
     */
    public final static String APPLICATION_PAGE_TAG = "APPLICATION_PAGE_TAG";
    public final static String APPLICATION_PAGE_HELPER_TAG = "APPLICATION_PAGE_HELPER_TAG";
    public final static String TOOLBAR_INTERFACE_TAG = "TOOLBAR_INTERFACE_TAG";
    /**
     * Static, so it is shared by every instance; a new top alert from any dialog dismisses the one
     * shown last by any other.
     */
    private static TopAlertView topAlertView;
    /**
     * Stays null when neither the manager nor AllApplicationPages knows the tag, and then showPage
     * pushes nothing.
     */
    protected NewApplicationPage applicationPage = null;
    protected BaseCoordinator baseCoordinator;
    protected ToolbarHelper toolbarHelper;
    protected ApplicationPageManager applicationPageManager;
    /**
     * When non-null it receives every menu click, including close; when null only
     * R.id.action_close is handled here.
     */
    private ToolbarOptionSelectedInterface toolbarOptionSelectedInterface;
    private Toolbar toolbar;
    private ApplicationPageTag pageTag;
    /**
     * Set through the setters and passed unchanged to pushPageTag in showPage.
     */
    private Class pageArgsClass;
    private Object pageArgs;
    /**
     * Fragment returned by pushPageTag; onDismiss needs it to find the page whose menu list gained
     * the close item, and it stays null if no page was shown.
     */
    private NewBaseFragment fragmentInstance;

    /**
     * Routes the coordinator's toolbar updates to toolbarHelper, which is read when each callback
     * runs, so the helper must exist before the coordinator sends any update.
     */
    private ToolbarInterface getDialogToolbarInterface() {
        return new ToolbarInterface() {
            @Override
            public void onToolbarNavigationUpdate(boolean visible) {
                if (visible)
                    toolbarHelper.setDisplayBackAsUpEnabled();
                else
                    toolbarHelper.clearNavigationIcon();
            }

            @Override
            public void onToolbarResourcesUpdate(ToolbarPageConfigs toolbarPageConfig) {
                toolbarHelper.updateToolbarResources(toolbarPageConfig);
            }
        };
    }

    private Toolbar.OnMenuItemClickListener getMenuClickListener() {
        // The listener field is read at click time, not when the listener is built, so the value
        // loaded in onCreateView applies.
        return menuItem -> {
            ToolbarOptionSelectedInterface optionSelectedInterface = this.toolbarOptionSelectedInterface;
            int id = menuItem.getItemId();
            if (optionSelectedInterface != null) {
                optionSelectedInterface.onOptionSelected(id, null);
            } else {
                if (id == R.id.action_close)
                    handleActionMenuClose();
            }
            // Returns true for every id, so each click counts as handled even when no branch acts
            // on it.
            return true;
        };
    }

    public static BaseDialogFragment newInstance(ApplicationPageTag pageTag, ApplicationPageManager pageManager, ToolbarOptionSelectedInterface toolbarOptionSelectedInterface) {
        BaseDialogFragment baseDialogFragment = new BaseDialogFragment();
        Bundle args = new Bundle();
        args.putSerializable(APPLICATION_PAGE_TAG, pageTag);
        args.putSerializable(APPLICATION_PAGE_HELPER_TAG, pageManager);
        args.putSerializable(TOOLBAR_INTERFACE_TAG, toolbarOptionSelectedInterface);
        baseDialogFragment.setArguments(args);
        return baseDialogFragment;
    }

    private void showPage() {
        if (applicationPage != null) {
            // Pushes the resolved page with the stored args and class; the returned fragment is
            // kept for onDismiss.
            fragmentInstance = baseCoordinator
                    .pushPageTag(null,
                            applicationPage.getPageTag(),
                            true,
                            true, null, pageArgs, pageArgsClass, null);

            // Refreshes the dialog toolbar menu for the page that was just pushed.
            baseCoordinator.updateToolbarMenuForExistingFragment();
        }
    }

    private void startCoordinator() {
        Toolbar toolbar = this.toolbar;

        // requireNonNull throws if the fragment runs without a dialog, since the helper needs the
        // dialog's window.
        Window window = Objects.requireNonNull(getDialog()).getWindow();

        toolbarHelper = new ToolbarHelper(toolbar, window);

        // Uses the child fragment manager so the pushed pages belong to this dialog and go away
        // with it.
        baseCoordinator = new BaseCoordinator(getChildFragmentManager(),
                getDialogToolbarInterface(),
                applicationPageManager,
                R.id.nav_host_dialog_container);
    }

    public BaseCoordinator getBaseCoordinator() {
        return baseCoordinator;
    }

    protected void handleActionMenuClose() {
        // Closing is delegated to the host; under any other activity type the click does nothing.
        if (getActivity() instanceof NewBaseActivity) {
            ((NewBaseActivity) getActivity()).closeBaseDialog();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Each ACTION_DOWN restarts the session countdown timer by cancelling and then starting
        // it, so touches inside the dialog count as activity; the event is then dispatched as
        // normal.
        Dialog dialog = new Dialog(getActivity(), R.style.CustomActionBarTheme) {
            @Override
            public boolean dispatchTouchEvent(@NonNull MotionEvent ev) {
                if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                    MobileSessionInformation.getSingleton().getCountDownTimer().cancel();
                    MobileSessionInformation.getSingleton().getCountDownTimer().start();
                }
                return super.dispatchTouchEvent(ev);
            }
        };
        if (dialog.getWindow() != null) {
            // The title feature has to be requested before content is set, which is why this is
            // done while the dialog is being created.
            dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.dialog_base_fragment, container, false);

        // Arguments are read on every view creation, so the fields are filled again when the view
        // is rebuilt.
        if (getArguments() != null) {
            pageTag = (ApplicationPageTag) getArguments().getSerializable(APPLICATION_PAGE_TAG);
            applicationPageManager = (ApplicationPageManager) getArguments().getSerializable(APPLICATION_PAGE_HELPER_TAG);
            toolbarOptionSelectedInterface = (ToolbarOptionSelectedInterface) getArguments().getSerializable(TOOLBAR_INTERFACE_TAG);
        }

        // Example: a manager that does not know the tag returns null, so the global registry is
        // tried; with no manager, only the registry is used.
        if (applicationPageManager != null) {
            applicationPage = applicationPageManager.getApplicationPage(pageTag);

            if (applicationPage == null)
                applicationPage = AllApplicationPages.getApplicationPage(pageTag);
        } else {
            applicationPage = AllApplicationPages.getApplicationPage(pageTag);
        }

        toolbar = v.findViewById(R.id.dialog_toolbar);
        toolbar.inflateMenu(R.menu.menu_dialog);
        // A page with configs but an empty menu list gets the close item added to its own list;
        // onDismiss takes it back out.
        if (applicationPage != null
                && applicationPage.getToolbarPageConfigs() != null
                && applicationPage.getToolbarPageConfigs().getListMenuIds().isEmpty()) {
            applicationPage.getToolbarPageConfigs().getListMenuIds().add(R.id.action_close);
        }

        toolbar.setOnMenuItemClickListener(getMenuClickListener());

        // instanceof already excludes null; a Bundle holding the title key sets the toolbar title,
        // and any other args leave it unchanged.
        if (pageArgs != null && pageArgs instanceof Bundle
                && ((Bundle) pageArgs).containsKey(GenericDetailsConstants.GENERIC_DETAILS_ACTION_BAR_TITLE)) {
            toolbar.setTitle(((Bundle) pageArgs).getString(GenericDetailsConstants.GENERIC_DETAILS_ACTION_BAR_TITLE));
        }

        // The order matters: the coordinator needs the toolbar and the dialog window, and showPage
        // needs the coordinator.
        startCoordinator();

        showPage();

        return v;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        //remove the close button from the menu
        if (fragmentInstance != null) {
            List<Integer> menuList = fragmentInstance.getApplicationPage().getToolbarPageConfigs().getListMenuIds();
            // The position is looked up first because remove with an int argument removes by
            // index; only the first close entry is removed.
            if (menuList.contains(R.id.action_close)) {
                menuList.remove(menuList.indexOf(R.id.action_close));
            }
            // Writes the trimmed list back into the page's toolbar configs.
            fragmentInstance.getApplicationPage().getToolbarPageConfigs().setListMenuIds(menuList);
        }
    }

    @Override
    public void onStart() {
        // Window settings are applied here, after the dialog is created, so they affect the window
        // that is actually shown.
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Back presses and touches outside the window can both dismiss the dialog.
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);
            Window window = dialog.getWindow();

            if (window != null) {
                // Full-width, full-height window with a transparent background and no dimming, so
                // only the inflated layout is visible.
                window.setLayout(MATCH_PARENT, MATCH_PARENT);
                window.setBackgroundDrawableResource(android.R.color.transparent);
                window.setGravity(Gravity.CENTER_HORIZONTAL);
                window.setDimAmount(0);
                WindowManager.LayoutParams wlp = window.getAttributes();
                wlp.y = 1;
                window.setAttributes(wlp);
                // Clears the fullscreen flag and lets the window draw the system bar backgrounds.
                window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            }
        }
    }

    @SuppressWarnings("unused")
    public void setPageArgs(Object object) {
        this.pageArgs = object;
    }

    @SuppressWarnings("unused")
    public void setPageArgsClass(Class pageArgsClass) {
        this.pageArgsClass = pageArgsClass;
    }

    public void showAlertWithTwoButtons(String message, String secondMessage, AlertButtonObject firstButton,
                                        AlertButtonObject secondButton, int icon, boolean visible) {
        // The alert is shown through the child fragment manager, so it belongs to this dialog
        // rather than the activity.
        AlertDialogFragment alertDialogFragment = AlertDialogFragment.newInstance(icon);
        alertDialogFragment.firstMessage = new DialogMessage(message);
        alertDialogFragment.secondMessage = new DialogMessage(secondMessage);
        alertDialogFragment.firstButtonData = firstButton;
        alertDialogFragment.secondButtonData = secondButton;
        alertDialogFragment.visibleFlag = visible;
        alertDialogFragment.show(getChildFragmentManager(), AlertDialogFragment.TAG);
    }

    public void showBackIcon() {
        // Needs toolbarHelper and toolbar, so it only works after onCreateView; the back arrow
        // then closes the dialog through the host activity.
        toolbarHelper.setDisplayBackAsUpEnabled();
        toolbar.setNavigationOnClickListener(v -> {
            handleActionMenuClose();
        });
    }

    public void showDialogTopErrorMessage(String message) {
        // Dismisses any earlier top alert first, so at most one is tracked at a time.
        if (topAlertView != null)
            topAlertView.dismiss();

        topAlertView = TopAlertView.createTopAlert(TopAlertView.TopAlertType.ERROR.id(), new TopAlertTextObject(message));
        topAlertView.show(getChildFragmentManager(), TopAlertView.TAG);
    }

    public void showDialogTopWarningMessage(String message) {
        if (topAlertView != null)
            topAlertView.dismiss();

        // Same as the error variant, but with the warning alert type.
        topAlertView = TopAlertView.createTopAlert(TopAlertView.TopAlertType.WARNING.id(), new TopAlertTextObject(message));
        topAlertView.show(getChildFragmentManager(), TopAlertView.TAG);
    }
}
