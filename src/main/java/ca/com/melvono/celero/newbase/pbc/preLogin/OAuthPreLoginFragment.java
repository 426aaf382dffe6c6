/*
 * Runs the pre-login screen: it hosts a pre-login banner campaign, then loads pre-login widgets
 * into a swipeable pager, and for a returning user with a stored custom login it shows a welcome
 * block with a biometric login button. Control passes from the campaign callbacks to getWidgets,
 * then to the widget presenter callbacks, which run verifyBiometricToSHow and
 * changeLayoutForSmallDevice. Separately, onResume sends a login workflow START request, and its
 * callback sets up the biometric button. Three completion flags (campaign, widget and biometric)
 * are shared by these paths, and the manager's loading view is dismissed only once all three are
 * set. Navigation, requests, the loading view and the shown-biometric flag all live in the parent
 * PreLoginManagerFragment.
 */
package ca.com.melvono.celero.newbase.pbc.preLogin;

import com.google.gson.Gson;

import android.app.Activity;
import android.obledor.com.uicomponents.button.EbkButton;
import android.obledor.com.uicomponents.utils.AccessibilityUtils;
import android.graphics.Bitmap;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewpager.widget.ViewPager;

import ca.com.melvono.celero.MobileApplicationClass;
import ca.com.melvono.celero.R;
import ca.com.melvono.celero.components.CeleroDialogBuilder;
import ca.com.melvono.celero.newbase.NewBaseActivity;
import ca.com.melvono.celero.newbase.NewBaseFragment;
import ca.com.melvono.celero.newbase.components.GenericPagerIndicatorView;
import ca.com.melvono.celero.newbase.components.campaigns.CampaignPosition;
import ca.com.melvono.celero.newbase.components.campaigns.banner.BannerCampaignFragment;
import ca.com.melvono.celero.newbase.pbc.login.LoginManagerFragment;
import ca.com.melvono.celero.newbase.pbc.preLogin.PreLoginManagerFragment.PreLoginScreenType;
import ca.com.melvono.celero.newbase.pbc.preLogin.widgets.PreLoginWidget;
import ca.com.melvono.celero.newbase.pbc.preLogin.widgets.PreLoginWidgetsViewPagerAdapter;
import ca.com.melvono.celero.newbase.pbc.preLogin.widgets.WrapContentRtlViewPager;
import ca.com.melvono.celero.newbase.utils.BitmapUtils;
import ca.com.melvono.celero.pbc.login.LoginActivity;
import ca.com.melvono.celero.pbc.releaseNotes.ReleaseNotesDialog;
import ca.com.melvono.celero.utils.UnitConverterClass;
import ca.com.melvono.celero.widgetModule.WidgetProvider;

import com.obledor.android.core.CoreApplicationClass;
import com.obledor.android.core.features.constants.CredentialType;
import com.obledor.android.core.features.constants.LoginWorkflowScreenType;
import com.obledor.android.core.features.presenters.widgets.PreLoginWidgetsPresenter;
import com.obledor.android.core.features.views.widgets.PreLoginWidgetsView;
import com.obledor.android.core.model.database.ConfigData;
import com.obledor.android.core.model.database.CustomLogin;
import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.android.core.model.input.loginWorkflow.LoginAuthenticationInput;
import com.obledor.android.core.model.input.loginWorkflow.LoginWorkflowInput;
import com.obledor.android.core.model.input.widgets.WidgetsInput;
import com.obledor.android.core.model.network.objects.favourites.Favourite;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.login.AuthCredential;
import com.obledor.android.core.model.network.objects.widgets.PreLoginWidgets;
import com.obledor.android.core.model.output.loginWorkflow.LoginAuthenticationOutput;
import com.obledor.android.core.model.output.loginWorkflow.LoginWorkflowCredentialType;
import com.obledor.android.core.utils.FormatterClass;
import com.obledor.android.core.utils.biometrics.BiometricManager;
import com.obledor.android.core.utils.biometrics.FingerprintRecognizedListener;

