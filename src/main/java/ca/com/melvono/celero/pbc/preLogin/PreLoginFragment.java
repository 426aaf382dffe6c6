/*
 * Pre-login screen that shows a pager of account widgets, fetches the customer's picture and,
 * under a LoginActivity host, switches to the login screen when the button is tapped. Each onStart
 * asks the widgets presenter for widgets if config enables them. The widget callbacks fill the
 * pager and then request the customer image, whose success decodes and stores the picture. Loading
 * calls reach the host only when it is a LoginActivity, and most presenter callbacks are empty
 * here.
 */
package ca.com.melvono.celero.pbc.preLogin;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import ca.com.melvono.celero.R;
import ca.com.melvono.celero.UriIdlingResource;
import ca.com.melvono.celero.components.topAlert.TopAlertTextObject;
import ca.com.melvono.celero.components.topAlert.TopAlertView;
import ca.com.melvono.celero.newbase.NewBaseActivity;
import ca.com.melvono.celero.pbc.login.LoginActivity;

import com.booking.rtlviewpager.RtlViewPager;
import com.obledor.android.core.CoreApplicationClass;
import com.obledor.android.core.features.presenters.customerImage.CustomerImagePresenter;
import com.obledor.android.core.features.presenters.loginWorkflow.LoginWorkflowPresenter;
import com.obledor.android.core.features.presenters.onBoarding.SetCookiesPresenter;
import com.obledor.android.core.features.presenters.widgets.PreLoginWidgetsPresenter;
import com.obledor.android.core.features.views.customerImage.CustomerImageView;
import com.obledor.android.core.features.views.loginWorkflow.LoginWorkflowView;
import com.obledor.android.core.features.views.onBoarding.SetCookiesView;
import com.obledor.android.core.features.views.widgets.PreLoginWidgetsView;
import com.obledor.android.core.model.database.ConfigData;
import com.obledor.android.core.model.database.CustomLogin;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.input.widgets.WidgetsInput;
import com.obledor.android.core.model.network.objects.favourites.Favourite;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.widgets.PreLoginWidgets;
import com.obledor.android.core.model.network.response.generic.ResponseBase64;
import com.obledor.android.core.model.network.response.onBoarding.ResponseSetCookies;
import com.obledor.android.core.model.output.loginWorkflow.LoginWorkflowOutput;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpAppCompatFragment;
import moxy.presenter.InjectPresenter;

import net.openid.appauth.AuthorizationException;

public class PreLoginFragment extends MvpAppCompatFragment implements PreLoginWidgetsView, CustomerImageView, SetCookiesView, LoginWorkflowView {


    public static final String TAG = "PreLoginFragment";
    /**
     * Class.hashCode is the identity hash, so this id is fixed for the process but differs between
     * runs; both the widget and image requests carry it.
     */
    private static final Integer COMPONENT_TAG = PreLoginFragment.class.hashCode();

    /**
     * Moxy fills these four fields through PreLoginFragment$$PresentersBinder, which assigns them
     * directly, so they must stay package-visible and keep these types.
     */
    @InjectPresenter
    PreLoginWidgetsPresenter preLoginWidgetsPresenter;
    @InjectPresenter
    LoginWorkflowPresenter loginWorkflowPresenter;
    @InjectPresenter
    SetCookiesPresenter setCookiesPresenter;
    @InjectPresenter
    CustomerImagePresenter customerImagePresenter;

    private RtlViewPager widgetsRtlViewPager;
    private WidgetsViewPagerIndicatorView widgetsViewPagerIndicatorView;
    /**
     * The one top alert last shown, kept so a new alert can dismiss the previous one first.
     */
    private TopAlertView topAlertView;

    public PreLoginFragment() {
        // Required empty public constructor
    }

    /**
     * Requests widgets only when product or favourite widgets are enabled; otherwise no loading is
     * shown and no customer image is requested from here, since only the widget callbacks call
     * getCustomerImage.
     */
    private void getWidgets() {
        if (ConfigData.isProductsWidgetsEnabled() || ConfigData.isFavouritesWidgetsEnabled()) {
            showLoading();
            WidgetsInput input = new WidgetsInput(COMPONENT_TAG, null, null);
            preLoginWidgetsPresenter.getWidgets(input);
        }
    }



    /**
     * Builds the widgets visible in pre-login and shows them in the view pager, if there are any.
     *
     * @param preLoginWidgetsList ArrayList of list of the pre-login-widgets to be processed and
     *                            displayed
     */
    private void handleWidgetsIfAny(List<PreLoginWidgets> preLoginWidgetsList) {

        // Only entries whose visibleInPreLogin is TRUE are kept, and null counts as hidden; for
        // example, entries flagged true, null and false yield one pager page.
        List<PreLoginWidget> preLoginWidgetList = new ArrayList<>();
        for (PreLoginWidgets preLoginWidgets : preLoginWidgetsList) {
            if (preLoginWidgets.getVisibleInPreLogin() != null &&
                    preLoginWidgets.getVisibleInPreLogin()) {
                preLoginWidgetList.add(
                        new PreLoginWidget(preLoginWidgets.getName(),
                                preLoginWidgets.getWidgetAccount().getBalance(),
                                preLoginWidgets.getWidgetAccount().getCurrency(),
                                preLoginWidgets.getType(),
                                preLoginWidgets.getWidgetAccount().getAccountNumber(),
                                preLoginWidgets.getWidgetAccount().getPercentage(),
                                preLoginWidgets.getWidgetAccount().getValueForPercentage()));
            }
        }
        // With nothing visible, the pager gets no adapter and keeps whatever it had, and the
        // indicator is not attached.
        if (preLoginWidgetList.size() > 0) {
            PreLoginWidgetsViewPagerAdapter preLoginWidgetsViewPagerAdapter = new PreLoginWidgetsViewPagerAdapter(getContext(), preLoginWidgetList);
            widgetsRtlViewPager.setAdapter(preLoginWidgetsViewPagerAdapter);
            widgetsViewPagerIndicatorView.setShouldShowFirst(true);
            widgetsViewPagerIndicatorView.setViewPager(widgetsRtlViewPager);
        }
    }

