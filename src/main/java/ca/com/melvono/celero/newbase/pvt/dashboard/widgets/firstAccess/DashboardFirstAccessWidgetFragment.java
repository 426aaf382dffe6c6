/*
 * Shows the first-access dashboard panel: an RtlViewPager with an indicator view, whose data loads
 * through two Moxy presenters. onCreateView sets up the pager and starts the product request. The
 * product presenter answers through onProductListProductsSuccess or onProductListProductsFailed,
 * and the content-group presenter through onGetContentGroupSuccess or onGetContentGroupFailed. The
 * loading overlay on rootView appears when the product request starts. It is hidden when content
 * succeeds or when the user picks back in the product error dialog.
 */
package ca.com.melvono.celero.newbase.pvt.dashboard.widgets.firstAccess;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import alert.AlertButtonClickListener;
import alert.AlertButtonObject;
import alert.AlertDialogFragment;

import ca.com.melvono.celero.R;
import ca.com.melvono.celero.controller.SuperRelativeLayout;
import ca.com.melvono.celero.newbase.NewBaseFragment;
import ca.com.melvono.celero.newbase.PrivateActivityWithNavigation;
import ca.com.melvono.celero.newbase.application.ApplicationPageTag;
import ca.com.melvono.celero.newbase.components.GenericPagerIndicatorView;

import com.booking.rtlviewpager.RtlViewPager;
import com.obledor.android.core.features.presenters.contents.ContentGroupPresenter;
import com.obledor.android.core.features.presenters.productSubscription.ProductListProductsPresenter;
import com.obledor.android.core.features.views.contents.ContentGroupView;
import com.obledor.android.core.features.views.productSubscription.ProductListProductsView;
import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.android.core.model.input.productSubscription.GetProductsInput;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.contents.ResponseContent;
import com.obledor.android.core.model.network.response.contents.ResponseContentGroup;
import com.obledor.android.core.model.output.productSubscription.ProductListProductsOutput;

import listeners.ItemClickListener;

import moxy.presenter.InjectPresenter;

