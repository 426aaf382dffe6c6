/*
 * Shows a swipeable strip of the customer's products on the dashboard, or a welcome layout when
 * the page arguments report no accounts. onCreateView reads a HorizontalProductSliderArgsObject
 * from pageArgs and, if accounts exist, asks ProductsPresenter for products. The presenter answers
 * through onGetProductsSuccess or onGetProductsFailed. A non-empty result is reordered so the
 * default product comes first, then passed to setupSlider, which wires the pager, the page
 * indicator and the accessibility text. The host's two optional listeners receive the first
 * product and the colour resource applied to the toolbar and status bar, but only if they are set
 * before those points are reached.
 */
package ca.com.melvono.celero.newbase.pvt.dashboard;

import android.content.Context;
import android.obledor.com.uicomponents.utils.AccessibilityUtils;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import ca.com.melvono.celero.MobileApplicationClass;
import ca.com.melvono.celero.R;
import ca.com.melvono.celero.components.pageIndicator.IndefinitePagerIndicator;
import ca.com.melvono.celero.components.pageIndicator.PagerIndicator;
import ca.com.melvono.celero.controller.SuperRelativeLayout;
import ca.com.melvono.celero.newbase.NewBaseActivity;
import ca.com.melvono.celero.newbase.NewBaseFragment;
import ca.com.melvono.celero.newbase.adapter.HorizontalProductSliderAdapter;
import ca.com.melvono.celero.newbase.application.ApplicationPageTag;
import ca.com.melvono.celero.newbase.components.productContainer.ProductContainerPageArgs;
import ca.com.melvono.celero.newbase.genericfragment.ApplicationStatesUtils;

import com.obledor.android.core.features.presenters.products.ProductsPresenter;
import com.obledor.android.core.features.views.products.ProductsView;
import com.obledor.android.core.model.input.products.ProductsInput;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.products.CustomerProduct;
import com.obledor.android.core.model.network.response.customerProducts.ResponseCustomerProducts;

import java.io.Serializable;
import java.util.ArrayList;

import moxy.presenter.InjectPresenter;

import ca.com.melvono.celero.utils.CollectionUtils;
import org.apache.commons.lang3.BooleanUtils;

public class NewHorizontalProductSliderFragment extends NewBaseFragment implements ProductsView {

    /**
     * Identifies this component's requests in ProductsInput. It is the Class object's hash, so
     * every instance in one process run shares it.
     */
    private static final Integer COMPONENT_TAG = NewHorizontalProductSliderFragment.class.hashCode();
    /**
     * Set on failure and cleared on success. The retry action checks it, so a retry fetches again
     * only while the last outcome was a failure.
     */
    private boolean serviceError = false;
    @InjectPresenter
    ProductsPresenter productsPresenter;
    private RelativeLayout fragmentView;
    private ViewPager viewPager;
    private SliderEventsListener eventsListener;
    private SuperRelativeLayout loadingView;
    private View accountSlider;

    private PagerIndicator pagerIndicator;
    private IndefinitePagerIndicator horizontalViewPagerIndicator;
    /**
     * Product-type filter sent with the request. It stays null when pageArgs is not a
     * HorizontalProductSliderArgsObject.
     */
    private ArrayList<Integer> typesOfProducts;
    /**
     * Never reassigned here, so every request carries true as its visibility flag.
     */
    private boolean isProductVisible = true;
    private OnProductLoadListener onProductLoadListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        fragmentView = (RelativeLayout) inflater.inflate(R.layout.fragment_new_horizontal_product_slider, container, false);
        loadingView = fragmentView.findViewById(R.id.loadingView);
        accountSlider = fragmentView.findViewById(R.id.account_slider);
        View welcomeNoAccountsLayout = fragmentView.findViewById(R.id.welcome_no_accounts_layout);
        horizontalViewPagerIndicator = fragmentView.findViewById(R.id.horizontal_view_pager_indicator);

        boolean hasAccounts = false;

        // Any other args type leaves hasAccounts false, so the welcome layout is shown and nothing
        // is fetched.
        if (pageArgs != null && pageArgs instanceof HorizontalProductSliderArgsObject) {
            typesOfProducts = ((HorizontalProductSliderArgsObject) pageArgs).getTypesOfProducts();
            hasAccounts = ((HorizontalProductSliderArgsObject) pageArgs).hasAccounts();
        }

