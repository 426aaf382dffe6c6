/*
 * Base activity that screens build on: on create it restores session information, tints the status
 * bar, registers itself as the application's top activity and starts API Guard initialization.
 * Navigation goes through the protected BaseCoordinator and ApplicationPageManager fields, which
 * this class reads but never assigns; each goToFragment variant pushes a page tag onto the
 * coordinator and then drops any custom toolbar navigation listener. Toolbars are built either by
 * inflating a layout into the coordinator layout or through an EbToolbar. One BaseDialogFragment
 * at a time is tracked for dialog pages. Alerts, a top error banner and Firebase screen reporting
 * are offered to subclasses, and static flags are shared by every instance.
 */
package ca.com.melvono.celero.newbase;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;

import alert.AlertButtonObject;
import alert.AlertDialogFragment;
import alert.DialogMessage;

import ca.com.melvono.celero.BaseDialogFragment;
import ca.com.melvono.celero.MobileApplicationClass;
import ca.com.melvono.celero.R;
import ca.com.melvono.celero.components.topAlert.TopAlertView;
import ca.com.melvono.celero.configs.ProductView;
import ca.com.melvono.celero.controller.AutoResizeTextView;
import ca.com.melvono.celero.interfaces.ToolbarOptionSelectedInterface;
import ca.com.melvono.celero.newbase.application.ApplicationPageManager;
import ca.com.melvono.celero.newbase.application.ApplicationPageTag;
import ca.com.melvono.celero.newbase.components.roundToolbar.EbToolbar;
import ca.com.melvono.celero.newbase.pvt.restrictedDefaultPage.RestrictedDefaultPageArgs;
import ca.com.melvono.celero.objects.PageData;
import ca.com.melvono.celero.utils.FirebaseAnalitics;
import ca.com.melvono.celero.utils.FormatterUtils;

import com.apiguard3.APIGuard;
import com.obledor.android.core.CoreApplicationClass;
import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.utils.LogUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.Serializable;
import java.security.cert.Certificate;
import java.util.List;

import moxy.MvpAppCompatActivity;

import textutils.StringUtils2;

/**
 * Implements APIGuard.InitializationCallback so initApiGuard can pass this activity as the
 * receiver of the initialization, log and certificate callbacks below.
 */
public class NewBaseActivity extends MvpAppCompatActivity implements Serializable, APIGuard.InitializationCallback {

    private  static final String TAG = NewBaseActivity.class.getSimpleName();

    public static String INTERNAL_LINK_TAG = "INTERNAL_LINK_TAG";
    /**
     * Static, so shared by all instances: onPause sets it true, while onResume and onDestroy set
     * it false, so it reflects the latest of those events in any NewBaseActivity.
     */
    public static boolean isInBackground;
    /**
     * Process-wide switch that starts true; it is read through isCanCallServiceWidgets and written
     * through setCanCallServiceWidgets on any instance.
     */
    public static boolean canCallServiceWidgets = true;
    public ProductView mProductView;
    protected BaseCoordinator baseCoordinator;
    protected Toolbar toolbar;
    protected TabLayout tabLayout;
    protected AppBarLayout appBarLayout;
    protected ApplicationPageManager applicationPageManager;
    private BaseDialogFragment baseDialogFragment;
    private EbToolbar ebToolbar;
    /**
     * Gate checked in onSaveInstanceState before session information is written into the outgoing
     * bundle.
     */
    private static boolean isToSaveSessionInformation = true;
    private FirebaseAnalytics mFirebaseAnalytics;
    /**
     * Set by either setCustomNavigation method and cleared by setDefaultNavigationClickListener,
     * which the next goToFragment call triggers through checkAndSetNavigationClickListener.
     */
    private boolean isNavigationCustomListener = false;
    /**
     * Applied to toolbar children in updateToolbarMenuForExistingFragment; when null, passing it
     * there removes any click listener from those views.
     */
    private View.OnClickListener toolbarTitleClickListener;

    public static boolean isCanCallServiceWidgets() {
        return canCallServiceWidgets;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Fullscreen is cleared before anything else so that the status bar colored below is
        // shown.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        if (savedInstanceState != null) {
            // Session data is loaded before super.onCreate, so it is already in place when the
            // superclass performs its own creation with this bundle.
            SessionInformation.loadFromBundle(savedInstanceState);
        }
        super.onCreate(savedInstanceState);

