/*
 * Drives the signed-in dashboard screen. onCreateView fires three presenter requests (dashboard
 * state, new-message count and customer picture), all tagged with COMPONENT_TAG, and the View
 * callbacks apply their results as they arrive. A successful setup builds the product slider and
 * the widget list. The counter callbacks store the count in SessionInformation and invalidate the
 * options menu. The image callbacks turn the picture into a rounded bitmap and record it in
 * SessionInformation and CustomLogin. onResume rebuilds the toolbar's title, subtitle and profile
 * icon each time. The customerImageUpdated flag gates the base toolbar-menu rebuild, and the
 * lifecycle methods switch the status bar's light-icon flag off and back on.
 */
package ca.com.melvono.celero.newbase.pvt.dashboard;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Bundle;
import android.text.SpannedString;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import ca.com.melvono.celero.MobileApplicationClass;
import ca.com.melvono.celero.R;
import ca.com.melvono.celero.components.CeleroDialogBuilder;
import ca.com.melvono.celero.controller.SuperRelativeLayout;
import ca.com.melvono.celero.newbase.NewBaseFragment;
import ca.com.melvono.celero.newbase.application.ApplicationPageTag;
import ca.com.melvono.celero.newbase.application.NewApplicationPage;
import ca.com.melvono.celero.newbase.components.campaigns.CampaignPosition;
import ca.com.melvono.celero.newbase.components.campaigns.modal.ModalCampaignManagerFragment;
import ca.com.melvono.celero.newbase.pvt.dashboard.widgets.DashboardWidget;
import ca.com.melvono.celero.newbase.pvt.dashboard.widgets.DashboardWidgetAdapter;
import ca.com.melvono.celero.newbase.pvt.dashboard.widgets.enhancedMessages.EnhancedMessagesDashboardWidget;
import ca.com.melvono.celero.newbase.pvt.dashboard.widgets.favourites.FavouritesDashboardWidget;
import ca.com.melvono.celero.newbase.pvt.dashboard.widgets.firstAccess.DashboardFirstAccessWidget;
import ca.com.melvono.celero.newbase.pvt.dashboard.widgets.latestTransactions.LatestTransactionsDashboardWidget;
import ca.com.melvono.celero.newbase.pvt.dashboard.widgets.productsList.AccountListActionsDashboardWidget;
import ca.com.melvono.celero.newbase.toolbar.ToolbarHelper;
import ca.com.melvono.celero.newbase.toolbar.ToolbarTitleType;
import ca.com.melvono.celero.newbase.utils.BitmapUtils;
import ca.com.melvono.celero.pvt.products.CustomerProductsEnum;
import ca.com.melvono.celero.utils.FormatterUtils;
import ca.com.melvono.celero.utils.MobileCredentialsUtils;
import ca.com.melvono.celero.utils.MobileSessionInformation;

import com.obledor.android.core.features.presenters.customerImage.CustomerImagePresenter;
import com.obledor.android.core.features.presenters.dashboard.DashboardSetupPresenter;
import com.obledor.android.core.features.presenters.messagesCounter.MessagesCounterPresenter;
import com.obledor.android.core.features.views.customerImage.CustomerImageView;
import com.obledor.android.core.features.views.dashboard.DashboardSetupView;
import com.obledor.android.core.features.views.messagesCounter.MessagesCounterView;
import com.obledor.android.core.model.database.CustomLogin;
import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.input.productSubscription.ProductPendingProcessesInput;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.voiceNavigation.VoiceNavigationResult;
import com.obledor.android.core.model.network.response.generic.ResponseBase64;
import com.obledor.android.core.model.network.response.messages.ResponseMessageNewCount;
import com.obledor.android.core.model.output.productSubscription.ProductPendingProcessesListOutput;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import biometric.BiometricHelper;

import moxy.presenter.InjectPresenter;

import textutils.StringUtils2;