import de.hdodenhof.circleimageview.CircleImageView;

import biometric.FailureReason;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import moxy.presenter.InjectPresenter;

public class OAuthPreLoginFragment extends NewBaseFragment implements PreLoginWidgetsView, ReleaseNotesDialog.ReleaseNotesCallback {
    /**
     * The class hash is passed as the first argument of every WidgetsInput and LoginWorkflowInput
     * this fragment builds.
     */
    private static final Integer COMPONENT_TAG = OAuthPreLoginFragment.class.hashCode();
    public static final String TAG = OAuthPreLoginFragment.class.getSimpleName();

    private WrapContentRtlViewPager widgetsRtlViewPager;
    private PreLoginManagerFragment managerFragment;
    private ImageView logoIV;
    private EbkButton loginButton;
    private EbkButton biometricLoginButton;
    private TextView onBoardingTextView;
    private LinearLayout userSV;
    private LinearLayout preLoginWidget;
    private FrameLayout preLoginCampaigns;
    private FrameLayout preLoginModalCampaigns;
    private Guideline bottomGL;
    private GenericPagerIndicatorView widgetsViewPagerIndicatorView;
    private CircleImageView userPictureIv;
    private View loginWithAnotherUser;
    private LinearLayout userProfileInfoLl;
    /**
     * Set only when verifyBiometricToSHow actually opened the fingerprint prompt, and reset to
     * false at the start of each of its calls; onResume reads it to choose the no-profile branch.
     */
    private boolean hasCallVerifyBiometric = false;
    /**
     * This flag and the two below gate hideLoadingView, which dismisses the manager's loader only
     * when all three are true.
     */
    private boolean hasFinishCampaignProcess = false;
    private boolean hasFinishWidgetProcess = false;
    private boolean hasFinishBiometricProcess = false;
    /**
     * Visibility used whenever the biometric button should be hidden. It starts as INVISIBLE,
     * which keeps its space, and changeLayoutForSmallDevice switches it to GONE on short screens;
     * the field outlives the view, so later hides keep using GONE.
     */
    private int biometricInvisibility = View.INVISIBLE;
    /**
     * Filled in by the presenters binder through this field name, so it must stay non-private.
     */
    @InjectPresenter
    PreLoginWidgetsPresenter preLoginWidgetsPresenter;

    public static OAuthPreLoginFragment newInstance() {
        return new OAuthPreLoginFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // This fragment must be nested in a PreLoginManagerFragment, because the cast fails
        // otherwise and every navigation, request and loading call goes through managerFragment.
        managerFragment = (PreLoginManagerFragment) getParentFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View fragmentView = inflater.inflate(R.layout.fragment_oauth_pre_login, container, false);

        widgetsRtlViewPager = fragmentView.findViewById(R.id.pagerView);
        widgetsViewPagerIndicatorView = fragmentView.findViewById(R.id.indicatorView);
        logoIV = fragmentView.findViewById(R.id.logo_iv);
        userSV = fragmentView.findViewById(R.id.oauth_prelogin_profile_scroll);
        loginButton = fragmentView.findViewById(R.id.login_button);
        onBoardingTextView = fragmentView.findViewById(R.id.on_boarding_tv);
        userProfileInfoLl = fragmentView.findViewById(R.id.userProfileInfoLl);
        // The click target is the icon's parent, so the whole row holding the icon opens the
        // different-user dialog.
        loginWithAnotherUser = (View) userProfileInfoLl.findViewById(R.id.welcomeMessageAnotherUserIv).getParent();
        biometricLoginButton = fragmentView.findViewById(R.id.login_biometric_button);
        // Reapplies the remembered hidden state, so a recreated view stays GONE if a short screen
        // already forced that.
        biometricLoginButton.setVisibility(biometricInvisibility);
        bottomGL = fragmentView.findViewById(R.id.oauth_prelogin_campaign_bottom_guideline);
        preLoginWidget = fragmentView.findViewById(R.id.pre_login_widgets_ll);
        preLoginCampaigns = fragmentView.findViewById(R.id.pre_login_campaigns_fl);
        preLoginModalCampaigns = fragmentView.findViewById(R.id.pre_login_modal_campaigns_fl);

        loginButton.setText(CoreApplicationClass.getInstance().getContext().getResources().getText(R.string.login_login));
        loginButton.setOnClickListener((v) -> managerFragment.goToScreen(PreLoginScreenType.LOGIN));
        loginWithAnotherUser.setOnClickListener((v) -> showMessageSignWithAnotherUser());
        // The onboarding link starts hidden, but its click listener is still wired below.
        onBoardingTextView.setVisibility(View.GONE);
        onBoardingTextView.setOnClickListener((v -> managerFragment.goToScreen(PreLoginScreenType.ON_BOARDING)));

        BannerCampaignFragment campaignFragment = BannerCampaignFragment.newInstance(CampaignPosition.PRE_LOGIN);
        // Both outcomes mark the campaign step done and go on to load widgets, so a failed banner
        // never blocks the widgets or the loader.
        campaignFragment.setCampaignsListener(new BannerCampaignFragment.CampaignsListener() {
            @Override
            public void onGetCampaignsWithSuccess() {
                hasFinishCampaignProcess = true;
                getWidgets();
            }

            @Override
            public void onGetCampaignsWithFailure(String requestCode, ErrorObj error) {
                hasFinishCampaignProcess = true;
                getWidgets();
            }
        });
        // The banner is shown inside the pre_login_campaigns_fl container through the child
        // fragment manager.
        getChildFragmentManager().beginTransaction().replace(R.id.pre_login_campaigns_fl, campaignFragment).commit();

        return fragmentView;
    }