        if (hasAccounts) {
            accountSlider.setVisibility(View.VISIBLE);
            welcomeNoAccountsLayout.setVisibility(View.GONE);
            // The loading view stays up until one of the presenter callbacks calls hideLoading.
            getProducts();
        } else {
            accountSlider.setVisibility(View.GONE);
            Float scaleFactor = AccessibilityUtils.getFontScale(getContext());
            // Only above MAX_SCALE does the header grow in proportion to the font scale. For
            // example, a 200px dimension at scale 1.5 becomes 300px, truncated to int.
            if (scaleFactor > AccessibilityUtils.MAX_SCALE) {
                ViewGroup.LayoutParams params = welcomeNoAccountsLayout.getLayoutParams();
                params.height = (int) (getContext().getResources().getDimension(R.dimen.dashboardWelcomeMessageNoAccountsHeaderHeight) * scaleFactor);
                welcomeNoAccountsLayout.setLayoutParams(params);
            }
            welcomeNoAccountsLayout.setVisibility(View.VISIBLE);
            hideLoading();

            // No page is ever selected on this path, so the primary colour and the listener
            // notification are applied here directly.
            changeToolbarColor(R.color.colorPrimary);
            if (onProductLoadListener != null) {
                onProductLoadListener.getProductColor(R.color.colorPrimary);
            }

        }