        //enable firebase analytics
        mFirebaseAnalytics = getFirebaseAnalytics();

        NewBaseActivity.setStatusBarColor(this);
        mProductView = MobileApplicationClass.getInstance().getProductView();
        // onResume registers the activity again, so the application's top activity follows
        // whichever instance was last created or resumed.
        MobileApplicationClass.getInstance().setTopActivity(this);

        // API Guard is initialized on every creation, including recreation; its outcome arrives in
        // onInitializationSuccess or onInitializationFailure.
        initApiGuard();
    }

    /**
     * Static so any Activity can share the look: the status bar gets appBackgroundColor, and
     * LIGHT_STATUS_BAR switches the status bar icons to dark ones for contrast.
     */
    public static void setStatusBarColor(Activity activity) {
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(activity.getColor(R.color.appBackgroundColor));

        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    @TargetApi(21)
    public static void setStatusBarGradient(Activity activity) {
        Window window = activity.getWindow();
        Drawable background = activity.getResources().getDrawable(R.drawable.shape_obledor_gradient);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(activity.getResources().getColor(R.color.transparent));
        window.setBackgroundDrawable(background);
    }

    public void formatToolbarIcons() {
        try {
            // Each lookup assumes the view exists; a missing one throws, and the exception is
            // caught and logged. Steps after the failing view are then skipped, so the order of
            // these hides matters.
            Toolbar toolbar = findViewById(R.id.toolbar);
            // Right-to-left layouts get the mirrored gradient; left-to-right keeps whatever
            // background the layout defines.
            if (CoreApplicationClass.isRtl()) {
                toolbar.setBackground(ContextCompat.getDrawable(this, R.drawable.shape_rtl_obledor_gradient));
            }

            View toolbarVoice = findViewById(R.id.toolbar_voice_ll);
            toolbarVoice.setVisibility(View.GONE);

            View toolbarTopContainer = findViewById(R.id.toolbar_container);
            toolbarTopContainer.setVisibility(View.VISIBLE);

            View toolbarHistoricContainer = findViewById(R.id.toolbar_container_operations_historic);
            toolbarHistoricContainer.setVisibility(View.GONE);

            View toolbarSearchContainer = findViewById(R.id.toolbar_container_search);
            toolbarSearchContainer.setVisibility(View.GONE);

            View toolbarTransactions = findViewById(R.id.toolbar_container_transactions);
            toolbarTransactions.setVisibility(View.GONE);
        } catch (Exception ex) {
            LogUtils.e(TAG, "Error handling toolbar: " + ex.toString());
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Clearing the bundle wipes everything super just saved, including view and fragment
        // state, so the bundle ends up holding only the session information written next.
        outState.clear();
        if (isToSaveSessionInformation) {
            SessionInformation.writeToBundle(outState);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        NewBaseActivity.isInBackground = false;
        MobileApplicationClass.getInstance().setTopActivity(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        NewBaseActivity.isInBackground = true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        NewBaseActivity.isInBackground = false;
    }

    @Override
    public void onBackPressed() {
        // Back first asks the coordinator to pop; the activity finishes only when a coordinator
        // exists and popFragment returns false. With no coordinator, back presses are ignored.
        if (baseCoordinator != null && !baseCoordinator.popFragment(null))
            finish();
    }

    public void goBack() {
        // Unlike onBackPressed, there is no null check, and the popFragment result is ignored, so
        // the activity never finishes from here.
        baseCoordinator.popFragment(null);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu, menu);
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        if (baseCoordinator != null) {
            // The menu is refreshed for the fragment currently shown each time the options menu is
            // prepared.
            baseCoordinator.updateToolbarMenuForExistingFragment();
        }
        return true;
    }

    @Override
    public void checkCertificates(List<Certificate> certs, String info) {
    }

    @Override
    public void log(String message) {
        Log.d("#### SHAPE >>>>>> ", "log: sni" + message);
    }

    public void setActionBarTitle(String title) {
        // Analytics are reported with the title even when the layout has no toolbar_title_tv,
        // because only the text update below depends on the view.
        AutoResizeTextView toolbar_title_tv = findViewById(R.id.toolbar_title_tv);

        FirebaseAnalitics.sendEvent(getFirebaseAnalytics(), title);
        getFirebaseAnalytics().setCurrentScreen(this, title , getClass().getSimpleName());

        if (toolbar_title_tv != null) {
            // A fixed 18sp size is set on each call, overriding any size the auto-resizing view
            // had reached for a previous title.
            toolbar_title_tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            toolbar_title_tv.setText(title);
        }
    }

    public void setViewPagerTitle(String title) {
        // Unlike hideViewPagerTitle, this assumes view_pager_title exists in the current layout.
        TextView titleTV = findViewById(R.id.view_pager_title);
        titleTV.setText(title);
        titleTV.setVisibility(View.VISIBLE);
    }

    public void hideViewPagerTitle() {
        TextView titleTV = findViewById(R.id.view_pager_title);
        if (titleTV != null) {
            titleTV.setText(null);
            titleTV.setVisibility(View.GONE);
        }
    }

    /**
     * This function is used to initialize the apiguard.
     */
    public void initApiGuard() {
        // The raw resource and app id string are passed as they are, and this activity receives
        // the callbacks.
        APIGuard.getSharedInstance().initialize(getApplication(), this, R.raw.apiguard_v4_3_1, "APIGUARD_APP_ID");
    }

    @Override
    public void onInitializationSuccess() {
        Log.d("#### SHAPE >>>>>> ", "onInitializationSuccess");
    }

    @Override
    public void onInitializationFailure(String error) {
        Log.d("#### SHAPE >>>>>> ", "onInitializationFailure - " + error);
    }

    /**
     * When the page manager grants general access to the tag, the page is pushed with the deeplink
     * data. Otherwise the restricted default page is shown with operationNotPermittedMessage
     * through the three-argument goToFragment.
     */
    public void goToEtransferDeeplinkFragment(ApplicationPageTag etransferRequestMoneyFragment, Object deeplinkData, Class pageArgsClass, PageData pageData, String operationNotPermittedMessage) {
        ApplicationPageManager applicationPageManager = getApplicationPageManager();
        if (applicationPageManager.hasGeneralAccess(etransferRequestMoneyFragment)) {
            baseCoordinator.pushPageTag(null, etransferRequestMoneyFragment, true, false, null, deeplinkData, pageArgsClass, pageData);
            checkAndSetNavigationClickListener();
        } else {
            RestrictedDefaultPageArgs restrictedDefaultPageArgs = new RestrictedDefaultPageArgs(operationNotPermittedMessage, false);
            goToFragment(ApplicationPageTag.RESTRICTED_DEFAULT_PAGE_TAG, restrictedDefaultPageArgs, null);
        }
    }

    public void goToFragment(ApplicationPageTag pageTag, Object pageArgs, Class pageArgsClass, PageData pageData) {
        // Like the overloads below, this pushes with appendToBackstack true, resetPageStackData
        // false and no menu item id. The only difference between the overloads is which page
        // arguments they forward.
        baseCoordinator.pushPageTag(null, pageTag, true, false, null, pageArgs, pageArgsClass, pageData);
        checkAndSetNavigationClickListener();
    }

    public void goToFragment(ApplicationPageTag pageTag) {
        baseCoordinator.pushPageTag(null, pageTag, true, false, null, null, null, null);
        checkAndSetNavigationClickListener();
    }

    public void goToFragment(ApplicationPageTag pageTag, Object pageArgs, Class pageArgsClass) {
        baseCoordinator.pushPageTag(null, pageTag, true, false, null, pageArgs, pageArgsClass, null);
        checkAndSetNavigationClickListener();
    }

    /**
     * This is the only variant that lets the caller choose backstack, stack reset and menu item
     * id.
     */
    public void goToFragment(ApplicationPageTag pageTag, boolean appendToBackstack, boolean resetPageStackData, Integer menuItemId, Object pageArgs, Class pageArgsClass, PageData pageData) {
        baseCoordinator.pushPageTag(null, pageTag, appendToBackstack, resetPageStackData, menuItemId, pageArgs, pageArgsClass, pageData);
        checkAndSetNavigationClickListener();
    }

    public void hideKeyboard() {
        // Only when a view has focus
        if (getCurrentFocus() != null) {
            // The focus check above guards this step, because the window token is taken from the
            // focused view.
            InputMethodManager inputManager = (InputMethodManager)
                    getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

        }
    }

    public TabLayout getTabLayout() {
        return tabLayout;
    }

    public Toolbar getToolbar() {
        return toolbar;
    }

    public void setToolbarBackgroundColor(Integer color) {
        // This does nothing until the private startToolbar has created ebToolbar.
        if (ebToolbar != null) {
            ebToolbar.setToolbarBackgroundColor(color);
        }
    }

    public void setupToolbar(boolean value) {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(value);
        }
    }

    public void setCanCallServiceWidgets(boolean canCallServiceWidgets) {
        // An instance method that writes the static flag, so the change affects every activity and
        // every reader of isCanCallServiceWidgets.
        NewBaseActivity.canCallServiceWidgets = canCallServiceWidgets;
    }

    public void setCustomNavigationTitleClickListener(View.OnClickListener clickListener) {
        // The listener is only stored here; it reaches the toolbar views on the next
        // updateToolbarMenuForExistingFragment call.
        isNavigationCustomListener = true;
        toolbarTitleClickListener = clickListener;
    }

    public void setCustomNavigationIconClickListener(View.OnClickListener clickListener) {
        isNavigationCustomListener = true;
        // The listener is installed on the toolbar field at once, so toolbar must already be set.
        toolbar.setNavigationOnClickListener(clickListener);
    }

    private void checkAndSetNavigationClickListener(){
        // Custom listeners therefore last until the next goToFragment call, which restores back
        // navigation via setDefaultNavigationClickListener.
        if(isNavigationCustomListener){
            isNavigationCustomListener = false;
            setDefaultNavigationClickListener();
        }
    }

    public void setDefaultNavigationClickListener() {
        isNavigationCustomListener = false;
        toolbarTitleClickListener = null;
        // The default navigation icon action pops the coordinator stack through goBack, and it
        // does not finish the activity.
        toolbar.setNavigationOnClickListener(v -> {
            goBack();
        });
    }

    public enum ToolbarIcon {
        menu,
        backWhite,
        backBlack
    }

    /**
     * With isToolbarVisible false, the switch is skipped and no back icon is chosen, so the
     * backWhite argument has no effect.
     */
    public void startToolbarWithoutNavigation() {
        startToolbar(false, false, ToolbarIcon.backWhite, null, null);
    }

    public void startToolbar(boolean showMenu) {
        startToolbar(showMenu, null);
    }

    public void startToolbar(boolean showMenu, Drawable navigationIcon) {

        // The old toolbar is detached as the action bar before its view is removed and a fresh one
        // is inflated, so the support action bar never points at a removed view.
        setSupportActionBar(null);

        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) findViewById(R.id.activity_generic_main_layout_ll);

        Toolbar toolbarPreviousChild = findViewById(R.id.toolbar);

        if (toolbarPreviousChild != null) {
            coordinatorLayout.removeView(toolbarPreviousChild);
        }

        // The view is inflated with attachToRoot false and added to the coordinator layout only at
        // the end, after the action bar and icons are set up.
        final View toolbar = LayoutInflater.from(this).inflate(R.layout.toolbar, coordinatorLayout, false);
        Toolbar toolbarChild = (Toolbar) toolbar.findViewById(R.id.toolbar);

        setSupportActionBar(toolbarChild);

        // Both branches enable the up button. showMenu always uses the menu icon and ignores
        // navigationIcon, while the other branch falls back to the dark grey back icon and adds
        // the back accessibility description.
        if (getSupportActionBar() != null && showMenu) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            toolbarChild.setNavigationIcon(getResources().getDrawable(R.drawable.navbar_menu));
        } else if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            toolbarChild.setNavigationIcon(navigationIcon == null ? getResources().getDrawable(R.drawable.navbar_back_dark_grey) : navigationIcon);
            toolbarChild.setNavigationContentDescription(getResources().getString(R.string.accessibilityToolbar_backPressed));
        }

        coordinatorLayout.setBackgroundColor(getResources().getColor(R.color.transparent));

        coordinatorLayout.addView(toolbar);

    }

    public void startToolbar(ToolbarIcon toolbarIcon) {
        startToolbar(true, false, toolbarIcon, null, null);
    }

    public void startToolbar(ToolbarIcon toolbarIcon, View.OnClickListener clickListener) {
        startToolbar(true, false, toolbarIcon, null, clickListener);
    }

    /**
     * The icon and description are derived from toolbarIcon, any existing EbToolbar is reset, and
     * a new one is created and stored. For example, menu yields navbar_menu with the menu title as
     * its description, and backWhite yields navbar_back with the general back text.
     */
    private void startToolbar(boolean isToolbarVisible,
                              boolean toolbarWithoutContent,
                              ToolbarIcon toolbarIcon,
                              View.OnClickListener clickListenerForCustomTitle,
                              View.OnClickListener clickListenerForCustomLeftIcon) {
        Integer backIcon = null;
        String backDescription = getResources().getString(R.string.general_back);

        if (isToolbarVisible) {
            // backBlack falls through to default, which only breaks, so it keeps ic_navbar_back;
            // toolbarIcon must not be null when the toolbar is visible.
            switch (toolbarIcon) {
                case menu:
                    backIcon = R.drawable.navbar_menu;
                    backDescription = getResources().getString(R.string.tour_guide_menu_title);
                    break;
                case backWhite:
                    backIcon = R.drawable.navbar_back;
                    break;
                case backBlack:
                    backIcon = R.drawable.ic_navbar_back;
                default:
                    break;
            }
        }

        // The previous EbToolbar is reset with the new icon before the field is replaced.
        if (ebToolbar != null) {
            ebToolbar.resetToolbar(backIcon, backDescription);
        }

        ebToolbar = new EbToolbar(this, toolbarWithoutContent)
                .create(backIcon, backDescription);

        // Both listeners are optional; a null listener leaves that part of the new toolbar with
        // its defaults.
        if (clickListenerForCustomTitle != null) {
            ebToolbar.setupAddBackground(clickListenerForCustomTitle);
        }

        if (clickListenerForCustomLeftIcon != null) {
            ebToolbar.attachNavigationListener(clickListenerForCustomLeftIcon);
        }
    }


    public BaseCoordinator getBaseCoordinator() {
        return baseCoordinator;
    }

    public ApplicationPageManager getApplicationPageManager() {
        return applicationPageManager;
    }

    /**
     * The field is cleared after dismissing, so isDialogOpen and
     * updateToolbarMenuForExistingFragment fall back to the activity's coordinator.
     */
    public void closeBaseDialog() {
        if (baseDialogFragment != null) {
            baseDialogFragment.dismiss();
            baseDialogFragment = null;
        }
    }

    public BaseDialogFragment getCurrentBaseDialogFragment() {
        return baseDialogFragment;
    }

    /**
     * This returns true from showDialogFragment until closeBaseDialog runs.
     */
    public boolean isDialogOpen() {
        return baseDialogFragment != null;
    }

    public void updateToolbarMenuForExistingFragment() {
        // An open dialog that has its own coordinator takes the menu update; otherwise the
        // activity's coordinator is used, and it must be non-null here.
        if (baseDialogFragment != null && baseDialogFragment.getBaseCoordinator() != null) {
            if (baseDialogFragment != null && baseDialogFragment.getBaseCoordinator() != null) {
                baseDialogFragment.getBaseCoordinator().updateToolbarMenuForExistingFragment();
            }
        } else {
            baseCoordinator.updateToolbarMenuForExistingFragment();
        }
        // Toolbar children at positions 3 and 4 receive the stored listener only when they are
        // AppCompatTextView instances; any other child type, or a missing child, is left alone.
        if (toolbar.getChildAt(3) != null && toolbar.getChildAt(3) instanceof AppCompatTextView){
            toolbar.getChildAt(3).setOnClickListener(toolbarTitleClickListener);
        }
        if (toolbar.getChildAt(4) != null && toolbar.getChildAt(4) instanceof AppCompatTextView){
            toolbar.getChildAt(4).setOnClickListener(toolbarTitleClickListener);
        }
    }

    public void showDialogFragment(ApplicationPageTag pageTag, ToolbarOptionSelectedInterface toolbarOptionSelectedListener, Object data, Class pageArgsClass) {
        // Closing first keeps at most one tracked dialog, so the field always refers to the newest
        // one.
        closeBaseDialog();

        // The dialog shares this activity's page manager; its page args and args class are set
        // before show.
        baseDialogFragment = BaseDialogFragment.newInstance(pageTag, applicationPageManager, toolbarOptionSelectedListener);
        baseDialogFragment.setPageArgs(data);
        baseDialogFragment.setPageArgsClass(pageArgsClass);
        baseDialogFragment.show(getSupportFragmentManager(), BaseDialogFragment.TAG);
    }

    public void showAlertNoButtons(String title, String message, int tag, boolean flag) {
        // The alert's fields are filled in directly before show, and flag is copied into
        // visibleFlag.
        AlertDialogFragment alertDialogFragmentOneButton =
                AlertDialogFragment.newInstance(tag);
        alertDialogFragmentOneButton.firstMessage = new DialogMessage(title);
        alertDialogFragmentOneButton.secondMessage = new DialogMessage(message);
        alertDialogFragmentOneButton.visibleFlag = flag;
        alertDialogFragmentOneButton.show(getSupportFragmentManager(), AlertDialogFragment.TAG);
    }

    public void showAlertWithOneButton(String title, String message, AlertButtonObject button, int tag, boolean flag) {
        AlertDialogFragment alertDialogFragmentOneButton =
                AlertDialogFragment.newInstance(tag);
        alertDialogFragmentOneButton.firstMessage = new DialogMessage(title);
        alertDialogFragmentOneButton.secondMessage = new DialogMessage(message);
        alertDialogFragmentOneButton.firstButtonData = button;
        alertDialogFragmentOneButton.visibleFlag = flag;
        alertDialogFragmentOneButton.show(getSupportFragmentManager(), AlertDialogFragment.TAG);
    }

    public void showAlertWithTwoButtons(String title, String message, AlertButtonObject firtsButton, AlertButtonObject secondButton, int tag, boolean flag) {
        AlertDialogFragment alertDialogFragmentTwoButtons =
                AlertDialogFragment.newInstance(tag);
        alertDialogFragmentTwoButtons.firstMessage = new DialogMessage(title);
        // Fixed colors are applied to both messages and to both passed button objects, so the
        // caller's AlertButtonObject instances are modified and neither button may be null.
        alertDialogFragmentTwoButtons.firstMessage.setTextColor(R.color.colorBaseDark);
        alertDialogFragmentTwoButtons.secondMessage = new DialogMessage(message);
        alertDialogFragmentTwoButtons.secondMessage.setTextColor(R.color.colorBaseDark);
        alertDialogFragmentTwoButtons.firstButtonData = firtsButton;
        alertDialogFragmentTwoButtons.firstButtonData.setTextColor(R.color.colorTertiary);
        alertDialogFragmentTwoButtons.secondButtonData = secondButton;
        alertDialogFragmentTwoButtons.secondButtonData.setTextColor(R.color.product_light_grey);
        alertDialogFragmentTwoButtons.visibleFlag = flag;
        alertDialogFragmentTwoButtons.show(getSupportFragmentManager(), AlertDialogFragment.TAG);
    }

    public void showDialogTopErrorMessage(String message, ErrorObj errorObj) {
        // The message is chosen by error code: with code "1009" the no-network string is shown
        // instead of message; with a null error object or any other code, message is used
        // unchanged.
        String messageToShow = (errorObj != null && StringUtils2.isNotEmpty(errorObj.getCode())
                && "1009".equals(errorObj.getCode())) ? getResources().getString(R.string.error_no_network) : message;

        TopAlertView topAlertView = TopAlertView.createTopAlert(TopAlertView.TopAlertType.ERROR.id(),
                FormatterUtils.formatTopDialogMessageAppearance(messageToShow));
        topAlertView.show(getSupportFragmentManager(), TopAlertView.TAG);
    }

    public FirebaseAnalytics getFirebaseAnalytics() {

        // The instance cached in onCreate is returned when present; before that, each call fetches
        // FirebaseAnalytics.getInstance without caching it.
        return mFirebaseAnalytics == null ? FirebaseAnalytics.getInstance(this) : mFirebaseAnalytics;
    }
}
