/*
 * Shows the pre-login screen: a login button and an onboarding link that ask the parent manager
 * fragment to switch screens, banner and modal campaigns hosted as child fragments, and a pager of
 * account widgets. Once the banner finishes loading campaigns, whether it succeeds or fails, the
 * fragment asks its injected presenter for widgets; the presenter's view callbacks then fill the
 * pager or show an error and hide the loading view. Loading and toolbar state belong to the
 * parent, which must be a PreLoginManagerFragment because onCreate casts getParentFragment to that
 * type.
 */
package ca.com.melvono.celero.newbase.pbc.preLogin;

import android.obledor.com.uicomponents.button.EbkButton;
import android.obledor.com.uicomponents.utils.AccessibilityUtils;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import ca.com.melvono.celero.R;
import ca.com.melvono.celero.newbase.NewBaseActivity;
import ca.com.melvono.celero.newbase.NewBaseFragment;
import ca.com.melvono.celero.newbase.components.GenericPagerIndicatorView;
import ca.com.melvono.celero.newbase.components.campaigns.CampaignPosition;
import ca.com.melvono.celero.newbase.components.campaigns.banner.BannerCampaignFragment;
import ca.com.melvono.celero.newbase.components.campaigns.modal.ModalCampaignManagerFragment;
import ca.com.melvono.celero.newbase.pbc.preLogin.widgets.PreLoginWidget;
import ca.com.melvono.celero.newbase.pbc.preLogin.widgets.PreLoginWidgetsViewPagerAdapter;
import ca.com.melvono.celero.newbase.pbc.preLogin.widgets.WrapContentRtlViewPager;
import ca.com.melvono.celero.pbc.login.LoginActivity;

import com.obledor.android.core.CoreApplicationClass;
import com.obledor.android.core.features.presenters.widgets.PreLoginWidgetsPresenter;
import com.obledor.android.core.features.views.widgets.PreLoginWidgetsView;
import com.obledor.android.core.model.input.widgets.WidgetsInput;
import com.obledor.android.core.model.network.objects.favourites.Favourite;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.widgets.PreLoginWidgets;
import com.obledor.android.core.utils.FormatterClass;

import java.util.ArrayList;
import java.util.List;

import moxy.presenter.InjectPresenter;

public class PreLoginFragment extends NewBaseFragment implements PreLoginWidgetsView {

    public static final String TAG = "PreLoginFragment";

    /**
     * Tag sent with every widget request; it is the class object's identity hash, so its value can
     * change between process runs.
     */
    private final static Integer COMPONENT_TAG = PreLoginFragment.class.hashCode();

    /**
     * Assigned by the presenters binder in the same package, which writes the field directly, so
     * it cannot be made private.
     */
    @InjectPresenter
    PreLoginWidgetsPresenter preLoginWidgetsPresenter;
    /**
     * Set in onCreate; every navigation, loading and toolbar call goes through it, so those calls
     * must not run before onCreate.
     */
    private PreLoginManagerFragment managerFragment;
    private WrapContentRtlViewPager widgetsRtlViewPager;
    private GenericPagerIndicatorView widgetsViewPagerIndicatorView;
    private View widgetsContainerSv;

    /**
     * Builds the spoken text for one widget: its name and a line break, then either a percentage
     * or the balance followed by the currency, then another line break; a null widget gives an
     * empty string. Example: balance 50 against value-for-percentage 200 gives (50 / 200) * 100 =
     * 25, passed to the formatter as "25.0" with two decimals.
     */
    private String getAccessibilityAnnouce(PreLoginWidget widget) {
        if (widget == null) {
            return "";
        }
        String announce = "";
        announce = widget.getName() + System.lineSeparator();
        if (widget.isPercentage()) {
            double percentage = (widget.getBalance() / widget.getValueForPercentage()) * 100;
            // Ratios above 100 are capped by passing the literal "100"; balance 300 against 200
            // gives 150, announced as 100.
            String percentageText = FormatterClass.formatNumberToDisplayXDecimals(percentage > 100 ? "100" : Double.toString(percentage), 2);
            // The doubled percent sign prints a literal percent sign after the number.
            announce += String.format("%s %%", percentageText);
        } else {
            // Balance and currency are joined with no space between them.
            announce += widget.getBalance().toString() + widget.getCurrency();
        }
        announce += System.lineSeparator();
        return announce;
    }