public class NewDashboardFragment extends NewBaseFragment implements MessagesCounterView,
        DashboardSetupView, CustomerImageView {

    /**
     * Used as the fragment tag when the fingerprint suggestion dialog is shown.
     */
    static final String TAG = "NewDashboardFragment";
    /**
     * Derived from the class object, so every instance of this fragment sends the same tag with
     * its presenter inputs.
     */
    private static final Integer COMPONENT_TAG = NewDashboardFragment.class.hashCode();

    public static String VOICE_RESULT_INTENT_FILTER = "voiceResultIntentFilter";

    /**
     * Filled through NewDashboardFragment$$PresentersBinder; the same holds for the two presenters
     * below.
     */
    @InjectPresenter
    MessagesCounterPresenter messagesCounterPresenter;
    @InjectPresenter
    DashboardSetupPresenter dashboardPresenter;
    @InjectPresenter
    CustomerImagePresenter customerImagePresenter;

    /**
     * Set in onCreateView to the application context, not the activity. It is used for resources
     * and for decoding the default avatar.
     */
    private Context context;
    private SuperRelativeLayout rootView;
    private ToolbarHelper toolbarHelper;

    private DashboardWidgetAdapter widgetsAdapter;

    /**
     * Built once, when the fragment object is constructed, from the onboarding product id in
     * SessionInformation at that moment.
     */
    private final List<String> productIdsToAvoid
            = new ArrayList<>(Collections.singletonList(SessionInformation.getSingleton().getProductSubscriptionOnBoardingId()));

    private VoiceNavigationResult voiceNavigationResult;
    private BroadcastReceiver getVoiceResultBroadcastReceiver;

    /**
     * Lazily filled cache; see getDefaultIconProfile.
     */
    private Bitmap defaultIconProfile = null;

    /**
     * Set true only by onCustomerImageSuccess. It is cleared in onCreateView and after each base
     * menu rebuild.
     */
    private boolean customerImageUpdated = false;

    /**
     * Rescales the session picture on every call into a square of dashboardToolbarIconSize pixels,
     * filtering enabled. The default avatar is returned at whatever size the drawable decodes to.
     * Needs context, so it can only run after onCreateView.
     */
    private Bitmap formatIconProfile() {
        return SessionInformation.getSingleton().getProfilePicture() != null
                ? Bitmap.createScaledBitmap(
                SessionInformation.getSingleton().getProfilePicture(),
                context.getResources().getDimensionPixelSize(R.dimen.dashboardToolbarIconSize),
                context.getResources().getDimensionPixelSize(R.dimen.dashboardToolbarIconSize),
                true
        )
                : getDefaultIconProfile();
    }

    private void getDashboardState() {
        // Sends an empty product list and COMPONENT_TAG. This method also serves as the retry
        // action given to showErrorState.
        ProductPendingProcessesInput input = new ProductPendingProcessesInput(new ArrayList<>(), null, null, null, null, COMPONENT_TAG, null, null);
        dashboardPresenter.getDashboardState(input);
    }

    /**
     * Decodes the avatar once and then returns the cached bitmap. The small-business flag is read
     * only on that first call, so a later change to it does not swap the icon.
     */
    private Bitmap getDefaultIconProfile() {
        if (defaultIconProfile == null) {
            int defaultIconDrawable = MobileSessionInformation.getSingleton().isSmallBusiness()
                    ? R.drawable.business_photo_avatar_really_small : R.drawable.ic_user_picture;

            defaultIconProfile = BitmapUtils.getBitmapFromDrawable(context, defaultIconDrawable);
        }

        return defaultIconProfile;
    }

    /**
     * Draws a filled rounded rectangle whose radii are half the width and half the height, which
     * gives an ellipse touching all four edges. The picture is then drawn with SRC_ATOP, so it
     * lands only where the ellipse made pixels opaque. The corners stay transparent because a new
     * ARGB_8888 bitmap starts fully cleared. For example, a 200x100 picture uses radii 100 and 50
     * and becomes a 200x100 ellipse, and a square picture becomes a circle.
     */
    private Bitmap getRoundedCroppedBitmap(Bitmap picture) {
        int widthLight = picture.getWidth();
        int heightLight = picture.getHeight();
        Bitmap canvasBitmap = Bitmap.createBitmap(picture.getWidth(),
                picture.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas cnvs = new Canvas(canvasBitmap);
        Paint paint = new Paint();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        // Integer halves, so an odd width such as 101 gives a radius of 50.
        int radiusX = widthLight / 2;
        int radiusY = heightLight / 2;
        cnvs.drawRoundRect((new RectF(new Rect(0, 0, widthLight, heightLight))), radiusX,
                radiusY, paint);
        paint = new Paint();
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP));
        cnvs.drawBitmap(picture, 0, 0, paint);
        return canvasBitmap;
    }

    public static NewDashboardFragment newInstance() {
        return new NewDashboardFragment();
    }

    private void setupWidgets(List<DashboardWidget> widgets) {
        // The widgets must be set on the adapter before setupWidgets lays them out into
        // widgets_container, using the child fragment manager.
        widgetsAdapter.setWidgets(widgets);
        widgetsAdapter.setupWidgets(getContext(), getChildFragmentManager(), rootView.findViewById(R.id.widgets_container));
    }

    @Override
    public void hideLoading() {
        this.rootView.hideLoadingView();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Clears only the light-status-bar bit and keeps every other visibility flag, so the
        // status bar icons draw light on this screen. onDestroyView turns the bit back on.
        if (getActivity() != null) {
            View decor = getActivity().getWindow().getDecorView();
            decor.setSystemUiVisibility(decor.getSystemUiVisibility() & (~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        MenuItem item = menu.findItem(R.id.action_messages);

        if (item != null && item.getActionView() != null) {
            // The custom action view takes the touch itself, so the click is forwarded here to the
            // normal menu-item handling.
            item.getActionView().setOnClickListener(view -> onOptionsItemSelected(item));
            if (SessionInformation.getSingleton().getMessagesCounter() != null) {
                Integer counter = SessionInformation.getSingleton().getMessagesCounter();
                // The count is prefixed to the accessibility text, so a count of 3 reads as "3"
                // followed by that string.
                item.getActionView().setContentDescription(counter + getString(R.string.accessibilityGeneral_countMessage));
            }
        }


    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        context = MobileApplicationClass.getInstance().getContext();
        // The cast requires the layout's root element to be a SuperRelativeLayout.
        rootView = (SuperRelativeLayout) inflater.inflate(R.layout.fragment_new_dashboard, container, false);

        widgetsAdapter = new DashboardWidgetAdapter();

        // toolbar comes from the base class. onPrepareOptionsMenu dereferences toolbarHelper
        // without a check, so it depends on this assignment having run.
        if (requireActivity().getWindow() != null) {
            toolbarHelper = new ToolbarHelper(toolbar, requireActivity().getWindow());
        }

        // Only on first login. With biometrics available the suggestion dialog is shown, and only
        // its "no" button clears the flag, so choosing "set" leaves it true and the prompt appears
        // again on the next onCreateView. Without biometrics the flag is cleared at once.
        if (SessionInformation.getSingleton().isFirstLogin()) {
            if (BiometricHelper.isBiometricAvailable())
                showFingerprintSuggestionAlert();
            else
                SessionInformation.getSingleton().setFirstLogin(false);
        }

        // All three requests below are asynchronous; their results come back through the View
        // callbacks further down.
        getDashboardState();

        //call MessagesCounter
        BaseInput baseInput = new BaseInput(COMPONENT_TAG, null);
        // The same BaseInput object is passed to both the counter request and the image request.
        messagesCounterPresenter.getMessagesNewCount(baseInput);

        //call Get Customer Image
        customerImagePresenter.getCustomerImage(baseInput);

        // Reset for the new view. It becomes true again only when the image response arrives.
        customerImageUpdated = false;

        // Check if campaigns were already shown once
        if (!SessionInformation.getSingleton().isHasPassedDashboardOnce()) {
            getChildFragmentManager().beginTransaction()
                    .replace(R.id.dashboard_modal_campaigns_fl, ModalCampaignManagerFragment.newInstance(CampaignPosition.DASHBOARD_POPUP))
                    .commit();
        }

        return rootView;
    }

    @Override
    public void onCustomerImageFailed(String error, ErrorObj errorObj) {
        // A missing customer name is stored as an empty string. This path does not set
        // customerImageUpdated, so no base menu rebuild follows a failure.
        CustomLogin.addNewUser(SessionInformation.getSingleton().getUsername(),
                SessionInformation.getSingleton().getCustomerName() != null
                        ? SessionInformation.getSingleton().getCustomerName() : "",
                getDefaultIconProfile(),
                null);
        CustomLogin.setPicture(getDefaultIconProfile());
        showDialogTopErrorMessageNoTitle(error, errorObj);
    }

    @Override
    public void onCustomerImageSuccess(ResponseBase64 responseBase64) {
        // There are three outcomes. A decodable image, with a customer name present, stores the
        // rounded picture. A null or empty result falls back to the default avatar and clears the
        // session picture. A non-empty result that does not decode, or a missing name, stores
        // nothing at all.
        if (responseBase64 != null && responseBase64.getBase64Result() != null
                && !responseBase64.getBase64Result().isEmpty()) {
            // Android's Base64.decode throws IllegalArgumentException on malformed input, and
            // BitmapFactory.decodeByteArray returns null for bytes it cannot read as an image.
            byte[] decodedString = Base64.decode(responseBase64.getBase64Result(), Base64.DEFAULT);
            if (decodedString != null) {
                Bitmap base64ToBitmap = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
                if (base64ToBitmap != null && SessionInformation.getSingleton() != null
                        && SessionInformation.getSingleton().getCustomerName() != null) {

                    // The full-size rounded bitmap goes into the session. The toolbar gets a
                    // scaled copy, and formatIconProfile scales the session copy again on each
                    // resume.
                    Bitmap mBitmap = getRoundedCroppedBitmap(base64ToBitmap);
                    SessionInformation.getSingleton().setProfilePicture(mBitmap);

                    applicationPage.getToolbarPageConfigs().setCustomNavigationIcon(
                            Bitmap.createScaledBitmap(mBitmap,
                                    context.getResources().getDimensionPixelSize(R.dimen.dashboardToolbarIconSize),
                                    context.getResources().getDimensionPixelSize(R.dimen.dashboardToolbarIconSize),
                                    true
                            )
                    );

                    CustomLogin.addNewUser(
                            SessionInformation.getSingleton().getUsername(),
                            SessionInformation.getSingleton().getCustomerName(),
                            mBitmap,
                            null);
                    CustomLogin.setPicture(mBitmap);
                }
            }
        } else {
            // Unlike the failure path, this passes the customer name through even when it is null.
            CustomLogin.addNewUser(
                    SessionInformation.getSingleton().getUsername(),
                    SessionInformation.getSingleton().getCustomerName(),
                    getDefaultIconProfile(),
                    null);
            CustomLogin.setPicture(getDefaultIconProfile());
            applicationPage.getToolbarPageConfigs().setCustomNavigationIcon(getDefaultIconProfile());
            SessionInformation.getSingleton().setProfilePicture(null);
        }

        // Set on every success, including the undecodable case, so the base menu rebuild that
        // follows always runs once.
        customerImageUpdated = true;
        updateToolbarMenuForExistingFragment();
    }

    @Override
    public void onDashboardSetupFailed() {
        hideLoading();
        // The retry action repeats the same dashboard-state request.
        showErrorState(R.string.error_generic_server_error_message, this::getDashboardState);
    }

    @Override
    public void onDashboardSetupSuccess(boolean hasCurrentAccount,
                                        boolean hasSavingsAccount,
                                        ProductPendingProcessesListOutput pendingActivationsList) {

        cleanStateView();
        // Seven product ids are always passed to the slider, whatever accounts the customer holds.
        // Only hasCurrentAccount is handed along with them.
        ArrayList<Integer> productIdList = new ArrayList<>(Arrays.asList(
                CustomerProductsEnum.CURRENT_ACCOUNT.getId(),
                CustomerProductsEnum.SAVING_ACCOUNT.getId(),
                CustomerProductsEnum.LOAN.getId(),
                CustomerProductsEnum.TERM_DEPOSIT.getId(),
                CustomerProductsEnum.POCKET_ACCOUNT.getId(),
                CustomerProductsEnum.INSURANCE_ACCOUNT.getId(),
                CustomerProductsEnum.SECURITIES_ACCOUNT.getId()
        ));

        NewHorizontalProductSliderFragment sliderFragment = NewHorizontalProductSliderFragment.newInstance();

        sliderFragment.setPageArgs(new NewHorizontalProductSliderFragment.HorizontalProductSliderArgsObject(productIdList, hasCurrentAccount));
        NewApplicationPage currentPage = applicationPage;

        // The color listener is attached only if the page and its toolbar configs exist now. The
        // lambda reads applicationPage again each time it runs.
        if (currentPage != null && currentPage.getToolbarPageConfigs() != null)
            sliderFragment.setOnProductLoadListener(color -> applicationPage.getToolbarPageConfigs().setBackgroundColor(color));

        hideLoading();


        List<DashboardWidget> widgets = new ArrayList<>();

        DashboardWidget finalWidget;

        // Without a current account, the only widget is the first-access widget. With one, the
        // order is messages, then the account list (which embeds the slider), then favourites, and
        // latest transactions last.
        if (!hasCurrentAccount)
            finalWidget = new DashboardFirstAccessWidget();
        else {
            widgets.add(new EnhancedMessagesDashboardWidget());
            AccountListActionsDashboardWidget listWidget = new AccountListActionsDashboardWidget(sliderFragment);
            widgets.add(listWidget);
            widgets.add(new FavouritesDashboardWidget());
            finalWidget = new LatestTransactionsDashboardWidget();
        }
        widgets.add(finalWidget);

        // The collapsing toolbar uses the activity's fragment manager, whereas the widgets use the
        // child fragment manager.
        if (getActivity() != null)
            setupCollapseToolbar(getActivity().getSupportFragmentManager(), sliderFragment);


        setupWidgets(widgets);

        // Rebuilds the menu only if the image response has already arrived; otherwise the image
        // callback does it later.
        updateToolbarMenuForExistingFragment();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Also done in onPause. The receiver field is never assigned in this class.
        if (getActivity() != null)
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(getVoiceResultBroadcastReceiver);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        if (getActivity() != null) {
            // Restores the app background color and sets the light-status-bar flag. This call
            // replaces all visibility flags with that single one, rather than restoring the state
            // saved in onActivityCreated.
            getActivity().getWindow().setStatusBarColor(getActivity().getColor(R.color.appBackgroundColor));
            getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    @Override
    public void onGetMessagesCounterFailed(String error, ErrorObj errorObj) {
        // On failure the stored count drops to zero, so the badge shows no new messages.
        SessionInformation.getSingleton().setMessagesCounter(0);
        updateToolbarMenuForExistingFragment();
        if (getActivity() != null) {
            // Invalidating the menu leads to onPrepareOptionsMenu, which refreshes the badge from
            // the stored count.
            getActivity().invalidateOptionsMenu();
        }
    }

    @Override
    public void onGetMessagesCounterSuccess(ResponseMessageNewCount response) {
        // Assumes the response and its result are non-null.
        Integer newMessagesCounter = response.getResult().getCount();
        SessionInformation.getSingleton().setMessagesCounter(newMessagesCounter);
        updateToolbarMenuForExistingFragment();
        if (getActivity() != null) {
            getActivity().invalidateOptionsMenu();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        setDefaultNavigationClickListener();
        // Marks the dashboard as seen, which stops the modal campaigns on later views.
        SessionInformation.getSingleton().setHasPassedDashboardOnce(true);
        if (getActivity() != null)
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(getVoiceResultBroadcastReceiver);
    }

    @Override
    public void onPrepareOptionsMenu(@NonNull Menu menu) {
        super.onPrepareOptionsMenu(menu);
        toolbarHelper.updateActionViewCounter();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Recomputed on each resume, so a picture set while the fragment was away shows up here.
        applicationPage.getToolbarPageConfigs().setCustomNavigationIcon(formatIconProfile());
        toolbar.setNavigationContentDescription(R.string.accessibilityGeneral_profileIcon);
        // The title greets the user by first name. The subtitle is set only for a business profile
        // with a non-blank name, and is cleared in every other case so that a previous profile's
        // subtitle does not remain.
        String userFirstName = FormatterUtils.getFirstName(SessionInformation.getSingleton().getCustomerName());
        String title = getResources().getString(R.string.dashboard_hi, userFirstName);

        if (SessionInformation.getSingleton().getUserProfileSelected() != null
                && MobileCredentialsUtils.isBusinessProfile(SessionInformation.getSingleton().getUserProfileSelected())) {
            if (StringUtils2.isNotBlank(SessionInformation.getSingleton().getUserProfileSelected().getName())) {
                String subTitle = getResources().getString(R.string.dashboard_profile, SessionInformation.getSingleton().getUserProfileSelected().getName());
                applicationPage.getToolbarPageConfigs().setSubTitle(subTitle);
            } else {
                applicationPage.getToolbarPageConfigs().setSubTitle(null);
            }
        } else {
            applicationPage.getToolbarPageConfigs().setSubTitle(null);
        }

        if (getActivity() != null) {
            SpannedString spannedTitle = new SpannedString(title);
            setupCollapseTitles(spannedTitle, spannedTitle);
        }

        applicationPage.getToolbarPageConfigs().setCustomTitle(title);
        applicationPage.getToolbarPageConfigs().setToolbarTitleType(ToolbarTitleType.Title);

        // The icon and the title both open the profile page.
        setCustomNavigationIconClickListener(view -> goToPage(ApplicationPageTag.MORE_PROFILE_PAGE_TAG, null, null));

        setCustomNavigationTitleClickListener(view -> goToPage(ApplicationPageTag.MORE_PROFILE_PAGE_TAG, null, null));

        // As elsewhere, this only acts if an image response arrived after the last rebuild.
        updateToolbarMenuForExistingFragment();
    }

    /**
     * Called from onCreateView on first login. It uses getFragmentManager, not the child manager.
     */
    public void showFingerprintSuggestionAlert() {

        // Going to the biometric settings does not clear the first-login flag.
        View.OnClickListener yesActionListener = v -> goToPage(ApplicationPageTag.GOTO_SETTINGS_BIOMETRIC_LOGIN);

        View.OnClickListener negativeListener = v -> SessionInformation.getSingleton().setFirstLogin(false);

        CeleroDialogBuilder dialogBuilder = new CeleroDialogBuilder();
        dialogBuilder.setTitle(getString(R.string.dashboard_fingerprintSuggestionTitle));
        dialogBuilder.setMessage(getString(R.string.dashboard_fingerprintSuggestionDescription));
        dialogBuilder.setPositiveButtonText(getString(R.string.general_set));
        dialogBuilder.setPositiveListener(yesActionListener);
        dialogBuilder.setNegativeButtonText(getString(R.string.general_no));
        dialogBuilder.setNegativeListener(negativeListener);
        dialogBuilder.build().show(getFragmentManager(), TAG);
    }

    @Override
    public void showLoading() {
        this.rootView.showLoadingView();
    }

    @Override
    public void updateToolbarMenuForExistingFragment() {
        // The base menu update runs only after a new image response and clears the flag each time,
        // so the counter and setup callbacks alone do not rebuild the menu; the counter callbacks
        // invalidate the menu instead, so onPrepareOptionsMenu puts the new count on the badge.
        if (customerImageUpdated) {
            super.updateToolbarMenuForExistingFragment();
            customerImageUpdated = false;
        }
    }
}