public class DashboardFirstAccessWidgetFragment extends NewBaseFragment implements ContentGroupView,
        ProductListProductsView {

    /**
     * Prefix compared against the part of a content id before its first underscore.
     */
    private static final String CONTENT_PRODUCT_TEXT = "PT";
    /**
     * Sent as the tag of each product request. The value is the identity hash of the Class object,
     * so it stays the same while the process lives but differs between runs.
     */
    private static final Integer COMPONENT_TAG = DashboardFirstAccessWidgetFragment.class.hashCode();

    /**
     * Moxy fills these fields through the PresentersBinder in this package, so they must stay
     * package-visible.
     */
    @InjectPresenter
    ProductListProductsPresenter productListProductsPresenter;

    @InjectPresenter
    ContentGroupPresenter contentGroupPresenter;

    private SuperRelativeLayout rootView;
    private RtlViewPager widgetsRtlViewPager;
    private GenericPagerIndicatorView widgetsViewPagerIndicatorView;



    @Override
    public View onCreateView(LayoutInflater inflater
            , ViewGroup container
            , Bundle savedInstanceState) {
        rootView = (SuperRelativeLayout) inflater.inflate(R.layout.fragment_dashboard_first_access, container, false);
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        widgetsRtlViewPager = rootView.findViewById(R.id.pagerView);
        // Keeps up to three pages on each side of the current one alive, so nearby pages are not
        // rebuilt while swiping.
        widgetsRtlViewPager.setOffscreenPageLimit(3);
        // Converts 7 dp to pixels. At density 2.0 the gap is 14 px; at 2.625 it is (int) 18.375 =
        // 18 px.
        widgetsRtlViewPager.setPageMargin((int)(7* displayMetrics.density));
        // Lets pages draw into the pager's padding instead of being cut at its edge.
        widgetsRtlViewPager.setClipToPadding(false);

        widgetsRtlViewPager.setPageTransformer(false, (page, position) -> {
            int pageWidth = displayMetrics.widthPixels;
            // Example: a 1080 px screen and a 900 px page give centerX = 90.
            int centerX = (pageWidth - page.getWidth()) / 2;

            // The shift depends on the current item, not on position, so every page gets the same
            // offset in a given state. With the numbers above, the offset is +90 on item 0 or on
            // any item other than getChildCount() - 1. It is -90 only when the current index
            // equals getChildCount() - 1 and is not 0. getChildCount() counts attached page views,
            // not adapter pages.
            page.setTranslationX(widgetsRtlViewPager.getCurrentItem() == 0 || widgetsRtlViewPager.getCurrentItem() != widgetsRtlViewPager.getChildCount() - 1 ? centerX : -centerX);
        });
        widgetsViewPagerIndicatorView = rootView.findViewById(R.id.indicatorView);

        // This call runs last because showLoading() uses rootView, which is only assigned at the
        // top of this method.
        getOffersData();
        return rootView;
    }

    public static DashboardFirstAccessWidgetFragment newInstance(){
        return new DashboardFirstAccessWidgetFragment();
    }

    private void getOffersData() {
        showLoading();
        // Sends the account opening id from the session along with the component tag.
        // The session keeps the id as text; the request takes it as a number.
        String accountOpeningId = SessionInformation.getSingleton().getProductSubscriptionAccountOpeningId();
        // A null id is passed as null. Non-numeric text makes Integer.valueOf throw
        // NumberFormatException.
        GetProductsInput getProductsInput = new GetProductsInput(COMPONENT_TAG,null,null, accountOpeningId == null ? null : Integer.valueOf(accountOpeningId));
        // The answer arrives in onProductListProductsSuccess or onProductListProductsFailed.
        productListProductsPresenter.getProductsList(getProductsInput);
    }

    /* List Offers */
    @Override
    public void onProductListProductsSuccess(ProductListProductsOutput output) {
        createOfferList(output);
        getContents();
    }

    @Override
    public void onProductListProductsFailed(String s, ErrorObj errorObj) {
        // Retry reruns the whole product step, which shows the overlay again and resends the
        // request. Back only hides the overlay.
        AlertButtonClickListener positiveListener = this::getOffersData;
        AlertButtonClickListener negativeListener = this::hideLoading;

        showAlertWithTwoButtons(null
                , getResources().getString(R.string.error_server_timeout)
                , new AlertButtonObject(getResources().getString(R.string.error_retry), positiveListener)
                , new AlertButtonObject(getResources().getString(R.string.general_back), negativeListener),
                AlertDialogFragment.AlertType.ERROR.getValue(),
                true);
    }

    private void createOfferList(ProductListProductsOutput productListProductsOutput) {

    }

    private void getContents(){

    }

    private ItemClickListener getAdapterSelectionInterfaceHandler(){
        return item -> {
            // The clicked item is ignored; every click goes to ApplicationPageTag.UNKNOWN with
            // null arguments.
            goToPage(ApplicationPageTag.UNKNOWN, null, null);
        };
    }

    /* Content Data*/

    @Override
    public void onGetContentGroupSuccess(ResponseContentGroup response) {
        updateOfferList(response);
        // On the success path, this is the only place the overlay is hidden, and it happens after
        // the offer list is processed.
        hideLoading();
    }

    @Override
    public void onGetContentGroupFailed(String s, ErrorObj errorObj) {
        // Unlike the product failure, this dialog offers logout instead of back and leaves the
        // overlay showing.
        showErrorDialog();
    }

    private void showErrorDialog() {
        AlertButtonClickListener retryListener = this::getContents;
        AlertButtonClickListener logoutListener = () -> {
            // getActivity() is null once the fragment is detached, so logout is skipped. Otherwise
            // the host must be a PrivateActivityWithNavigation, or the cast throws
            // ClassCastException.
            if (getActivity() != null) {
                ((PrivateActivityWithNavigation) getActivity()).doLogoutAndGoToLogin();
            }
        };
        showAlertWithTwoButtons(null,
                getResources().getString(R.string.error_server_timeout),
                new AlertButtonObject(getResources().getString(R.string.error_retry), retryListener),
                new AlertButtonObject(getResources().getString(R.string.general_logout), logoutListener),
                AlertDialogFragment.AlertType.ERROR.getValue(),
                true);
    }

    /*Content group*/
    private void updateOfferList(ResponseContentGroup responseContentGroup) {
        // Null entries are skipped. getResult(), getContent() and each entry's getContentId() must
        // be non-null, or this throws NullPointerException.
        for (ResponseContent.ResponseContentResult result : responseContentGroup.getResult().getContent()) {
            if (result != null) {
                // Product entries are recognised by their id prefix; the result is not used yet
                String contentType = result.getContentId().split("_")[0];
                // "PT_0042".split("_")[0] gives "PT", which matches. An id with no underscore is
                // compared whole.
                contentType.equals(CONTENT_PRODUCT_TEXT);
            }
        }
    }

    /*Loading*/

    @Override
    public void showLoading() {
        // rootView must already be set by onCreateView; if this runs earlier, it throws
        // NullPointerException.
        rootView.showLoadingView();
    }

    @Override
    public void hideLoading() {
        // Same precondition as showLoading: rootView must be set before this is called.
        rootView.hideLoadingView();
    }
}