    /**
     * Shows the parent's loading view, then asks the presenter for widgets with only the component
     * tag set; the answer arrives later through the view callbacks, and the widget success and
     * failure callbacks hide the loading view again.
     */
    private void getWidgets() {
        showLoadingView();
        WidgetsInput widgetsInput = new WidgetsInput(COMPONENT_TAG, null, null);
        preLoginWidgetsPresenter.getWidgets(widgetsInput);
    }

    /**
     * Keeps only entries whose visible-in-pre-login flag is exactly true, copies each into a
     * PreLoginWidget, and only when at least one remains sets up the pager, the indicator and the
     * accessibility hooks; an empty result leaves the pager as it was.
     */
    private void handleWidgetsIfAny(List<PreLoginWidgets> widgetsList) {
        List<PreLoginWidget> preLoginWidgetList = new ArrayList<>();
        for (PreLoginWidgets widgets : widgetsList) {
            // The null check comes first because unboxing a null Boolean would throw; null counts
            // as hidden.
            if (widgets.getVisibleInPreLogin() != null && widgets.getVisibleInPreLogin())
                preLoginWidgetList.add(new PreLoginWidget(widgets.getName(), widgets.getWidgetAccount().getBalance(), widgets.getWidgetAccount().getCurrency(), widgets.getType(), widgets.getWidgetAccount().getAccountNumber(), widgets.getWidgetAccount().getPercentage(), widgets.getWidgetAccount().getValueForPercentage(), widgets.getWidgetAccount().getRemoved()));
        }

        if (preLoginWidgetList.size() > 0) {
            PreLoginWidgetsViewPagerAdapter mAdapter = new PreLoginWidgetsViewPagerAdapter(getContext(), preLoginWidgetList);
            widgetsRtlViewPager.setAdapter(mAdapter);
            widgetsViewPagerIndicatorView.setShouldShowFirst(true);
            widgetsViewPagerIndicatorView.setViewPager(widgetsRtlViewPager);
            // On each page change, and only while accessibility is on, announces the selected
            // widget followed by a swipe hint.
            ViewPager.OnPageChangeListener onPageChangeListener = new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    if (AccessibilityUtils.isAccessibilityEnabled(getContext())) {
                        String announce = "";
                        // The position indexes the same list given to the adapter, so it matches
                        // the widget on screen.
                        announce += getAccessibilityAnnouce(preLoginWidgetList.get(position));
                        announce += getString(R.string.accessibilityGeneral_swipe);
                        widgetsRtlViewPager.announceForAccessibility(announce);
                    }
                }

                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            };

