/*
 * Base fragment for the app's pages: it drives the shared toolbar, navigation, alerts, state views
 * and empty-view messages through the hosting activity. Toolbar work mostly goes through the top
 * activity from MobileApplicationClass, while navigation and dialogs go through getActivity() when
 * it is a NewBaseActivity or PrivateActivityWithNavigation. Page navigation first asks the page
 * manager for access and falls back to a restricted default page. Two static alert references are
 * shared by every instance, so an alert opened from one fragment can be dismissed by another.
 * onCreate restores the page config saved by onSaveInstanceState and picks up the host's toolbar
 * and coordinator.
 */
package ca.com.melvono.celero.newbase;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannedString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.Log;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.core.content.ContextCompat;
import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import alert.AlertButtonObject;
import alert.AlertDialogFragment;
import alert.DialogMessage;

import android.obledor.com.uicomponents.utils.AccessibilityUtils;

import ca.com.melvono.celero.BaseDialogFragment;
import ca.com.melvono.celero.MobileApplicationClass;
import ca.com.melvono.celero.R;
import ca.com.melvono.celero.UriIdlingResource;
import ca.com.melvono.celero.components.CeleroDialogBuilder;
import ca.com.melvono.celero.components.topAlert.TopAlertTextObject;
import ca.com.melvono.celero.components.topAlert.TopAlertView;
import ca.com.melvono.celero.controller.AutoResizeTextView;
import ca.com.melvono.celero.newbase.application.ApplicationPageManager;
import ca.com.melvono.celero.newbase.application.ApplicationPageTag;
import ca.com.melvono.celero.newbase.application.NewApplicationPage;
import ca.com.melvono.celero.newbase.components.shortcuts.FloatingActionShortcutsManager;
import ca.com.melvono.celero.newbase.genericfragment.IconInfo;
import ca.com.melvono.celero.newbase.genericfragment.statehandling.StateClickListener;
import ca.com.melvono.celero.newbase.genericfragment.statehandling.StateHandlingViewFragment;
import ca.com.melvono.celero.newbase.genericfragment.statehandling.StateViewInfo;
import ca.com.melvono.celero.newbase.pvt.restrictedDefaultPage.RestrictedDefaultPageArgs;
import ca.com.melvono.celero.objects.PageData;
import ca.com.melvono.celero.pvt.changeProfile.ChangeProfileDialogFragment;
import ca.com.melvono.celero.pvt.etransfers.ETransfersBaseManager;
import ca.com.melvono.celero.pvt.messages.MessagesNewReplyMessageFragment;
import ca.com.melvono.celero.pvt.transactionsHistory.TransactionsHistoryFragment;
import ca.com.melvono.celero.utils.CeleroConstants.TransactionIDs;
import ca.com.melvono.celero.utils.CeleroWordUtils;
import ca.com.melvono.celero.utils.CollectionUtils;
import ca.com.melvono.celero.utils.FileUtils;
import ca.com.melvono.celero.utils.FormatterUtils;
import ca.com.melvono.celero.utils.MobileCredentialsUtils;
import ca.com.melvono.celero.utils.MobileSessionInformation;

import com.obledor.android.core.CoreApplicationClass;
import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.login.UserProfile;
import com.obledor.android.core.utils.LogUtils;

import app.logging.AppLog;
import textutils.StringUtils2;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicInteger;

import moxy.MvpAppCompatFragment;

/**
 * Subclasses override the empty handle* hooks; onOptionsItemSelected decides which fragment's
 * hooks run for a toolbar menu tap.
 */
public class NewBaseFragment extends MvpAppCompatFragment implements BaseView {
    public static final String AMOUNT_TO_TRANSFER = "amountToTransfer";
    /**
     * Bundle key for applicationPage, written in onSaveInstanceState and read back in onCreate
     * when the fragment is recreated.
     */
    private static final String APPLICATION_PAGE_TAG = "APPLICATION_PAGE_TAG";
    /**
     * Taken from the host in onCreate only when the host exposes a coordinator; otherwise it stays
     * null.
     */
    protected BaseCoordinator baseCoordinator;
    /**
     * The host's toolbar, captured in onCreate; onViewCreated uses it to send accessibility focus
     * events, and it stays null when the host is not a NewBaseActivity.
     */
    protected Toolbar toolbar = null;
    /**
     * Opaque arguments stored by setPageArgs; readers cast them to the type they expect.
     */
    protected Object pageArgs = null;
    /**
     * Page configuration that supplies toolbar menu ids, the title and transaction ids; it
     * survives recreation through the saved-state bundle.
     */
    protected NewApplicationPage applicationPage = null;
    /**
     * Reassigned from the application's top activity before most toolbar lookups, so it can differ
     * from getActivity().
     */
    private Activity activity;
    /**
     * When true, onPrepareOptionsMenu shows the list toggle and hides the timeline toggle; when
     * false, the reverse.
     */
    private boolean isTimeLime = true;
    /**
     * Static, so every instance shares it; showAlertWithTwoButtons stores its dialog here and
     * clearMessages dismisses it.
     */
    private static AlertDialogFragment ebkAlertView;
    /**
     * Filled lazily from the "page_data" argument in getPageData unless setPageData has already
     * set it.
     */
    private PageData pageData;
    private LinearLayout toolbarInteracLl;
    /**
     * Cached by showAddOption so hideAddOption can hide the same view without looking it up again.
     */
    private ImageView toolbarAdd;
    /**
     * Cached by showAddContactOption and used first by hideAddContactOption.
     */
    private ImageView toolbarAddContact;
    /**
     * Static top alert shared across all fragments; the top-alert methods that store into it
     * dismiss the previous one before showing a new one.
     */
    private static TopAlertView topAlertView;


    /**
     * Dismisses whichever shared alerts exist; the references are kept, and the next show call
     * overwrites them.
     */
    private void clearMessages() {
        if (topAlertView != null) {
            topAlertView.dismiss();
        }
        if (ebkAlertView != null) {
            ebkAlertView.dismiss();
        }
    }

    /**
     * True only when the fragment has a page, the page has toolbar configs and the menu id list is
     * non-empty; each step is null-checked so a missing level yields false.
     */
    private boolean containToolbarPages(NewBaseFragment fragment) {
        return fragment.getApplicationPage() != null && fragment.getApplicationPage().getToolbarPageConfigs() != null
                && CollectionUtils.isNotEmpty(fragment.getApplicationPage().getToolbarPageConfigs().getListMenuIds());
    }

    /**
     * Stores the flag and invalidates the options menu so onPrepareOptionsMenu runs again and
     * swaps the visible list/timeline toggle.
     */
    private void showListOrTimelineToolbarIcon(boolean isList) {
        isTimeLime = isList;
        activity.invalidateOptionsMenu();
    }


    /**
     * Empty BaseView hook; subclasses supply their own loading indicator.
     */
    @Override
    public void showLoading() {
    }

    /**
     * Empty counterpart of showLoading.
     */
    @Override
    public void hideLoading() {
    }