    @Override
    public void onResume() {
        super.onResume();

        // The toolbar is reformatted unless the manager asked to keep its current one.
        if (!managerFragment.isToMaintainToolbar()) {
            formatToolbarIcons();
        }

        // This has to run before the branch below, because it sets hasCallVerifyBiometric, which
        // the branch reads.
        verifyBiometricToSHow();

        // If the fingerprint prompt was just opened, or no custom login is stored, the profile
        // block is hidden and the biometric step counts as finished at once; otherwise the
        // biometric step stays open until the START request callback runs.
        if (hasCallVerifyBiometric || TextUtils.isEmpty(CustomLogin.getValue())) {
            userProfileInfoLl.setVisibility(View.INVISIBLE);
            biometricLoginButton.setVisibility(biometricInvisibility);
            loginWithAnotherUser.setVisibility(View.GONE);
            hasFinishBiometricProcess = true;
            hideLoadingView();
        } else {
            // Reset so the loader keeps waiting for checkAndSetBiometricLoginButtonStateAndText,
            // which sets this back to true.
            hasFinishBiometricProcess = false;
            managerFragment.executeRequest(new LoginWorkflowInput(COMPONENT_TAG, null, null, null, LoginWorkflowScreenType.START),
                    this::checkAndSetBiometricLoginButtonStateAndText);
            userProfileInfoLl.setVisibility(View.VISIBLE);
            loginWithAnotherUser.setVisibility(View.VISIBLE);
            Bitmap userPicture = CustomLogin.getPicture();
            userPictureIv = userProfileInfoLl.findViewById(R.id.userPictureIv);
            TextView welcomeMessage = userProfileInfoLl.findViewById(R.id.welcomeMessageTv);
            // Prefers the stored picture and falls back to the default user drawable; with no
            // context, the image view keeps whatever it showed before.
            if (userPicture != null) {
                userPictureIv.setImageBitmap(userPicture);
            } else if (getContext() != null) {
                userPictureIv.setImageBitmap(BitmapUtils.getBitmapFromDrawable(getContext(), R.drawable.ic_user_picture));
            }
            // The welcome text takes only the first word of the stored username; see
            // getUserFirstName.
            welcomeMessage.setText(getResources().getString(R.string.login_welcome, getUserFirstName()));
            welcomeMessage.setGravity(Gravity.CENTER);
        }
    }