            widgetsRtlViewPager.addOnPageChangeListener(onPageChangeListener);
            // Checked once, when the widgets are set up: the container flag and focus delegate are
            // applied only if accessibility is on at that moment.
            if (AccessibilityUtils.isAccessibilityEnabled(getContext())) {
                widgetsContainerSv.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
                // When the pager gains accessibility focus, announces the swipe hint, prefixed on
                // Samsung devices by the current widget's text.
                widgetsRtlViewPager.setAccessibilityDelegate(new View.AccessibilityDelegate() {
                    @Override
                    public void sendAccessibilityEvent(View host, int eventType) {
                        // The default event is still sent before the extra announcement.
                        super.sendAccessibilityEvent(host, eventType);
                        if (eventType == AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED) {
                            String announce = "";
                            // The manufacturer string is compared exactly, so the same name in
                            // other letter case does not match.
                            if (Build.MANUFACTURER.equals("samsung")) {
                                WrapContentRtlViewPager pager = widgetsRtlViewPager;
                                int pos = pager.getCurrentItem();
                                announce += getAccessibilityAnnouce(preLoginWidgetList.get(pos));
                            }
                            announce += getString(R.string.accessibilityGeneral_swipe);
                            widgetsRtlViewPager.announceForAccessibility(announce);
                        }
                    }
                });
            }
        }
    }

    public static PreLoginFragment newInstance() {
        return new PreLoginFragment();
    }

    /**
     * Acts only inside LoginActivity: clears the full-screen and no-limits window flags, starts a
     * toolbar without navigation, sends the other-options button to the options screen, hides
     * settings and shows other options; in any other activity it does nothing.
     */
    @Override
    public void formatToolbarIcons() {
        if (getActivity() instanceof LoginActivity) {
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            ((NewBaseActivity) getActivity()).startToolbarWithoutNavigation();
            getActivity().findViewById(R.id.toolbar_other_options_ll).setOnClickListener(v -> managerFragment.goToScreen(PreLoginManagerFragment.PreLoginScreenType.OPTIONS_LOGIN));
            hideSettings();
            showOtherOptions();
        }
    }

    /**
     * Delegates to the parent manager, which owns the loading view.
     */
    public void hideLoadingView() {
        managerFragment.hideLoadingView();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A null parent passes the cast and is stored as null.
        managerFragment = (PreLoginManagerFragment) getParentFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The pager, indicator and container views are kept for handleWidgetsIfAny, which runs
        // only after the banner's callbacks request widgets.
        View v = inflater.inflate(ca.com.melvono.celero.R.layout.fragment_new_pre_login, container, false);

        widgetsRtlViewPager = v.findViewById(ca.com.melvono.celero.R.id.pagerView);
        widgetsViewPagerIndicatorView = v.findViewById(R.id.indicatorView);
        widgetsContainerSv = v.findViewById(ca.com.melvono.celero.R.id.widgets_container_sv);

        EbkButton loginBtn = v.findViewById(ca.com.melvono.celero.R.id.login_button);
        TextView onBoardingTv = v.findViewById(ca.com.melvono.celero.R.id.on_boarding_tv);

        loginBtn.setText(CoreApplicationClass.getInstance().getContext().getResources().getText(ca.com.melvono.celero.R.string.login_login));
        loginBtn.setOnClickListener(v1 -> managerFragment.goToScreen(PreLoginManagerFragment.PreLoginScreenType.LOGIN));

        onBoardingTv.setOnClickListener(v2 -> managerFragment.goToScreen(PreLoginManagerFragment.PreLoginScreenType.ON_BOARDING));

        BannerCampaignFragment bannerCampaignFragment = BannerCampaignFragment.newInstance(CampaignPosition.PRE_LOGIN);
        bannerCampaignFragment.setCampaignsListener(new BannerCampaignFragment.CampaignsListener() {
            @Override
            public void onGetCampaignsWithSuccess() {
                getWidgets();
            }

            @Override
            public void onGetCampaignsWithFailure(String message, ErrorObj errorObj) {
                getWidgets();
            }
        });

        // replace swaps out any fragment already in the container, and commit schedules the change
        // rather than running it at once.
        getChildFragmentManager().beginTransaction().replace(R.id.pre_login_campaigns_fl, bannerCampaignFragment).commit();

        // The modal campaign is added only while the fragment is attached to an activity.
        if (getActivity() != null) {
            getChildFragmentManager().beginTransaction().replace(R.id.pre_login_modal_campaigns_fl, ModalCampaignManagerFragment.newInstance(CampaignPosition.PRE_LOGIN_POPUP)).commit();
        }

        return v;
    }

    @Override
    public void onGetFavouritesIdWidgetsSuccess(ArrayList<String> widgetsIds) {
    }

    @Override
    public void onGetPreLoginFavouritesWidgetsFailed(String message, ErrorObj error) {
        // Hides loading before showing the error, the reverse of the order in
        // onGetPreLoginWidgetsFailed.
        hideLoadingView();
        showDialogTopErrorMessage(message, error);
    }

    @Override
    public void onGetPreLoginFavouritesWidgetsSuccess(ArrayList<Favourite> favouriteList) {
    }

    @Override
    public void onGetPreLoginWidgetsFailed(String message, ErrorObj error) {
        showDialogTopErrorMessage(message, error);
        hideLoadingView();
    }

    @Override
    public void onGetPreLoginWidgetsSuccess(ArrayList<PreLoginWidgets> widgetsList) {
        // Widgets are handled before loading is hidden, so an empty list still ends the loading
        // state.
        handleWidgetsIfAny(widgetsList);
        hideLoadingView();
    }

    @Override
    public void onMandatoryPermissionsFailed(String
                                                     message, ErrorObj error, List<String> missingMandatoryPermissions) {
        // Ends loading without showing any error message.
        hideLoadingView();
        if (getActivity() instanceof LoginActivity) {
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reformats the toolbar on each resume unless the parent asks to keep it as it is.
        if (!managerFragment.isToMaintainToolbar()) {
            formatToolbarIcons();
        }
    }

    @Override
    public void onStoredFavouritesIdWidgetsInDatabaseResult(Boolean wasStored) {
    }

    @Override
    public void onStoredProductsIdWidgetsInDatabaseResult(Boolean wasStored) {
    }

    public void showLoadingView() {
        managerFragment.showLoadingView();
    }
}