    /**
     * Undoes showFloatingActionButton: removes the shortcuts fragment and restores the bottom
     * margin of the host's button. Any exception is logged and swallowed, so the caller always
     * continues.
     */
    protected void cleanFloatingActionButton() {
        try {
            FragmentManager fragmentManager = null;

            // When a dialog is open, the parent manager is searched instead of the activity's,
            // matching the choice made in showFloatingActionButton.
            if (isDialogOpen()) {
                fragmentManager = getParentFragmentManager();
            } else if (getActivity() != null) {
                fragmentManager = getActivity().getSupportFragmentManager();
            }

            if (fragmentManager != null) {
                // The cast assumes the fragment in that container is a NewBaseFragment; a
                // ClassCastException is caught by the catch below.
                NewBaseFragment fragmentShortcuts = (NewBaseFragment) fragmentManager.findFragmentById(R.id.floating_action_shortcuts_fl);
                // While a dialog is open the fragment is found but not removed, so the shortcuts
                // stay under the dialog.
                if (fragmentShortcuts != null && !isDialogOpen()) {
                    // commitAllowingStateLoss avoids an exception when the activity has already
                    // saved its state, at the cost of the removal possibly not being restored.
                    fragmentManager.beginTransaction().remove(fragmentShortcuts).setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE).commitAllowingStateLoss();
                }

                if (getActivity() instanceof PrivateActivityWithNavigation) {
                    RelativeLayout.LayoutParams betweenSpacesParams = (RelativeLayout.LayoutParams) ((PrivateActivityWithNavigation) getActivity()).ralderelUiButton.getLayoutParams();
                    // Puts back the larger margin; showFloatingActionButton sets general_margin_10
                    // when the bottom navigation is hidden.
                    betweenSpacesParams.bottomMargin = getResources().getDimensionPixelSize(R.dimen.general_margin_65);
                    ((PrivateActivityWithNavigation) getActivity()).ralderelUiButton.setLayoutParams(betweenSpacesParams);
                }
            }
        } catch (Exception e) {
            Log.e(BaseDialogFragment.TAG, e.toString());
        }
    }

    /**
     * Clears the stored PageData on the manager's entry for this page's tag; it does nothing when
     * the host has no manager, the page is unset or the manager does not know the tag.
     */
    protected void cleanPageData() {
        if (getApplicationPageManager() != null
                && applicationPage != null
                && getApplicationPageManager().getApplicationPage(applicationPage.getPageTag()) != null) {
            getApplicationPageManager().getApplicationPage(applicationPage.getPageTag()).setPageData(null);
        }
    }

    /**
     * Removes the child placed in R.id.stateHandling by showStateView's default overload; state
     * views put into other containers are not touched.
     */
    protected void cleanStateView() {
        FragmentManager fragmentManager = getChildFragmentManager();
        NewBaseFragment fragmentShortcuts = (NewBaseFragment) fragmentManager.findFragmentById(R.id.stateHandling);
        if (fragmentShortcuts != null) {
            fragmentManager.beginTransaction().remove(fragmentShortcuts).setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE).commitAllowingStateLoss();
        }
    }

    public void closeBaseDialog() {
        if (getActivity() instanceof NewBaseActivity)
            ((NewBaseActivity) getActivity()).closeBaseDialog();
    }

    /**
     * Resets the shared toolbar to its plain look: title container shown, voice, action, map and
     * list containers hidden. The views come from the top activity, but the RTL gradient uses
     * getActivity() as its context. The first failing lookup ends the method and is only logged,
     * so later containers stay as they were.
     */
    public void formatToolbarIcons() {

        activity = MobileApplicationClass.getInstance().getTopActivity();

        try {
            Toolbar toolbar = activity.findViewById(R.id.toolbar);
            if (CoreApplicationClass.isRtl()) {
                toolbar.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.shape_rtl_obledor_gradient));
            }


            // Each findViewById must find its view; a missing id throws and skips every line after
            // it in this block.
            activity.findViewById(R.id.toolbar_voice_ll).setVisibility(View.GONE);
            activity.findViewById(R.id.toolbar_container).setVisibility(View.VISIBLE);

            activity.findViewById(R.id.toolbar_container_operations_historic).setVisibility(View.GONE);
            activity.findViewById(R.id.toolbar_container_search).setVisibility(View.GONE);
            activity.findViewById(R.id.toolbar_container_send_message).setVisibility(View.GONE);
            activity.findViewById(R.id.toolbar_container_close).setVisibility(View.GONE);
            activity.findViewById(R.id.toolbar_container_transactions).setVisibility(View.GONE);
            activity.findViewById(R.id.toolbar_map_ll).setVisibility(View.GONE);
            activity.findViewById(R.id.toolbar_list_ll).setVisibility(View.GONE);

        } catch (Exception e) {
            AppLog.logError(BaseDialogFragment.TAG, "Error handling toolbar: " + e);
        }
    }

    /**
     * Applies the full reset first, then optionally hides the title container. The reset makes
     * that container visible, so hiding it has to come after the reset.
     */
    public void formatToolbarIcons(boolean hide) {
        activity = MobileApplicationClass.getInstance().getTopActivity();

        formatToolbarIcons();
        try {
            if (hide) {
                // Also calls setupToolbar(false) on a NewBaseActivity host; see
                // hideTitleContainer.
                hideTitleContainer();
            }
            Toolbar toolbar = activity.findViewById(R.id.toolbar);
            if (CoreApplicationClass.isRtl()) {
                toolbar.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.shape_rtl_obledor_gradient));
            }


            activity.findViewById(R.id.toolbar_container_operations_historic).setVisibility(View.GONE);
            activity.findViewById(R.id.toolbar_container_search).setVisibility(View.GONE);
            activity.findViewById(R.id.toolbar_container_transactions).setVisibility(View.GONE);

        } catch (Exception e) {
            LogUtils.e(BaseDialogFragment.TAG, "Error handling toolbar: " + e);
        }
    }

    /**
     * Same reset as formatToolbarIcons, but it shows the send-message container and leaves the
     * close, map and list containers as they were.
     */
    public void formatToolbarIconsMessages() {

        activity = MobileApplicationClass.getInstance().getTopActivity();

        try {
            Toolbar toolbar = activity.findViewById(R.id.toolbar);
            if (CoreApplicationClass.isRtl()) {
                toolbar.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.shape_rtl_obledor_gradient));
            }

            activity.findViewById(R.id.toolbar_voice_ll).setVisibility(View.GONE);
            activity.findViewById(R.id.toolbar_container).setVisibility(View.VISIBLE);

            activity.findViewById(R.id.toolbar_container_operations_historic).setVisibility(View.GONE);
            activity.findViewById(R.id.toolbar_container_search).setVisibility(View.GONE);
            activity.findViewById(R.id.toolbar_container_transactions).setVisibility(View.GONE);
            activity.findViewById(R.id.toolbar_container_send_message).setVisibility(View.VISIBLE);

        } catch (Exception e) {
            AppLog.logError(BaseDialogFragment.TAG, "Error handling toolbar: " + e);
        }
    }

    public NewApplicationPage getApplicationPage() {
        return applicationPage;
    }

    /**
     * Null when the host is not a NewBaseActivity; the goToPage overloads call it only after that
     * instanceof check.
     */
    protected ApplicationPageManager getApplicationPageManager() {
        if (getActivity() instanceof NewBaseActivity)
            return ((NewBaseActivity) getActivity()).getApplicationPageManager();

        return null;
    }

    /**
     * Null when the host is not a NewBaseActivity.
     */
    protected BaseDialogFragment getCurrentBaseDialogFragment() {
        if (getActivity() instanceof NewBaseActivity)
            return ((NewBaseActivity) getActivity()).getCurrentBaseDialogFragment();

        return null;
    }

    /**
     * Returns a drawable resource id: the business avatar for business profiles, otherwise the
     * generic user picture.
     */
    public int getIsSBImage(UserProfile userProfileSelected) {
        return MobileCredentialsUtils.isBusinessProfile(userProfileSelected) ? R.drawable.business_photo_avatar : R.drawable.ic_user_picture;
    }

    public Object getPageArgs() {
        return pageArgs;
    }

    /**
     * Reads the serialized "page_data" argument once and caches it; it returns null when no
     * arguments exist and setPageData was never called.
     */
    public PageData getPageData() {
        if (pageData == null && getArguments() != null) {
            pageData = (PageData) getArguments().getSerializable("page_data");
        }
        return pageData;
    }

    /**
     * Null when no page is set; a page without toolbar configs makes this throw.
     */
    public String getTitleCurrentPage() {
        NewApplicationPage applicationPage = getApplicationPage();
        if (applicationPage != null) {
            return applicationPage.getToolbarPageConfigs().getTitle();
        }
        return null;
    }

    /**
     * Maps three excluded ids to 0 and keeps the final element. For example, ids {5,
     * ACCOUNT_DETAILS_ID} give 0 and {ACCOUNT_DETAILS_ID, 5} give 5; a missing page or an empty
     * array gives 0.
     */
    public int getTransactionIdCurrentPage() {
        NewApplicationPage applicationPage = getApplicationPage();
        // Used as a mutable holder because the lambda cannot assign a local variable; it starts at
        // 0.
        AtomicInteger transactionId = new AtomicInteger();
        if (applicationPage != null && applicationPage.getTransactionIds().length > 0) {
            // The last id wins; ids 1000007, 1000015 and 1000042 count as 0
            Arrays.stream(applicationPage.getTransactionIds()).forEach(trId ->
                    transactionId.set((trId == TransactionIDs.ACCOUNT_DETAILS_ID || trId == TransactionIDs.ACCOUNT_TRANSACTIONS_ID || trId == TransactionIDs.VIEW_ESTAMENTS_ID) ? 0 : trId));
        }
        return transactionId.get();
    }

    /**
     * Acts only for a NewBaseActivity host; a page the manager denies is replaced by the
     * restricted default page, and other hosts get no navigation at all.
     */
    protected void goToPage(ApplicationPageTag applicationPage) {
        if (getActivity() instanceof NewBaseActivity) {
            if (getApplicationPageManager().hasGeneralAccess(applicationPage)) {
                ((NewBaseActivity) getActivity()).goToFragment(applicationPage);
            } else {
                goToRestrictedDefaultPage(applicationPage);
            }
        }
    }

    /**
     * Same access check as the single-tag overload; pageArgs and cls reach goToFragment only when
     * access is granted.
     */
    protected void goToPage(ApplicationPageTag applicationPage, Object pageArgs, Class<?> cls) {
        if (getActivity() instanceof NewBaseActivity) {
            if (getApplicationPageManager().hasGeneralAccess(applicationPage)) {
                ((NewBaseActivity) getActivity()).goToFragment(applicationPage, pageArgs, cls);
            } else {
                goToRestrictedDefaultPage(applicationPage);
            }
        }
    }

    /**
     * Adds PageData to the forwarded arguments; a denied page still only gets the restricted page
     * with its title and navigation flag.
     */
    protected void goToPage(ApplicationPageTag applicationPage, Object pageArgs, Class<?> cls, PageData pageData) {
        if (getActivity() instanceof NewBaseActivity) {
            if (getApplicationPageManager().hasGeneralAccess(applicationPage)) {
                ((NewBaseActivity) getActivity()).goToFragment(applicationPage, pageArgs, cls, pageData);
            } else {
                goToRestrictedDefaultPage(applicationPage);
            }
        }

    }

    /**
     * The detach, destroy and backstack index flags are passed to goToFragment unchanged; this
     * class does not interpret them.
     */
    protected void goToPage(ApplicationPageTag applicationPage, boolean detach, boolean destroy, Integer backstackIndexFlag, Object pageArgs, Class<?> cls, PageData pageData) {
        if (getActivity() instanceof NewBaseActivity) {
            if (getApplicationPageManager().hasGeneralAccess(applicationPage)) {
                ((NewBaseActivity) getActivity()).goToFragment(applicationPage, detach, destroy, backstackIndexFlag, pageArgs, cls, pageData);
            } else {
                goToRestrictedDefaultPage(applicationPage);
            }
        }

    }

    /**
     * Builds arguments for the restricted page from the denied page's toolbar config: its title
     * and whether to hide the navigation icon. When the manager, page or config is missing, it
     * uses the default title and false.
     */
    public void goToRestrictedDefaultPage(ApplicationPageTag applicationPage) {
        String title = "";
        boolean hide = false;

        if (getApplicationPageManager() != null && getApplicationPageManager().getApplicationPage(applicationPage) != null &&
                getApplicationPageManager().getApplicationPage(applicationPage).getToolbarPageConfigs() != null) {
            title = getApplicationPageManager().getApplicationPage(applicationPage).getToolbarPageConfigs().getTitle();
            hide = getApplicationPageManager().getApplicationPage(applicationPage).getToolbarPageConfigs().isHideNavigationIcon();
        }


        // The restricted page is opened with a null class argument; the host resolves it from the
        // tag.
        RestrictedDefaultPageArgs restrictedPageArgs = new RestrictedDefaultPageArgs(title, hide);

        ((NewBaseActivity) getActivity()).goToFragment(ApplicationPageTag.RESTRICTED_DEFAULT_PAGE_TAG, restrictedPageArgs, null);

    }

    /**
     * Only a PrivateActivityWithNavigation host can select the dashboard; other hosts ignore the
     * call.
     */
    protected void gotoDashboard() {
        if (getActivity() != null) {
            if (getActivity() instanceof PrivateActivityWithNavigation)
                ((PrivateActivityWithNavigation) getActivity()).selectDashboard();
        }
    }

    /**
     * Empty hook run for action_add on the fragment chosen by onOptionsItemSelected.
     */
    public void handleAddSelect() {
    }

    /**
     * Empty hook; its menu item returns false after running, so the selection keeps propagating.
     */
    public void handleBranchList() {
    }

    /**
     * Empty hook for action_branch_map, which also returns false after running.
     */
    public void handleBranchMap() {
    }

    /**
     * Empty hook for action_close.
     */
    protected void handleCloseSelect() {

    }

    /**
     * Default for action_messages: opens the messages overview with no arguments or class, passing
     * the same access check as other pages.
     */
    protected void handleMessagesSelect() {
        NewBaseFragment.this.goToPage(ApplicationPageTag.GOTO_OVERVIEW_MESSAGES, null, null);
    }

    /**
     * Empty hook for action_search.
     */
    protected void handleSearchSelect() {
    }

    /**
     * Subclasses return the new list/timeline flag, which showListOrTimelineToolbarIcon stores in
     * isTimeLime; the default true keeps the list toggle visible.
     */
    protected boolean handleToggleListViewMode(MenuItem item) {
        return true;
    }

    /**
     * Uses the view cached by showAddContactOption when there is one; otherwise it looks the view
     * up in the top activity and does nothing if it is missing.
     */
    public void hideAddContactOption() {
        if (toolbarAddContact != null) {
            toolbarAddContact.setVisibility(View.GONE);
        } else {
            activity = MobileApplicationClass.getInstance().getTopActivity();
            if (activity != null && activity.findViewById(R.id.add_contact_iv) != null) {
                activity.findViewById(R.id.add_contact_iv).setVisibility(View.GONE);
            }
        }
    }

    /**
     * Same cache-then-lookup order as hideAddContactOption, for the add icon.
     */
    public void hideAddOption() {

        if (toolbarAdd != null) {
            toolbarAdd.setVisibility(View.GONE);
        } else {
            activity = MobileApplicationClass.getInstance().getTopActivity();
            if (activity != null && activity.findViewById(R.id.toolbar_add_iv) != null) {
                activity.findViewById(R.id.toolbar_add_iv).setVisibility(View.GONE);
            }
        }
    }

    /**
     * No-op when there is no top activity or its layout has no logo view.
     */
    public void hideInteracLogo() {
        activity = MobileApplicationClass.getInstance().getTopActivity();
        if (activity != null) {
            ImageView interacLogo = activity.findViewById(R.id.toolbar_interac_logo);
            if (interacLogo != null) {
                interacLogo.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Hides the soft keyboard for the focused view's window, then clears focus. It does nothing
     * when nothing has focus, and any exception is only logged.
     */
    protected void hideKeyboard() {
        try {
            if (getActivity() != null && getActivity().getCurrentFocus() != null) {
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), 0);
                getActivity().getCurrentFocus().clearFocus();
            }
        } catch (Exception e) {
            Log.e("BaseFragment", "Hide keyboard");
        }
    }

    /**
     * Replaces any click listener already on the view; a tap only hides the keyboard.
     */
    protected void hideKeyboardFromTouchView(View view) {
        if (view != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    hideKeyboard();
                }
            });
        }
    }


    /**
     * Assumes the top activity's layout contains toolbar_other_options_ll.
     */
    public void hideOtherOptions() {
        activity = MobileApplicationClass.getInstance().getTopActivity();
        if (activity != null) {
            activity.findViewById(R.id.toolbar_other_options_ll).setVisibility(View.GONE);
        }
    }

    /**
     * Assumes the top activity's layout contains toolbar_settings_ll.
     */
    public void hideSettings() {
        activity = MobileApplicationClass.getInstance().getTopActivity();
        if (activity != null) {
            activity.findViewById(R.id.toolbar_settings_ll).setVisibility(View.GONE);
        }
    }

    /**
     * Besides hiding the container, a NewBaseActivity host has setupToolbar(false) applied.
     */
    public void hideTitleContainer() {
        activity = MobileApplicationClass.getInstance().getTopActivity();
        if (activity != null) {
            activity.findViewById(R.id.toolbar_container).setVisibility(View.GONE);

            if (activity instanceof NewBaseActivity) {
                ((NewBaseActivity) activity).setupToolbar(false);
            }
        }
    }

    /**
     * False for any host other than NewBaseActivity; it decides which fragment manager the
     * floating-button methods use.
     */
    public boolean isDialogOpen() {
        if (getActivity() instanceof NewBaseActivity)
            return ((NewBaseActivity) getActivity()).isDialogOpen();

        return false;
    }

    /**
     * The listener consumes only the IME Done action, after hiding the keyboard; other actions
     * return false so the default editor handling still runs.
     */
    protected TextView.OnEditorActionListener keyboardDoneClickBehaviour() {
        return (textView, actionId, keyEvent) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                hideKeyboard();
                return true;
            }

            return false;
        };
    }

    /**
     * Only PrivateActivityWithNavigation hosts can navigate to the root.
     */
    public void navigateToRoot() {
        if (getActivity() instanceof PrivateActivityWithNavigation) {
            ((PrivateActivityWithNavigation) getActivity()).navigateToRoot();
        }
    }

    /**
     * Delegates to the NewBaseActivity host's own back navigation; other hosts ignore the call.
     */
    public void navigationGoBack() {
        if (getActivity() instanceof NewBaseActivity) {
            ((NewBaseActivity) getActivity()).goBack();
        }
    }

    /**
     * Base returns false; subclasses override it to supply their own result to whoever consults
     * it.
     */
    public boolean onBackPressed() {
        return false;
    }

    /**
     * Goes through the activity's back handling; requireActivity throws if the fragment is
     * detached.
     */
    public void onClickBackPressed() {
        requireActivity().onBackPressed();
    }

    /**
     * Restores the page config, picks up the host's toolbar and coordinator, and enables the
     * options menu so onPrepareOptionsMenu and onOptionsItemSelected run for this fragment.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (savedInstanceState != null) {
            // Only on recreation; a freshly created fragment relies on setApplicationPage having
            // been called.
            applicationPage = (NewApplicationPage) savedInstanceState.getSerializable(APPLICATION_PAGE_TAG);
        }

        if (getActivity() instanceof NewBaseActivity) {
            NewBaseActivity newBaseActivity = ((NewBaseActivity) getActivity());
            if (newBaseActivity != null) {
                toolbar = newBaseActivity.getToolbar();

                if (newBaseActivity.getBaseCoordinator() != null) {
                    baseCoordinator = newBaseActivity.getBaseCoordinator();
                    // Every fragment created under a host with a coordinator resets the bottom
                    // navigation to COMPLETE.
                    baseCoordinator.setBottomNavigationState(BaseCoordinator.BottomNavigationState.COMPLETE);
                }
            }
        }

        // Without this, neither onPrepareOptionsMenu nor onOptionsItemSelected is called for this
        // fragment.
        setHasOptionsMenu(true);
    }

    /**
     * When this fragment has no toolbar menu ids, the tap is routed to the last sibling in the
     * parent manager that has them. For example, with siblings [A without ids, B with ids, C with
     * ids], C's hooks run. Handled ids return true except the branch list and map items, which
     * return false.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int count;

        NewBaseFragment baseFragment = this;

        // The count is read once, while the fragment list is fetched again on each access in the
        // loop.
        count = getParentFragmentManager().getFragments().size();
        if (!containToolbarPages(baseFragment) && count > 0) {
            for (int i = 0; i < count; i++) {
                if (getParentFragmentManager().getFragments().get(i) instanceof NewBaseFragment && containToolbarPages((NewBaseFragment) getParentFragmentManager().getFragments().get(i))) {
                    // Later matches overwrite earlier ones, so the last matching sibling wins.
                    baseFragment = (NewBaseFragment) getParentFragmentManager().getFragments().get(i);
                }
            }
        }

        switch (item.getItemId()) {

            // Consumed with no action, as is action_options.
            case R.id.action_favourite:
                return true;

            case R.id.action_options:
                return true;

            case R.id.action_close:
                baseFragment.handleCloseSelect();
                return true;

            case R.id.action_messages:
                baseFragment.handleMessagesSelect();
                return true;

            case R.id.action_search:
                baseFragment.handleSearchSelect();
                return true;

            case R.id.action_add:
                baseFragment.handleAddSelect();
                return true;

            case R.id.action_view_timeline:
            case R.id.action_view_list:
                // The toggle only reacts when the resolved fragment is a
                // TransactionsHistoryFragment; otherwise the tap is still consumed.
                if (baseFragment instanceof TransactionsHistoryFragment) {
                    baseFragment.showListOrTimelineToolbarIcon(baseFragment.handleToggleListViewMode(item));
                }
                return true;

            // Returning false after the hook lets the selection continue to other handlers.
            case R.id.action_branch_list:
                baseFragment.handleBranchList();
                return false;

            case R.id.action_branch_map:
                baseFragment.handleBranchMap();
                return false;

            default:
                break;
        }

        // Unknown ids are reported as not handled.
        return false;
    }


    /**
     * Adjusts item visibility per fragment type; the menu must contain the referenced items, or
     * findItem returns null and the call throws.
     */
    @Override
    public void onPrepareOptionsMenu(@NonNull Menu menu) {
        super.onPrepareOptionsMenu(menu);


        if (this instanceof TransactionsHistoryFragment) {
            // For example, with isTimeLime true the timeline item is hidden and the list item is
            // shown.
            menu.findItem(R.id.action_view_timeline).setVisible(!isTimeLime);
            menu.findItem(R.id.action_view_list).setVisible(isTimeLime);
        } else if (this instanceof MessagesNewReplyMessageFragment) {
            // A reply screen hides both the close and search actions.
            menu.findItem(R.id.action_close).setVisible(false);
            menu.findItem(R.id.action_search).setVisible(false);
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // Stores the page config so onCreate can restore it after the fragment is recreated.
        outState.putSerializable(APPLICATION_PAGE_TAG, applicationPage);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // With accessibility enabled, send a focus event to each matching toolbar child.
        if (null != toolbar && AccessibilityUtils.isAccessibilityEnabled(requireContext())) {
            int count = toolbar.getChildCount();
            for (int i = 0; i < count; i++) {
                // Only toolbar children of type AppCompatImageButton get the focus event.
                if (null != toolbar.getChildAt(i) && (toolbar.getChildAt(i) instanceof AppCompatImageButton)) {
                    toolbar.getChildAt(i).sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
                }
            }
        }
    }

    /**
     * Shown in the manager that holds this fragment, under the tag "changeProfileDialog".
     */
    public void openChangeProfileScreen() {
        ChangeProfileDialogFragment.newInstance().show(getFragmentManager(), "changeProfileDialog");
    }

    /**
     * Keeps the toolbar's current background and text colors.
     */
    public void setActionBarTitle(String title) {
        setActionBarTitle(title, null, null);
    }

    /**
     * Sets the title on the top activity's toolbar and its title TextView and reports the screen
     * to Firebase Analytics through the host. Null or empty titles return before anything changes.
     * Null colors leave the current background or text color unchanged.
     */
    public void setActionBarTitle(String title, Integer backgroundColor, Integer textColor) {
        if(StringUtils2.isEmpty(title)){
            return;
        }

            // The e-statements title, and titles containing the e-transfer search title, keep
            // their case; every other title goes through capitalizeSentence with 2.
            if (!title.equalsIgnoreCase(getString(R.string.e_statements_view_title)) && !title.contains(getString(R.string.business_alerts_search_title_etransfer)))
                title = CeleroWordUtils.capitalizeSentence(title, 2);

        activity = MobileApplicationClass.getInstance().getTopActivity();

        ((NewBaseActivity) getActivity()).getFirebaseAnalytics().setCurrentScreen(getActivity(), title, getClass().getSimpleName());

        if (activity != null) {

            AutoResizeTextView toolbarTv = activity.findViewById(R.id.toolbar_title_tv);

            final Toolbar myToolbar = activity.findViewById(R.id.toolbar);

            if (myToolbar != null) {
                myToolbar.setTitle(title);
                // The content description mirrors the title so screen readers announce the new
                // screen name.
                myToolbar.setContentDescription(title);
                // When accessibility is on, the toolbar's image buttons get focus events again
                // after the title changes.
                if (AccessibilityUtils.isAccessibilityEnabled(requireContext())) {
                    int count = myToolbar.getChildCount();
                    for (int i = 0; i < count; i++) {
                        if (null != myToolbar.getChildAt(i) && (myToolbar.getChildAt(i) instanceof AppCompatImageButton)) {
                            myToolbar.getChildAt(i).sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
                        }
                    }
                }
                if (backgroundColor != null)
                    myToolbar.setBackgroundColor(backgroundColor);
            }

            if (toolbarTv != null) {
                // The size is reset to 20sp on every call, so each title starts from the same
                // size.
                toolbarTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
                toolbarTv.setText(title);
                toolbarTv.setContentDescription(title);
                if (textColor != null)
                    toolbarTv.setTextColor(textColor);
            }
        }
    }

    public void setApplicationPage(NewApplicationPage applicationPage) {
        this.applicationPage = applicationPage;
    }

    /**
     * Only NewBaseActivity hosts accept a custom navigation-icon listener.
     */
    protected void setCustomNavigationIconClickListener(View.OnClickListener listener) {
        if (getActivity() instanceof NewBaseActivity)
            ((NewBaseActivity) getActivity()).setCustomNavigationIconClickListener(listener);
    }

    protected void setCustomNavigationTitleClickListener(View.OnClickListener listener) {
        if (getActivity() instanceof NewBaseActivity)
            ((NewBaseActivity) getActivity()).setCustomNavigationTitleClickListener(listener);
    }

    /**
     * Restores the host's default navigation listener after a custom one was set.
     */
    protected void setDefaultNavigationClickListener() {
        if (getActivity() instanceof NewBaseActivity)
            ((NewBaseActivity) getActivity()).setDefaultNavigationClickListener();
    }

    public void setPageArgs(Object pageArgs) {
        this.pageArgs = pageArgs;
    }

    public void setPageData(PageData pageData) {
        this.pageData = pageData;
    }

    /**
     * Forwards collapsed-toolbar titles to the host.
     */
    public void setupCollapseTitles(SpannedString title, SpannedString subtitle) {
        if (getActivity() instanceof NewBaseActivity)
            ((PrivateActivityWithNavigation) getActivity()).setupCollapseTitles(title, subtitle);

    }

    /**
     * Forwards the child manager and fragment that the host uses to build the collapsing toolbar.
     */
    public void setupCollapseToolbar(FragmentManager childFragmentManager, NewBaseFragment collapseFragment) {
        if (getActivity() instanceof NewBaseActivity)
            ((PrivateActivityWithNavigation) getActivity()).setupCollapseToolbar(childFragmentManager, collapseFragment);
    }

    /**
     * Restores the standard toolbar with the white back icon, paints the status bar in the app
     * background color, and leaves fullscreen mode.
     */
    public void setupDefaultToolbar() {
        if (getActivity() != null && getActivity() instanceof NewBaseActivity) {
            ((NewBaseActivity) getActivity()).startToolbar(NewBaseActivity.ToolbarIcon.backWhite);
        }
        if (getActivity() != null) {
            Window window = getActivity().getWindow();
            window.setStatusBarColor(getActivity().getColor(R.color.appBackgroundColor));
            // Clear the light status bar flag and keep the other system UI flags.
            int flags = window.getDecorView().getSystemUiVisibility();
            // Clears only the light-status-bar bit. For example, flags 0x2400 become 0x0400, since
            // that bit is 0x2000.
            int newFlags = flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            window.getDecorView().setSystemUiVisibility(newFlags);
            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    /**
     * Caches the view for hideAddContactOption and attaches the caller's listener and an
     * accessibility description.
     */
    public void showAddContactOption(View.OnClickListener onClickListener) {
        activity = MobileApplicationClass.getInstance().getTopActivity();
        if (activity != null) {

            toolbarAddContact = activity.findViewById(R.id.add_contact_iv);
            toolbarAddContact.setVisibility(View.VISIBLE);
            toolbarAddContact.setContentDescription(getResources().getString(R.string.etransfer_accessibility_add_contact));
            toolbarAddContact.setOnClickListener(onClickListener);
        }
    }

    /**
     * Caches the add icon only when the top activity's layout contains it; otherwise it does
     * nothing.
     */
    public void showAddOption(View.OnClickListener onClickListener) {
        activity = MobileApplicationClass.getInstance().getTopActivity();
        if (activity != null && activity.findViewById(R.id.toolbar_add_iv) != null) {

            toolbarAdd = activity.findViewById(R.id.toolbar_add_iv);
            toolbarAdd.setVisibility(View.VISIBLE);
            toolbarAdd.setContentDescription(getResources().getString(R.string.etransfer_accessibility_add_option));
            toolbarAdd.setOnClickListener(onClickListener);
        }
    }

    /**
     * Shown in the child manager. The dialog is kept in a local variable only, so clearMessages
     * cannot reach it, and existing alerts are not cleared first.
     */
    protected void showAlertWithOneButton(String message, String secondMessage, AlertButtonObject buttonData, int dialogLayout, boolean animationFlag) {

        AlertDialogFragment ebkAlertView = AlertDialogFragment.newInstance(dialogLayout);
        ebkAlertView.firstMessage = new DialogMessage(message);
        ebkAlertView.secondMessage = new DialogMessage(secondMessage);

        ebkAlertView.firstButtonData = buttonData;
        ebkAlertView.visibleFlag = animationFlag;

        ebkAlertView.show(getChildFragmentManager(), AlertDialogFragment.TAG);
    }

    /**
     * Passes -1, which leaves the first message's text style unset.
     */
    protected void showAlertWithTwoButtons(String message, String secondMessage, AlertButtonObject buttonOneData, AlertButtonObject buttonTwoData, int dialogLayout, boolean animationFlag) {
        showAlertWithTwoButtons(message, secondMessage, buttonOneData, buttonTwoData, dialogLayout, animationFlag, -1);
    }

    /**
     * Clears both shared alerts, then stores the new dialog in the static field so a later
     * clearMessages can dismiss it.
     */
    protected void showAlertWithTwoButtons(String message, String secondMessage, AlertButtonObject buttonOneData, AlertButtonObject buttonTwoData, int dialogLayout, boolean animationFlag, int orientation) {
        clearMessages();

        ebkAlertView = AlertDialogFragment.newInstance(dialogLayout);
        ebkAlertView.firstMessage = new DialogMessage(message);
        // Any value other than -1 is passed to setTextStyle as given.
        if(orientation != -1)
            ebkAlertView.firstMessage.setTextStyle(orientation);
        ebkAlertView.secondMessage = new DialogMessage(secondMessage);
        ebkAlertView.firstButtonData = buttonOneData;
        ebkAlertView.secondButtonData = buttonTwoData;
        ebkAlertView.visibleFlag = animationFlag;

        ebkAlertView.show(getChildFragmentManager(), AlertDialogFragment.TAG);
    }

    /**
     * Forwards to the host with null as the second argument; non-NewBaseActivity hosts show
     * nothing.
     */
    protected void showDialogFragment(ApplicationPageTag dialogPageTag, Object pageArgs, Class<?> showingClass) {
        if (getActivity() instanceof NewBaseActivity) {
            ((NewBaseActivity) getActivity()).showDialogFragment(dialogPageTag, null, pageArgs, showingClass);
        }
    }

    /**
     * Replaces the shared top alert with an error alert in the parent fragment manager, while the
     * success and warning variants use the child manager. An error code of "1009" swaps the
     * content for the no-network string. Exceptions are logged and not rethrown.
     */
    public void showDialogTopErrorMessage(String content, ErrorObj error) {
        try {
            if (topAlertView != null)
                topAlertView.dismiss();

            if (error != null && StringUtils2.isNotEmpty(error.getCode()) && "1009".equals(error.getCode())) {
                content = getResources().getString(R.string.error_no_network);
            }
            topAlertView = TopAlertView.createTopAlert(TopAlertView.TopAlertType.ERROR.id(), FormatterUtils.formatTopDialogMessageAppearance(content));
            topAlertView.show(getParentFragmentManager(), TopAlertView.TAG);
        } catch (Exception e) {
            Log.e(BaseDialogFragment.TAG, e.toString());
        }
    }

    /**
     * The alert uses a plain TopAlertTextObject and lives only in a local variable, so the shared
     * alert is neither dismissed nor replaced.
     */
    protected void showDialogTopErrorMessageNoTitle(String content, ErrorObj error) {
        if (error != null && StringUtils2.isNotEmpty(error.getCode()) && "1009".equals(error.getCode())) {
            content = getResources().getString(R.string.error_no_network);
        }
        TopAlertView topAlertView = TopAlertView.createTopAlert(TopAlertView.TopAlertType.ERROR.id(), new TopAlertTextObject(content));
        topAlertView.show(getChildFragmentManager(), TopAlertView.TAG);
    }

    /**
     * Wraps the work in increment and decrement calls on the idling resource. A visible alert
     * already showing the same text, ignoring case, is kept and the method returns early. For
     * example, "Saved" while "saved" is on screen shows nothing new.
     */
    public void showDialogTopSuccessMessage(String content) {
        UriIdlingResource.getUriIdlingResource().increment(getClass());

        System.out.println(this);
        if (topAlertView != null) {

            if (topAlertView.isVisible() && StringUtils2.isNotEmpty(content)
                    && content.equalsIgnoreCase(topAlertView.mMessageInfo.getTextContent())) {
                return;
            }
            topAlertView.dismiss();
        }
        topAlertView = TopAlertView.createTopAlert(TopAlertView.TopAlertType.SUCCESS.id(), FormatterUtils.formatTopDialogMessageAppearance(content));
        topAlertView.show(getChildFragmentManager(), TopAlertView.TAG);

        UriIdlingResource.getUriIdlingResource().decrement(getClass());
    }

    /**
     * Same as showDialogTopSuccessMessage, but without the duplicate-text check or the
     * idling-resource calls.
     */
    public void showDialogTopSuccessMessageNoTitle(String content) {
        if (topAlertView != null)
            topAlertView.dismiss();

        topAlertView = TopAlertView.createTopAlert(TopAlertView.TopAlertType.SUCCESS.id(), FormatterUtils.formatTopDialogMessageAppearance(content));
        topAlertView.show(getChildFragmentManager(), TopAlertView.TAG);
    }

    /**
     * Clears both shared alerts first; the warning then becomes the shared top alert.
     */
    protected void showDialogTopWarningMessage(String content) {

        clearMessages();

        topAlertView = TopAlertView.createTopAlert(TopAlertView.TopAlertType.WARNING.id(), new TopAlertTextObject(content));
        topAlertView.show(getChildFragmentManager(), TopAlertView.TAG);
    }

    /**
     * Not stored in the shared field, so it can appear alongside the current top alert and
     * clearMessages cannot dismiss it.
     */
    public void showDialogTopWarningMessageNoTitle(String content) {
        TopAlertView topAlertView = TopAlertView.createTopAlert(TopAlertView.TopAlertType.WARNING.id(), new TopAlertTextObject(content));
        topAlertView.show(getChildFragmentManager(), TopAlertView.TAG);
    }

    /**
     * Fills the empty-view layout inside the given view with the error icon, the generic alert
     * title, the message and a visible tap-to-retry label; every referenced id must exist in that
     * view.
     */
    public void showErrorMessage(View view, String errorMessage) {
        view.findViewById(R.id.empty_view).setVisibility(View.VISIBLE);

        ImageView icon = view.findViewById(R.id.empty_view_iv);
        icon.setVisibility(View.VISIBLE);
        icon.setImageResource(R.drawable.warning_error);

        TextView title = view.findViewById(R.id.empty_view_text_title);
        title.setVisibility(View.VISIBLE);
        title.setText(getResources().getString(R.string.general_alert));

        ((TextView) view.findViewById(R.id.empty_view_text)).setText(errorMessage);
        ((TextView) view.findViewById(R.id.empty_view_tap_to_retry)).setVisibility(View.VISIBLE);
    }

    /**
     * Builds a state view with the error animation and the try-again description, with try-again
     * shown; the listener is attached only when non-null.
     */
    protected void showErrorState(int errorMessageId, @Nullable StateClickListener stateClickListener) {
        IconInfo iconInfo = new IconInfo(FileUtils.getJsonAnimation("error-animation"),
                R.dimen.animatedErrorIconSize, R.dimen.animatedErrorIconSize);
        StateViewInfo stateViewInfo = new StateViewInfo(iconInfo, errorMessageId, R.string.general_tryAgainDescription, true);

        if (stateClickListener != null) {
            stateViewInfo.setStateClickListener(stateClickListener);
        }

        showStateView(stateViewInfo);
    }

    /**
     * Like the two-argument version, but it also passes showManageClick to StateViewInfo.
     */
    protected void showErrorState(int errorMessageId, @Nullable StateClickListener stateClickListener, boolean showManageClick) {
        IconInfo iconInfo = new IconInfo(FileUtils.getJsonAnimation("error-animation"),
                R.dimen.animatedErrorIconSize, R.dimen.animatedErrorIconSize);
        StateViewInfo stateViewInfo = new StateViewInfo(iconInfo, errorMessageId, R.string.general_tryAgainDescription, true, showManageClick);

        if (stateClickListener != null) {
            stateViewInfo.setStateClickListener(stateClickListener);
        }

        showStateView(stateViewInfo);
    }

    /**
     * The caller decides both whether try-again is shown and whether the manage click is enabled.
     */
    protected void showErrorState(int errorMessageId, @Nullable StateClickListener stateClickListener, boolean showManageClick, boolean showTryAgain) {
        IconInfo iconInfo = new IconInfo(FileUtils.getJsonAnimation("error-animation"),
                R.dimen.animatedErrorIconSize, R.dimen.animatedErrorIconSize);
        StateViewInfo stateViewInfo = new StateViewInfo(iconInfo, errorMessageId, R.string.general_tryAgainDescription, showTryAgain, showManageClick);

        if (stateClickListener != null) {
            stateViewInfo.setStateClickListener(stateClickListener);
        }

        showStateView(stateViewInfo);
    }

    /**
     * Takes the message as text instead of a string resource id.
     */
    protected void showErrorState(String errorMessage, @Nullable StateClickListener stateClickListener) {
        IconInfo iconInfo = new IconInfo(FileUtils.getJsonAnimation("error-animation"),
                R.dimen.animatedErrorIconSize, R.dimen.animatedErrorIconSize);
        StateViewInfo stateViewInfo = new StateViewInfo(iconInfo, errorMessage, R.string.general_tryAgainDescription, true);

        if (stateClickListener != null) {
            stateViewInfo.setStateClickListener(stateClickListener);
        }

        showStateView(stateViewInfo);
    }

    /**
     * Clears any previous shortcuts, then puts the new manager into the shortcuts container when
     * the activity's layout has one. A hidden bottom navigation lowers the button margin to
     * general_margin_10, which cleanFloatingActionButton reverses. Exceptions are logged only.
     */
    protected void showFloatingActionButton(FloatingActionShortcutsManager floatingActionShortcutsManager) {
        try {
            if (getActivity() != null) {
                // Uses the same manager choice as cleanFloatingActionButton, so the clean step and
                // the replace act on the same manager.
                final FragmentManager fragmentManager = isDialogOpen() ? getParentFragmentManager() : getActivity().getSupportFragmentManager();

                cleanFloatingActionButton();

                if (getActivity().findViewById(R.id.floating_action_shortcuts_fl) != null) {
                    // Uses a plain commit, unlike the removal, so calling this after the state is
                    // saved throws and the exception is caught below.
                    fragmentManager.beginTransaction()
                            .replace(R.id.floating_action_shortcuts_fl, floatingActionShortcutsManager)
                            .commit();
                }
            }

            if (getActivity() instanceof PrivateActivityWithNavigation
                    && !((PrivateActivityWithNavigation) getActivity()).isBottomNavigationViewVisible()) {
                RelativeLayout.LayoutParams betweenSpacesParams = (RelativeLayout.LayoutParams) ((PrivateActivityWithNavigation) getActivity()).ralderelUiButton.getLayoutParams();
                betweenSpacesParams.bottomMargin = getResources().getDimensionPixelSize(R.dimen.general_margin_10);
                ((PrivateActivityWithNavigation) getActivity()).ralderelUiButton.setLayoutParams(betweenSpacesParams);
            }
        } catch (Exception e) {
            Log.e(BaseDialogFragment.TAG, e.toString());
        }
    }

    public void showInteracLogo() {
        activity = MobileApplicationClass.getInstance().getTopActivity();
        if (activity != null) {
            ImageView interacLogo = activity.findViewById(R.id.toolbar_interac_logo);
            if (interacLogo != null) {
                //Section to make Interac Logo accessible.
                interacLogo.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
                interacLogo.setFocusable(true);
                ViewCompat.setAccessibilityDelegate(interacLogo, new AccessibilityDelegateCompat() {
                    @Override
                    public void onInitializeAccessibilityNodeInfo(View
                                                                          view, AccessibilityNodeInfoCompat info) {
                        super.onInitializeAccessibilityNodeInfo(view, info);
                        info.setText(" ");
                        info.setContentDescription(getResources().getString(R.string.etransfer_accessibility_Interac_logo));
                    }
                });

                interacLogo.setVisibility(View.VISIBLE);
            }
        }
    }

    public void showMessageCancel() {
        // Yes goes back through the activity; No has no listener.
        View.OnClickListener positiveListener = v -> onClickBackPressed();

        CeleroDialogBuilder dialog = new CeleroDialogBuilder();
        dialog.setMessage(getString(R.string.transaction_step_2_cancel_message));
        dialog.setPositiveButtonText(getString(R.string.general_yes));
        dialog.setPositiveListener(positiveListener);
        dialog.setNegativeButtonText(getString(R.string.general_no));
        dialog.build().show(getParentFragmentManager(), BaseDialogFragment.TAG);

    }

    public void showMessageErrorBack(String message, View.OnClickListener positiveListener) {
        String errorMessage;
        // A null or empty message falls back to the generic content-loading error string.
        errorMessage = StringUtils2.isNullOrEmpty(message) ? getString(R.string.umbraco_error_loading_content) : message;

        // Without a listener, the Back button triggers the activity's back press.
        if (positiveListener == null) {
            positiveListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getActivity().onBackPressed();
                }
            };
        }
        // Only the Back button gets a label; the three true flags are passed through to
        // CeleroDialogBuilder unchanged.
        CeleroDialogBuilder dialog = new CeleroDialogBuilder(
                "",
                errorMessage,
                null,
                getString(R.string.general_back),
                null,
                positiveListener,
                true,
                true,
                true);

        dialog.build().show(getFragmentManager(), BaseDialogFragment.TAG);
    }

    /**
     * Like showMessageErrorBack, but it adds a Retry button wired to neutralListener and passes
     * different flags to the builder.
     */
    public void showMessageErrorRetryOrBack(String message, View.OnClickListener positiveListener, View.OnClickListener neutralListener) {

        String errorMessage;
        errorMessage = StringUtils2.isNullOrEmpty(message) ? getString(R.string.umbraco_error_loading_content) : message;

        if (positiveListener == null) {
            positiveListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getActivity().onBackPressed();
                }
            };
        }
        CeleroDialogBuilder dialog = new CeleroDialogBuilder(
                "",
                errorMessage,
                getString(R.string.error_retry),
                getString(R.string.general_back),
                neutralListener,
                positiveListener,
                true,
                false,
                false);

        dialog.build().show(getFragmentManager(), BaseDialogFragment.TAG);
    }

    /**
     * Assumes the top activity's layout contains toolbar_other_options_ll.
     */
    public void showOtherOptions() {
        activity = MobileApplicationClass.getInstance().getTopActivity();
        if (activity != null) {
            activity.findViewById(R.id.toolbar_other_options_ll).setVisibility(View.VISIBLE);
        }
    }

    public void showSettings() {
        activity = MobileApplicationClass.getInstance().getTopActivity();
        if (activity != null) {
            activity.findViewById(R.id.toolbar_settings_ll).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Uses R.id.stateHandling, the container that cleanStateView clears.
     */
    protected void showStateView(StateViewInfo stateViewInfo) {
        showStateView(stateViewInfo, R.id.stateHandling);
    }

    /**
     * replace leaves at most one state fragment in the container, in this fragment's child
     * manager.
     */
    protected void showStateView(StateViewInfo stateViewInfo, int containerViewId) {
        FragmentManager fragmentManager = getChildFragmentManager();

        StateHandlingViewFragment stateHandlingViewFragment = StateHandlingViewFragment.newInstance(stateViewInfo);

        fragmentManager.beginTransaction().replace(containerViewId, stateHandlingViewFragment).commit();
    }


    /**
     * The empty title leaves the title text untouched.
     */
    public void showWarningMessage(View view, String warningMessage) {
        showWarningMessage(view, warningMessage, "");
    }


    /**
     * A non-empty title only switches on the generic alert title text; the tap-to-retry label is
     * hidden.
     */
    public void showWarningMessage(View view, String warningMessage, String title) {
        view.findViewById(R.id.empty_view).setVisibility(View.VISIBLE);
        ((ImageView) view.findViewById(R.id.empty_view_iv)).setImageResource(R.drawable.warning_alert);
        if (StringUtils2.isNotEmpty(title)) {
            ((TextView) view.findViewById(R.id.empty_view_text_title)).setText(getResources().getString(R.string.general_alert));
        }
        ((TextView) view.findViewById(R.id.empty_view_text)).setText(warningMessage);
        ((TextView) view.findViewById(R.id.empty_view_tap_to_retry)).setVisibility(View.GONE);
    }

    /**
     * Only the message is set; the icon and title views keep whatever they showed before.
     */
    public void showWarningMessageWithoutTitleAndIcon(View
                                                              view, String warningMessage) {
        view.findViewById(R.id.empty_view).setVisibility(View.VISIBLE);
        ((TextView) view.findViewById(R.id.empty_view_text)).setText(warningMessage);
        ((TextView) view.findViewById(R.id.empty_view_tap_to_retry)).setVisibility(View.GONE);

    }

    /**
     * Asks a NewBaseActivity host to rebuild its toolbar menu for the current fragment.
     */
    public void updateToolbarMenuForExistingFragment() {
        if (getActivity() instanceof NewBaseActivity) {
            ((NewBaseActivity) getActivity()).updateToolbarMenuForExistingFragment();
        }
    }

    /**
     * Returns true when the session has an Interac profile. Otherwise it returns false after
     * swapping the main content for the no-profile view, styling its description, linking it to
     * the profile page, and showing the logo disclaimer when provided. A null profile flag counts
     * as no profile.
     */
    public boolean validateHasInteracProfile(View view, ETransfersBaseManager etransferBaseManager) {
        if (MobileSessionInformation.getSingleton().hasInteracProfile() == null ||
                !MobileSessionInformation.getSingleton().hasInteracProfile()) {
            view.findViewById(R.id.main_content).setVisibility(View.GONE);
            view.findViewById(R.id.etransfer_empty_view_no_profile).setVisibility(View.VISIBLE);

            TextView disclaimerLabelNoProfilePage =
                    view.findViewById(R.id.etransfer_empty_view_no_profile).findViewById(R.id.no_profile_empty_view_description);

            String firstPart = getString(R.string.etransfers_empty_view_no_profile_description);
            String colorTxt = getString(R.string.etransfers_empty_view_no_profile_description_to_color);
            String italicTxt = getString(R.string.etransfers_empty_view_no_profile_description_to_italic);
            
            SpannableString content = new SpannableString(firstPart);
            int start, end;

            //Color
            {
                // The span covers the first occurrence of the substring. For example, "profile"
                // inside "Set up your profile now" gives start 12 and end 19.
                start = firstPart.indexOf(colorTxt);
                end = start + colorTxt.length();

                // With SPAN_EXCLUSIVE_INCLUSIVE, text later inserted at the end of the range also
                // takes the color.
                content.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorTertiary)), start, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            }

            //Italic
            {
                start = firstPart.indexOf(italicTxt);
                end = start + italicTxt.length();

                // The italic span uses flags 0, after locating its substring the same way as the
                // color span.
                content.setSpan(new StyleSpan(Typeface.ITALIC), start, end, 0);
            }
            disclaimerLabelNoProfilePage.setText(content);

            // Tapping the description opens the e-transfer profile page directly, without the
            // access check in goToPage.
            disclaimerLabelNoProfilePage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((NewBaseActivity) getActivity()).goToFragment(ApplicationPageTag.GOTO_E_TRANSFERS_PROFILE);
                }
            });

            if (etransferBaseManager != null &&
                    StringUtils2.isNotEmpty(etransferBaseManager.getLogoDisclaimer())) {

                TextView logoDisclaimer =
                        view.findViewById(R.id.etransfer_empty_view_no_profile).findViewById(R.id.no_profile_interac_logo_disclaimer);
                // The disclaimer is treated as HTML and rendered with Html.fromHtml.
                logoDisclaimer.setText(Html.fromHtml(etransferBaseManager.getLogoDisclaimer()));

            }

            return false;
        }

        return true;
    }

}