        return fragmentView;
    }

    /**
     * Moves the first product whose default flag is TRUE to the front and keeps the others in
     * order, so [A, B*, C] becomes [B, A, C]. Null or FALSE flags count as not default. The
     * default item is removed from the passed list itself, so the caller's list changes. With no
     * default, the result is a copy in the original order.
     */
    private ArrayList<CustomerProduct> changeMainAccountlist(ArrayList<CustomerProduct> products) {
        ArrayList<CustomerProduct> tempList = new ArrayList<>();

        CustomerProduct defaultCustomerProduct = null;

        for (int i = 0; i < products.size(); i++) {
            if (BooleanUtils.isTrue(products.get(i).getDefault())) {
                defaultCustomerProduct = products.get(i);
                products.remove(i);
                // Stopping at the first match leaves any later default-flagged products in their
                // original place.
                break;
            }

        }
        if (defaultCustomerProduct != null) {
            tempList.add(defaultCustomerProduct);
        }
        tempList.addAll(products);
        return tempList;
    }

    /**
     * Applies the same dashboard background and primary colour whichever page is selected, then
     * notifies onProductLoadListener. Does nothing while the fragment has no activity.
     */
    private void defineBackgroundColorAccordingProductType() {
        Context context = MobileApplicationClass.getInstance().getContext();
        if(getActivity() != null){
            accountSlider.setBackground(context.getDrawable((R.drawable.ic_dashboard_background)));
            changeToolbarColor(R.color.colorPrimary);
            if (onProductLoadListener != null) {
                onProductLoadListener.getProductColor(R.color.colorPrimary);
            }
        }
    }

    /**
     * Requires the host activity to be a NewBaseActivity, because of the cast. The colour is
     * resolved from the resource id before it is applied.
     */
    private void changeToolbarColor(int colorSelector){
        if(getActivity() != null){
            ((NewBaseActivity) getActivity()).getToolbar().setBackgroundColor(getResources().getColor(colorSelector));
            getActivity().getWindow().setStatusBarColor(getResources().getColor(colorSelector));
        }
    }

    private void getProducts() {
        // Sends the component tag, the type filter and the visibility flag, and leaves the
        // remaining slots null.
        ProductsInput input = new ProductsInput(COMPONENT_TAG, null, typesOfProducts, null, isProductVisible, null);
        productsPresenter.getProducts(input);
    }

    public static NewHorizontalProductSliderFragment newInstance() {
        return new NewHorizontalProductSliderFragment();
    }

    /**
     * Opens the transactions page for the tapped product. The product's type value is mapped
     * through ProductType.fromValue, and the final argument is 0.
     */
    private void openAccountDetails(CustomerProduct customerProduct) {
        ProductContainerPageArgs pageArgs = new ProductContainerPageArgs(ProductContainerPageArgs.ContainerType.Transactions,
                customerProduct.getNumber(),
                ProductContainerPageArgs.ProductType.fromValue(customerProduct.getType()),
                0);
        goToPage(ApplicationPageTag.GOTO_CURRENT_ACCOUNT_TRANSACTIONS, pageArgs, ProductContainerPageArgs.class);
    }

    /**
     * The list must be non-empty because the first element is read at the end.
     * onGetProductsSuccess ensures this by checking for emptiness first.
     */
    private void setupSlider(final ArrayList<CustomerProduct> customerProducts) {
        ViewPager accountPager = fragmentView.findViewById(R.id.horizontal_product_vp);

        int count = customerProducts.size();
        // The indicator gets one dot per product.
        horizontalViewPagerIndicator.setItemCount(count);
        horizontalViewPagerIndicator.setVisibility(View.VISIBLE);

        HorizontalProductSliderAdapter.AccountSelectedListener accountSelectedListener = customerProduct -> openAccountDetails(customerProduct);

        HorizontalProductSliderAdapter productAdapter = new HorizontalProductSliderAdapter(customerProducts, accountSelectedListener);

        accountPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                horizontalViewPagerIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
                // Builds the spoken position from localized pieces and 1-based numbers. At
                // position 0 with 3 products, the numbers inserted are 1 and 3.
                horizontalViewPagerIndicator.setContentDescription(getString(R.string.accessibilityGeneral_page) + (position + 1) + getString(R.string.accessibilityGeneral_of) + customerProducts.size() + getString(R.string.accessibilityGeneral_swipe_left_right));
            }

            @Override
            public void onPageSelected(int position) {
                // Reapplies the background and colours on every page change and notifies the
                // colour listener again.
                defineBackgroundColorAccordingProductType();
                horizontalViewPagerIndicator.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                //Not used
            }
        });

        // The listener is attached before the adapter, so it is already in place for the initial
        // page setup.
        accountPager.setAdapter(productAdapter);
        // Always starts on the first product, which is the default one if the list had a default.
        accountPager.setCurrentItem(0, true);

        // With a single product, start a fake drag on the pager
        if (customerProducts.size() == 1) {
            accountPager.beginFakeDrag();
        }
        defineBackgroundColorAccordingProductType();

        if (eventsListener != null) {
            // The host receives the slider container and the first product, not the product on the
            // currently selected page.
            eventsListener.onProductSelected(accountSlider, customerProducts.get(0));
        }
    }

    @Override
    public void hideLoading() {
        // Null until onCreateView has run, so the guard lets callbacks arrive before the view
        // exists.
        if (loadingView != null) {
            loadingView.hideLoadingView();
        }
    }

    @Override
    public void onGetProductsFailed(String traceId, ErrorObj errorObj) {
        hideLoading();
        // A traceId equal to "OK" in any case only hides loading and shows no error. A null
        // traceId fails this check and shows the error state.
        if (!"OK".equalsIgnoreCase(traceId)) {
            serviceError = true;
            // The retry fetches again and clears the state view only if no success has reset
            // serviceError in the meantime.
            showErrorState(R.string.error_generic_server_error_message, () -> {
                if (serviceError) {
                    getProducts();
                    cleanStateView();
                }
            }, false, false);
        }
    }

    @Override
    public void onGetProductsSuccess(ResponseCustomerProducts responseCustomerProducts) {
        hideLoading();
        serviceError = false;
        // A null response, a null result or an empty product list all lead to the generic empty
        // state instead of the slider.
        if (responseCustomerProducts != null && responseCustomerProducts.getResult() != null && !CollectionUtils.isEmpty(responseCustomerProducts.getResult().getListCustomerProducts())) {
            setupSlider(changeMainAccountlist(responseCustomerProducts.getResult().getListCustomerProducts()));
        } else {
            showStateView(ApplicationStatesUtils.getGenericEmptyState(R.string.error_no_data_to_display));
        }
    }

    /**
     * Must be set before products load, or the first-product notification is missed.
     */
    public void setEventsListener(SliderEventsListener eventsListener) {
        this.eventsListener = eventsListener;
    }

    @Override
    public void showLoading() {
        if (loadingView != null) {
            loadingView.showLoadingView();
        }
    }

    /**
     * Must be set before onCreateView or before a page is selected to receive colour updates.
     */
    public void setOnProductLoadListener(OnProductLoadListener onProductLoadListener) {
        this.onProductLoadListener = onProductLoadListener;
    }

    public interface SliderEventsListener {
        /**
         * Called once per successful load with the container view and the first product of the
         * reordered list.
         */
        void onProductSelected(View productSliderContainer, CustomerProduct customerProduct);
    }

    public interface OnProductLoadListener {
        /**
         * Receives a colour resource id such as R.color.colorPrimary, not a resolved colour value.
         */
        void getProductColor(int color);
    }

    /**
     * Page arguments for this fragment. They are Serializable so they can travel as pageArgs.
     */
    public static class HorizontalProductSliderArgsObject implements Serializable {

        private ArrayList<Integer> typesOfProducts;

        private boolean hasAccounts;

        public HorizontalProductSliderArgsObject(ArrayList<Integer> typesOfProducts, boolean hasAccounts) {
            this.typesOfProducts = typesOfProducts;
            this.hasAccounts = hasAccounts;
        }

        public ArrayList<Integer> getTypesOfProducts() {
            // Replaces a null filter with an empty list and keeps it, so callers never receive
            // null.
            if (typesOfProducts == null) {
                typesOfProducts = new ArrayList<>();
            }
            return typesOfProducts;
        }

        public boolean hasAccounts() {
            return hasAccounts;
        }

        @Override
        public String toString() {
            // Only typesOfProducts appears in the text, and hasAccounts is left out.
            return "HorizontalProductSliderArgsObject{" +
                    "typesOfProducts=" + typesOfProducts +
                    '}';
        }
    }

}