    /**
     * Results of this request arrive in onCustomerImageSuccess or onCustomerImageFailed.
     */
    public void getCustomerImage() {
        BaseInput input = new BaseInput(COMPONENT_TAG, null);
        customerImagePresenter.getCustomerImage(input);
    }


    /**
     * A failed image request is ignored: no alert and no picture change.
     */
    @Override
    public void onCustomerImageFailed(String message, ErrorObj errorObj) {

    }

    @Override
    public void onCustomerImageSuccess(ResponseBase64 responseBase64) {
        // A null response, an empty string, or bytes that BitmapFactory cannot turn into a bitmap
        // all leave the stored picture untouched.
        if(responseBase64 != null) {
            if(responseBase64.getBase64Result()!= null && !responseBase64.getBase64Result().isEmpty()) {
                byte[] bytes = null;
                bytes = Base64.decode(responseBase64.getBase64Result(), Base64.DEFAULT);
                if (bytes != null) {
                    Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                    if (bitmap != null) {
                        CustomLogin.setPicture(bitmap);
                    }
                }
            }

        }
    }

    /**
     * These callbacks from the cookie, login workflow and favourites presenters do nothing here.
     */
    @Override
    public void onSetCookiesFailed(String message, ErrorObj errorObj) {

    }

    @Override
    public void onSetCookiesSuccess(ResponseSetCookies responseSetCookies) {

    }

    @Override
    public void onExecuteFailed(String message, ErrorObj errorObj, AuthorizationException callback) {

    }

    @Override
    public void onExecuteSuccess(LoginWorkflowOutput loginWorkflowOutput) {

    }

    @Override
    public void onGetPreLoginWidgetsSuccess(ArrayList<PreLoginWidgets> preLoginWidgetsList) {
        // The pager is filled before loading is hidden, and the customer image is requested only
        // after the widgets have arrived.
        handleWidgetsIfAny(preLoginWidgetsList);
        hideLoading();

        getCustomerImage();
    }

    @Override
    public void onGetPreLoginWidgetsFailed(String message, ErrorObj errorObj) {
        // The image is still requested on failure, but loading is hidden only when
        // NewBaseActivity.isCanCallServiceWidgets() is true; otherwise this method leaves the
        // indicator shown.
        getCustomerImage();
        if(NewBaseActivity.isCanCallServiceWidgets()){
            hideLoading();
        }
    }

    @Override
    public void onGetPreLoginFavouritesWidgetsSuccess(ArrayList<Favourite> preLoginFavouriteWidgetsList) {
    }

    @Override
    public void onGetPreLoginFavouritesWidgetsFailed(String message, ErrorObj errorObj) {
    }

    @Override
    public void onStoredProductsIdWidgetsInDatabaseResult(Boolean result) {

    }

    @Override
    public void onStoredFavouritesIdWidgetsInDatabaseResult(Boolean result) {

    }

    @Override
    public void onGetFavouritesIdWidgetsSuccess(ArrayList<String> favouritesIdList) {

    }

    @Override
    public void showLoading() {
        // Outside a LoginActivity, or when detached and getActivity() is null, the instanceof
        // check fails and nothing happens.
        if(getActivity() instanceof LoginActivity) {
            ((LoginActivity)getActivity()).onShowLoading();
        }
    }

    @Override
    public void hideLoading() {
        if(getActivity() instanceof LoginActivity) {
            ((LoginActivity)getActivity()).onHideLoading();
        }
    }

    @Override
    public void onMandatoryPermissionsFailed(String message, ErrorObj errorObj, List<String> list) {
        // Dismissing the earlier alert first keeps at most one permissions alert on screen.
        if (topAlertView != null)
            topAlertView.dismiss();

        topAlertView = TopAlertView.createTopAlert(TopAlertView.TopAlertType.ERROR.id(), new TopAlertTextObject(message));
        topAlertView.mTitleInfo = new TopAlertTextObject(getResources().getString(R.string.general_alert));
        topAlertView.show(getChildFragmentManager(), TopAlertView.TAG);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The layout root must be a RelativeLayout, or this cast throws ClassCastException.
        RelativeLayout view = (RelativeLayout)inflater.inflate(R.layout.fragment_pre_login, container, false);
        widgetsRtlViewPager = view.findViewById(R.id.pagerView);
        widgetsViewPagerIndicatorView = view.findViewById(R.id.indicatorView);
        Button login_button = (Button)view.findViewById(R.id.login_button);
        login_button.setText(CoreApplicationClass.getInstance().getContext().getResources().getText(R.string.login_login));
        login_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // this is the anonymous click listener, so the same class object goes to increment
                // and decrement and the pair balances on each click.
                UriIdlingResource.getUriIdlingResource().increment(this.getClass());

                // Only a LoginActivity host is switched to the LOGIN screen type, and its UI is
                // refreshed after the type is set.
                if(getActivity() instanceof LoginActivity) {
                    ((LoginActivity)getActivity()).setCurrentLoginScreenType(LoginActivity.LoginScreenType.LOGIN);
                    ((LoginActivity)getActivity()).updateUIByScreenType();
                }

                UriIdlingResource.getUriIdlingResource().decrement(this.getClass());
            }
        });
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so returning to this screen fetches the widgets again.
        getWidgets();
    }
}