    public void showLoadingView() {
        managerFragment.showLoadingView();
    }

    /**
     * For example, if campaigns and biometrics are done but widgets are still loading, the loader
     * stays up; the last step to finish calls this again and dismisses it.
     */
    public void hideLoadingView() {
        if (hasFinishWidgetProcess && hasFinishBiometricProcess && hasFinishCampaignProcess) {
            managerFragment.hideLoadingView();
        }
    }

    @Override
    public void formatToolbarIcons() {
        Activity activity = getActivity();
        if (activity instanceof LoginActivity) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            ((NewBaseActivity) activity).startToolbarWithoutNavigation();

            activity.findViewById(R.id.options_iv).setOnClickListener((v) -> managerFragment.goToScreen(PreLoginScreenType.OPTIONS_LOGIN));
            hideSettings();
            showOtherOptions();
        }
    }

    /**
     * Compares the full display height in pixels with the summed heights and vertical margins of
     * the main views plus the toolbar options row; for example, a 1920 px display with views
     * summing to 2000 px returns false, so the layout must shrink.
     */
    private boolean allViewIsShow() {
        return getResources().getDisplayMetrics().heightPixels > getViewSizeWithMarginPx(loginButton) +
                getViewSizeWithMarginPx(biometricLoginButton) +
                getViewSizeWithMarginPx(onBoardingTextView) +
                getViewSizeWithMarginPx(logoIV) +
                getViewSizeWithMarginPx(userSV) +
                getViewSizeWithMarginPx(bottomGL) +
                getViewSizeWithMarginPx(preLoginCampaigns) +
                getViewSizeWithMarginPx(preLoginModalCampaigns) +
                getViewSizeWithMarginPx(preLoginWidget) +
                getViewSizeWithMarginPx(getActivity().findViewById(R.id.toolbar_other_options_ll));
    }

    /**
     * Expects MarginLayoutParams, and the cast fails otherwise; GONE views count as 0, while
     * INVISIBLE views still count because they keep their space.
     */
    private float getViewSizeWithMarginPx(View view) {
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        float total = 0;
        if (view.getVisibility() == View.VISIBLE || view.getVisibility() == View.INVISIBLE) {
            total = view.getHeight() + layoutParams.topMargin + layoutParams.bottomMargin;
        }
        return total;
    }

    /**
     * Sets the bottom margin to 5dp and also resets the top margin to 0, keeping the left and
     * right margins.
     */
    private void changeBottomMarginTo5DP(View view){
        ViewGroup.MarginLayoutParams viewParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        // The dp value is converted to pixels and truncated to an int.
        viewParams.setMargins(viewParams.leftMargin, 0, viewParams.rightMargin, (int) UnitConverterClass.convertDpToPx(5, getContext()));
        view.setLayoutParams(viewParams);
    }

    /**
     * Sets only the top margin to 5dp and keeps the other three margins.
     */
    private void changeTopMarginTo5DP(View view){
        ViewGroup.MarginLayoutParams viewParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        viewParams.setMargins(viewParams.leftMargin, (int) UnitConverterClass.convertDpToPx(5, getContext()), viewParams.rightMargin, viewParams.bottomMargin);
        view.setLayoutParams(viewParams);
    }

    /**
     * Shrinks the screen step by step, from the least visible change to the most, and rechecks the
     * fit after each step so it stops at the first one that fits.
     */
    private void changeLayoutForSmallDevice() {
        if (allViewIsShow()) { return; }

        // A biometric button that is not VISIBLE becomes GONE to free its space, and the choice is
        // saved in biometricInvisibility.
        if (biometricLoginButton.getVisibility() != View.VISIBLE) {
            biometricInvisibility = View.GONE;
            biometricLoginButton.setVisibility(biometricInvisibility);
        }
        if (allViewIsShow()) {return;}

        // Disabled widgets are removed; enabled ones keep showing with tighter margins.
        if (!ConfigData.isProductsWidgetsEnabled()) {
            preLoginWidget.setVisibility(View.GONE);
        } else {
            preLoginWidget.setVisibility(View.VISIBLE);
            // The order matters: changeBottomMarginTo5DP zeroes the top margin, so the top margin
            // must be set afterwards to end up at 5dp on both sides.
            changeBottomMarginTo5DP(preLoginWidget);
            changeTopMarginTo5DP(preLoginWidget);
        }
        changeTopMarginTo5DP(userProfileInfoLl);
        if (allViewIsShow()) {return;}

        changeTopMarginTo5DP(loginButton);
        changeTopMarginTo5DP(biometricLoginButton);
        changeBottomMarginTo5DP(logoIV);
        if (allViewIsShow()) { return; }

        changeBottomMarginTo5DP(userSV);
        if (allViewIsShow()) { return; }

        // userPictureIv is null until onResume has taken the profile branch, so the picture can
        // only be hidden after that.
        if (userPictureIv != null) {
            userPictureIv.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the spoken text for one widget: the name on one line, then either a percentage or the
     * balance followed by the currency, then a line break.
     */
    private String getAccessibilityAnnouce(PreLoginWidget preLoginWidget) {
        if (preLoginWidget == null) {
            return "";
        }
        String announcement;
        announcement = preLoginWidget.getName() + System.lineSeparator();

        if (preLoginWidget.isPercentage()) {
            // For example, a balance of 50 against 200 gives 25; a balance of 300 against 200
            // gives 150, which is capped to "100" below.
            double percentage = preLoginWidget.getBalance() / preLoginWidget.getValueForPercentage() * 100;
            String formattedPercentage = percentage > 100 ? "100" : Double.toString(percentage);
            // The doubled percent sign puts a literal "%" after the number, which is formatted to
            // two decimals.
            announcement += String.format("%s %%", FormatterClass.formatNumberToDisplayXDecimals(formattedPercentage, 2));
        } else {
            announcement += preLoginWidget.getBalance().toString() + preLoginWidget.getCurrency();
        }
        announcement += System.lineSeparator();

        return announcement;
    }

    @Override
    public void onGetFavouritesIdWidgetsSuccess(ArrayList<String> favIds) {
        hasFinishWidgetProcess = true;
    }

    @Override
    public void onGetPreLoginFavouritesWidgetsSuccess(ArrayList<Favourite> favWidgets) {
        hasFinishWidgetProcess = true;
    }

    @Override
    public void onGetPreLoginFavouritesWidgetsFailed(String requestCode, ErrorObj error) {
        hasFinishWidgetProcess = true;
    }

    @Override
    public void onStoredProductsIdWidgetsInDatabaseResult(Boolean result) {
        hasFinishWidgetProcess = true;
    }

    @Override
    public void onStoredFavouritesIdWidgetsInDatabaseResult(Boolean result) {
        hasFinishWidgetProcess = true;
    }

    /**
     * Returns the text before the first space, the whole name when there is no space, and null
     * when no username is stored; for example, "Ana Maria Lopez" gives "Ana".
     */
    private String getUserFirstName() {
        String fullName = CustomLogin.getUsername();
        String name = fullName;
        if (fullName != null) {
            int indexOfSpace = fullName.indexOf(" ");
            if (indexOfSpace != -1) {
                name = fullName.substring(0, indexOfSpace);
            }
        }
        return name;
    }

    /**
     * Called once the campaign step ends. When widgets are enabled, the loader is shown and the
     * presenter request is sent, and the results arrive in onGetPreLoginWidgetsSuccess or
     * onGetPreLoginWidgetsFailed. When they are disabled, the widget step finishes at once and the
     * same follow-up steps run here.
     */
    private void getWidgets() {
        if (ConfigData.isProductsWidgetsEnabled()) {
            showLoadingView();
            WidgetsInput widgetsInput = new WidgetsInput(COMPONENT_TAG, null, null);
            preLoginWidgetsPresenter.getWidgets(widgetsInput);
            preLoginWidget.setVisibility(View.VISIBLE);
        } else {
            hasFinishWidgetProcess = true;
            WidgetProvider.getInstance().forceProductWidgetsUpdate();
            hideLoadingView();
            verifyBiometricToSHow();
            changeLayoutForSmallDevice();
        }
    }

    @Override
    public void onGetPreLoginWidgetsSuccess(ArrayList<PreLoginWidgets> preLoginWidgets) {
        hasFinishWidgetProcess = true;
        handleWidgetsIfAny(preLoginWidgets);
        hideLoadingView();
        verifyBiometricToSHow();
        WidgetProvider.getInstance().forceProductWidgetsUpdate();
        changeLayoutForSmallDevice();
    }

    @Override
    public void onGetPreLoginWidgetsFailed(String requestCode, ErrorObj error) {
        hasFinishWidgetProcess = true;
        // A failure still completes the widget step after showing the error dialog, so the loader
        // and biometric flow go on.
        showDialogTopErrorMessage(requestCode, error);
        hideLoadingView();
        verifyBiometricToSHow();
        changeLayoutForSmallDevice();
    }


    @Override
    public void onMandatoryPermissionsFailed(String errorCode, ErrorObj error, List<String> missingPermissions) {
        hideLoadingView();
        Activity activity = getActivity();

        if (!(activity instanceof LoginActivity)) {
            return;
        }
    }

    /**
     * Keeps only widgets whose visible-in-pre-login flag is exactly true, treating null as hidden,
     * and copies the account fields into PreLoginWidget; when none remain, the pager is left
     * untouched.
     */
    private void handleWidgetsIfAny(List<PreLoginWidgets> widgets) {
        List<PreLoginWidget> widgetsFiltered = new ArrayList<>();
        for (PreLoginWidgets widget : widgets) {
            if (widget.getVisibleInPreLogin() != null && widget.getVisibleInPreLogin()) {
                widgetsFiltered.add(new PreLoginWidget(widget.getName(), widget.getWidgetAccount().getBalance(),
                        widget.getWidgetAccount().getCurrency(), widget.getType(),
                        widget.getWidgetAccount().getAccountNumber(), widget.getWidgetAccount().getPercentage(),
                        widget.getWidgetAccount().getValueForPercentage(), widget.getWidgetAccount().getRemoved()));
            }
        }
        if (widgetsFiltered.size() > 0) {
            PreLoginWidgetsViewPagerAdapter preLoginWidgetsViewPagerAdapter = new PreLoginWidgetsViewPagerAdapter(getContext(), widgetsFiltered);
            widgetsRtlViewPager.setAdapter(preLoginWidgetsViewPagerAdapter);
            // The indicator is bound after the adapter is set, so it reads the page count from the
            // pager.
            widgetsViewPagerIndicatorView.setShouldShowFirst(true);
            widgetsViewPagerIndicatorView.setViewPager(widgetsRtlViewPager);

            // The listeners below index this filtered list by pager position, so its order must
            // match the adapter's pages.
            final List<PreLoginWidget> finalWidgetsFiltered = widgetsFiltered;
            final ViewPager.OnPageChangeListener onPageChangeListener = new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(final int position) {
                    // Announces the selected widget followed by a page hint; for example, position
                    // 1 in a list of 3 reads as page 2 of 3, joined only by whatever separators
                    // the string resources contain.
                    if (AccessibilityUtils.isAccessibilityEnabled(getContext())) {
                        String announcement = getAccessibilityAnnouce(finalWidgetsFiltered.get(position));

                        //add label to current position and total pages
                        String currentPage = getString(R.string.accessibilityGeneral_page);
                        String of = getString(R.string.accessibilityGeneral_of);

                        int currentItemToDisplay = position + 1;

                        announcement += getString(R.string.accessibilityGeneral_swipe) + getString(R.string.accessibilityGeneral_comma) + currentPage + currentItemToDisplay + of +
                                finalWidgetsFiltered.size() + getString(R.string.accessibilityGeneral_swipe_left_right);

                        widgetsRtlViewPager.announceForAccessibility(announcement);
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            };
            widgetsRtlViewPager.addOnPageChangeListener(onPageChangeListener);

            // The delegate is installed only if accessibility was on when the widgets loaded.
            if (AccessibilityUtils.isAccessibilityEnabled(getContext())) {
                widgetsRtlViewPager.setAccessibilityDelegate(new View.AccessibilityDelegate() {
                    @Override
                    public void sendAccessibilityEvent(View host, int eventType) {
                        super.sendAccessibilityEvent(host, eventType);
                        // When the pager gains accessibility focus, its content description is
                        // replaced with the current page's text, so the screen reader reads the
                        // widget rather than the pager.
                        if (eventType == AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED) {

                            String annocunement = Build.MANUFACTURER;

                            annocunement = getAccessibilityAnnouce(finalWidgetsFiltered.get(widgetsRtlViewPager.getCurrentItem()));

                            String currentPage = getString(R.string.accessibilityGeneral_page);
                            String of = getString(R.string.accessibilityGeneral_of);

                            int currentItemToDisplay = widgetsRtlViewPager.getCurrentItem() + 1;
                            annocunement += getString(R.string.accessibilityGeneral_swipe) + getString(R.string.accessibilityGeneral_comma) + currentPage + currentItemToDisplay + of +
                                    finalWidgetsFiltered.size() + getString(R.string.accessibilityGeneral_swipe_left_right);

                            widgetsRtlViewPager.setContentDescription(annocunement);
                        }
                    }
                });
            }
        }
    }


    /**
     * Asks the user to confirm. Yes sets the other-user login flag in the session and opens the
     * login screen; no gets no listener here.
     */
    public void showMessageSignWithAnotherUser() {
        View.OnClickListener acceptListener = view -> {
            SessionInformation.getSingleton().setOtherUserLogin(true);
            managerFragment.goToScreen(PreLoginScreenType.LOGIN);
        };
        CeleroDialogBuilder builder = new CeleroDialogBuilder();
        builder.setMessage(getString(R.string.login_withADifferentUserPopup));
        builder.setPositiveButtonText(getString(R.string.general_yes));
        builder.setPositiveListener(acceptListener);
        builder.setNegativeButtonText(getString(R.string.general_no));
        builder.build().show(getFragmentManager(), TAG);
    }

    /**
     * Parses the manager's stored workflow body with Gson and opens the fingerprint prompt only
     * for a fingerprint biometric type while not signing out. It does nothing when there is no
     * stored output or the prompt was already shown for this manager.
     */
    private void verifyBiometricToSHow() {
        hasCallVerifyBiometric = false;
        if (managerFragment.getLoginWorkflowOutput() == null || managerFragment.isHasShownBiometricScreen()) {
            return;
        }
        LoginAuthenticationOutput loginAuthenticationOutput = new Gson().fromJson(managerFragment.getLoginWorkflowOutput().getBody(), LoginAuthenticationOutput.class);
        if (!MobileApplicationClass.getIsSignOut() && loginAuthenticationOutput != null
                && LoginAuthenticationOutput.BiometricType.Fingerprint.equals(loginAuthenticationOutput.getBiometricType())) {
            hasCallVerifyBiometric = true;
            showBiometric();
        }
    }

    private void showBiometric() {
        // Assumes the host is a LoginActivity. While release notes are showing, the prompt is
        // deferred to onDismissReleaseNotes; otherwise the shown flag is set before opening, so
        // later checks do not open it again.
        if (!((LoginActivity) getActivity()).isReleaseNotesActive(this)) {
            managerFragment.setHasShownBiometricScreen(true);
            showFingerprintLoginDialog();
        }
    }

    /**
     * Callback of the START request sent in onResume. It closes the biometric step first, so the
     * loader can hide even when no workflow output exists.
     */
    private void checkAndSetBiometricLoginButtonStateAndText() {
        hasFinishBiometricProcess = true;
        hideLoadingView();
        if (managerFragment.getLoginWorkflowOutput() == null) {
            return;
        }
        LoginAuthenticationOutput loginAuthenticationOutput = new Gson().fromJson(managerFragment.getLoginWorkflowOutput().getBody(), LoginAuthenticationOutput.class);

        if (loginAuthenticationOutput != null && loginAuthenticationOutput.getBiometricType() != null) {

            switch (loginAuthenticationOutput.getBiometricType()) {
            // Only the fingerprint type changes the text and listener; for any other non-null
            // type, the button becomes visible with whatever it had before.
            case Fingerprint:
                biometricLoginButton.setText(getResources().getText(R.string.login_withFingerprint));
                biometricLoginButton.setOnClickListener((v) -> showFingerprintLoginDialog());
                // Auto-opens the prompt only if verifyBiometricToSHow already chose fingerprint
                // but the prompt is not yet marked as shown, for example because release notes
                // blocked it.
                if (!MobileApplicationClass.getIsSignOut() && hasCallVerifyBiometric && !managerFragment.isHasShownBiometricScreen()) {
                    showBiometric();
                }
                break;
            }

            biometricLoginButton.setVisibility(View.VISIBLE);
        } else {
            biometricLoginButton.setVisibility(biometricInvisibility);
        }
    }

    /**
     * Serializes the credentials into an AUTHENTICATION workflow request body; unlike the START
     * request, no callback is passed here.
     */
    private void executeLogin(ArrayList<AuthCredential> authCredentials, LoginWorkflowCredentialType loginWorkflowCredentialType) {
        LoginAuthenticationInput authInput = new LoginAuthenticationInput(null, authCredentials, loginWorkflowCredentialType, true, false);
        Gson gson = new Gson();
        String jsonString = gson.toJson(authInput);

        managerFragment.executeRequest(new LoginWorkflowInput(COMPONENT_TAG, null, null, jsonString, LoginWorkflowScreenType.AUTHENTICATION));

        if (AccessibilityUtils.isAccessibilityEnabled(getContext())) {
            biometricLoginButton.setVisibility(View.INVISIBLE);
        }
    }

    private void showFingerprintLoginDialog() {
        FingerprintRecognizedListener dialogListener = new FingerprintRecognizedListener() {
            @Override
            public void onSuccess() {
                // A fingerprint success sends one FINGERPRINT credential with no values, and the
                // same type is declared in the workflow credential types.
                List<AuthCredential> credentialList = new ArrayList<>();
                CredentialType credentialType = CredentialType.FINGERPRINT;
                credentialList.add(new AuthCredential(null, null, false, credentialType));
                LoginWorkflowCredentialType loginWorkflowCredentialType = new LoginWorkflowCredentialType();
                loginWorkflowCredentialType.setCredentialTypes(Collections.singletonList(credentialType));
                executeLogin(new ArrayList<>(credentialList), loginWorkflowCredentialType);
            }

            @Override
            public void onFailure() {
                Log.e(TAG, "Fingerprint authentication failed");
            }

            @Override
            public void onCancel(@NonNull FailureReason info, boolean isUserCanceled, @Nullable CharSequence errString, int manufacturerErrorCode, int vendorCode) {
                // The lockout check compares vendorCode, not manufacturerErrorCode, with the
                // platform lockout constant and then shows the incorrect-data alert.
                if(vendorCode == FingerprintManager.FINGERPRINT_ERROR_LOCKOUT) {
                    managerFragment.showTopAlertErrorByErrorStatus(LoginManagerFragment.LoginErrorStatus.INCORRECT_DATA);
                }
                Log.e(TAG, "Fingerprint dialog canceled");
            }
        };

        BiometricManager biometricManager = new BiometricManager.Builder()
                .setTitle(getString(R.string.fingerprint_description))
                .build();

        // The fragment itself is passed as the host of the fingerprint prompt.
        biometricManager.authenticate(this, dialogListener);
    }

    @Override
    public void onDismissReleaseNotes() {
        managerFragment.setHasShownBiometricScreen(true);
        showFingerprintLoginDialog();
    }
}
