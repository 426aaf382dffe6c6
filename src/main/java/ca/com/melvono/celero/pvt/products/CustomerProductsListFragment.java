/*
 * Shows the customer's products as a vertical list, either as a standalone account screen or as a
 * chooser, and lets the user narrow the list with an inline search box or a filter dialog. The
 * products come from the fragment arguments, or from ProductsPresenter when none are passed, and
 * its success callback runs them through formatListView to build or refresh the shared adapter.
 * The first adapter build also copies the products into listOfAllProducts, which openFilter and
 * onSearchClicked read. The inline search box filters responseCustomerProducts instead. Both paths
 * push the matches to the adapter and toggle an empty-state view, and item clicks are forwarded to
 * an optional listener.
 */
package ca.com.melvono.celero.pvt.products;

import android.ebankit.com.uicomponents.superRecyclerView.SuperRecyclerView;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ca.com.melvono.celero.R;
import ca.com.melvono.celero.adapters.products.CustomerProductsAdapter;
import ca.com.melvono.celero.adapters.products.ExpandableRecyclerHeaderClick;
import ca.com.melvono.celero.controller.GenericFilterDialog;
import ca.com.melvono.celero.controller.GenericFilterObject;
import ca.com.melvono.celero.controller.GenericFilterResult;
import ca.com.melvono.celero.controller.SuperRelativeLayout;
import ca.com.melvono.celero.interfaces.ProductListItemPositionInterface;
import ca.com.melvono.celero.newbase.NewBaseActivity;
import ca.com.melvono.celero.newbase.NewBaseFragment;
import ca.com.melvono.celero.utils.CollectionUtils;
import ca.com.melvono.celero.utils.ProductUtils;

import com.obledor.android.core.features.presenters.products.ProductsPresenter;
import com.obledor.android.core.features.views.products.ProductsView;
import com.obledor.android.core.model.input.products.ProductsInput;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.products.CustomerProduct;
import com.obledor.android.core.model.network.response.customerProducts.ResponseCustomerProducts;

import java.util.ArrayList;
import java.util.LinkedHashSet;

import moxy.presenter.InjectPresenter;

import textutils.StringUtils2;

@SuppressWarnings("Deprecated")
public class CustomerProductsListFragment extends NewBaseFragment implements GenericFilterDialog.GenericFilterDialogInterface, ProductsView, ExpandableRecyclerHeaderClick, ProductListItemPositionInterface {


    /**
     * Argument key for the destination major types. When these include "IsStatementAccount",
     * onGetProductsSuccess narrows the loaded products.
     */
    public static final String DESTINATION_MAJOR_TYPES_TAG = "DESTINATION_MAJOR_TYPES_TAG";
    public static final String TAG = "CustomerProductsListFragment";
    /**
     * Identity of this screen, passed as the first value of every ProductsInput this fragment
     * sends.
     */
    private static final Integer COMPONENT_TAG = CustomerProductsListFragment.class.hashCode();

    private static final String IS_PRODUCT_CHOOSER = "isProductChooser";
    private static final String SELECTED_ACCOUNT_INDEX = "selectedIndex";
    private static final String PRODUCT_LIST = "productList";
    private static final String ACCOUNT_NUMBER = "accountNumber";
    private static final String SHOW_SEARCH = "showSearch";
    /**
     * Injected by Moxy through the generated binder, which writes this field directly, so it
     * cannot be private.
     */
    @InjectPresenter
    ProductsPresenter productsPresenter;
    //Views
    SuperRecyclerView customerProductsRv;
    View emptyView;
    private SuperRelativeLayout fragmentView;
    private LinearLayout searchLayoutLl;
    private EditText productChooserSearchEt;

    //Components Helper
    private CustomerProductsAdapter adapter;
    /**
     * Chooser mode skips setting the action bar title and the toolbar search icon, and is passed
     * to the adapter.
     */
    private boolean isProductChooser;
    private boolean showSearch = false;
    /**
     * Index from the SELECTED_ACCOUNT_INDEX argument (retryPos), passed to the adapter when it is
     * created.
     */
    private int selectedIndex;
    /**
     * Set when loading fails and cleared on success. The retry click listener checks it, so clicks
     * after a later success do nothing.
     */
    private boolean serviceError = false;
    //The data
    private ArrayList<CustomerProduct> responseCustomerProducts = new ArrayList<>();
    /**
     * Last search or filter result. formatListView shows it in place of responseCustomerProducts
     * once it is non-null.
     */
    private ArrayList<CustomerProduct> searchCustomerProducts;
    /**
     * Filled only when the adapter is first created, and used as the source for the currency
     * choices and for onSearchClicked.
     */
    private ArrayList<CustomerProduct> listOfAllProducts = new ArrayList<>();
    private ArrayList<String> majorTypes;


    /**
     * Optional external listener that receives item clicks forwarded from the adapter callbacks
     * below.
     */
    ProductListItemPositionInterface productListItemPositionInterface;

    /**
     * Account text used by the filter. It also prefills the dialog, and a clicked account number
     * replaces it.
     */
    private String accountNameOrNumber = null;
    private String searchCurrency = null;

    //Search filter parameters
    private ArrayList<String> currencyList;
    /**
     * Currencies chosen in the dialog. When null or matching every listed currency, the currency
     * filter counts as off.
     */
    private ArrayList<String> searchCurrencies = null;
    private boolean allSelected = true;
    /**
     * Indexes of the chosen currencies, handed back to the dialog so that it reopens with the same
     * selection.
     */
    private Integer[] indexCurrencies;


    public CustomerProductsListFragment() {
        // Required empty public constructor
    }


    /**
     * Empties the adapter before a new filter result is shown; does nothing before the adapter
     * exists.
     */
    private void clearData() {
        if (adapter != null) {
            adapter.clear();
        }
    }

    /**
     * Force hide loading after 3 sec
     */
    private void forceHideLoading() {
        // The Handler is tied to the calling thread's looper, so hideLoading runs on that thread
        // after 3000 ms.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                hideLoading();
            }
        }, 3 * 1000);
    }

    /**
     * Format products list view.
     */
    private void formatListView() {

        // The first build snapshots the products into listOfAllProducts and passes
        // responseCustomerProducts itself to the adapter. Later calls reuse the same adapter.
        if (adapter == null) {
            listOfAllProducts.addAll(responseCustomerProducts);
            adapter = new CustomerProductsAdapter((NewBaseActivity) getActivity(), R.layout.adapter_new_products, responseCustomerProducts, this, productListItemPositionInterface, isProductChooser, selectedIndex, accountNameOrNumber);
            adapter.setHasStableIds(true);
            customerProductsRv.setAdapter(adapter);
        } else {
            // Reattaches the adapter when the recycler holds another one or none, for example
            // after the view was recreated.
            if (customerProductsRv.getRecyclerView().getAdapter() != adapter) {
                customerProductsRv.setAdapter(adapter);
            }
            adapter.notifyDataSetChanged();

            // The adapter gets a copy, so later changes to searchCustomerProducts do not change
            // its data. Without a search, responseCustomerProducts is shown.
            ArrayList<CustomerProduct> listSearch = new ArrayList<>();
            listSearch.addAll(searchCustomerProducts != null ? searchCustomerProducts : responseCustomerProducts);
            adapter.changeProductsData(listSearch);

        }
    }

    /**
     * Create fragment without arguments.
     */
    public static CustomerProductsListFragment newInstance() {
        return new CustomerProductsListFragment();
    }

    /**
     * Fragment initialization with arguments.
     */
    public static CustomerProductsListFragment newInstance(boolean isProductChooser, int retryPos, ArrayList<CustomerProduct> productList, boolean showSearch) {

        // Builds a fragment with no destination major types and no preset account number.
        CustomerProductsListFragment fragment = new CustomerProductsListFragment();
        Bundle args = new Bundle();
        args.putBoolean(IS_PRODUCT_CHOOSER, isProductChooser);
        args.putInt(SELECTED_ACCOUNT_INDEX, retryPos);
        // Stored as Serializable. onCreateView reads it back into responseCustomerProducts, and a
        // null list there makes onActivityCreated request products from the service.
        args.putSerializable(PRODUCT_LIST, productList);
        args.putBoolean(SHOW_SEARCH, showSearch);
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * New instance with destination major types and a preselected account number.
     */
    public static CustomerProductsListFragment newInstance(boolean isProductChooser, int retryPos, ArrayList<CustomerProduct> productList, boolean showSearch, ArrayList<String> majorTypes, String accountNumber) {

        CustomerProductsListFragment fragment = new CustomerProductsListFragment();
        Bundle args = new Bundle();
        args.putBoolean(IS_PRODUCT_CHOOSER, isProductChooser);
        args.putInt(SELECTED_ACCOUNT_INDEX, retryPos);
        args.putSerializable(PRODUCT_LIST, productList);
        args.putStringArrayList(DESTINATION_MAJOR_TYPES_TAG, majorTypes);
        args.putBoolean(SHOW_SEARCH, showSearch);
        args.putString(ACCOUNT_NUMBER, accountNumber);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Open search filter.
     */
    private void openFilter() {
        ArrayList<GenericFilterObject> filterItems = new ArrayList<>();
        // The first filter item is the account text. onSearchClicked reads its result at index 0,
        // so this order must be kept.
        filterItems.add(new GenericFilterObject(GenericFilterDialog.INPUT_TYPE_STRING, getString(R.string.product_list_search_account), accountNameOrNumber));


        currencyList = new ArrayList<>();

        for (int i = 0; i < listOfAllProducts.size(); i++) {
            currencyList.add(listOfAllProducts.get(i).getCurrency());
        }
        // Removes duplicate currencies and keeps the order in which each first appears; for
        // example CAD, USD, CAD becomes CAD, USD. onSearchClicked compares against the size of
        // this list, so this method must run before it.
        currencyList = new ArrayList<>(new LinkedHashSet(currencyList));

        // The currency multichoice is item 1, matching currencyFilterList in onSearchClicked.
        // indexCurrencies preselects the previous choice.
        filterItems.add(new GenericFilterObject(GenericFilterDialog.INPUT_TYPE_MULTICHOICE,
                getResources().getString(R.string.general_currency),
                currencyList,
                currencyList,
                indexCurrencies));

        // This fragment is the dialog's callback target, and the results come back through
        // onSearchClicked.
        GenericFilterDialog.showGenericFilter(CustomerProductsListFragment.this, getResources().getString(R.string.filter_generic_title), getResources().getString(R.string.filter_apply_filters), filterItems).show(getFragmentManager(), GenericFilterDialog.TAG);
    }

    /**
     * Detect text change to search filter
     */
    private void searchTextChangeListener() {

        productChooserSearchEt.addTextChangedListener(new TextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {
                // Text typed before any adapter exists, or while there are no products, is
                // ignored.
                if (adapter == null || responseCustomerProducts == null) {
                    return;
                }
                searchCustomerProducts = new ArrayList<>();

                for (CustomerProduct customer : responseCustomerProducts) {
                    // Empty text keeps every product, so clearing the box restores the full list.
                    if (StringUtils2.isEmpty(s)) {
                        searchCustomerProducts.add(customer);
                    } else {


                        // The display number is matched case-sensitively as a substring, while the
                        // name and currency are matched as case-insensitive substrings; for
                        // example "usd" matches a product whose currency is USD.
                        if ((customer.getDisplayNumber() != null && customer.getDisplayNumber().contains(s.toString())) ||
                                (customer.getName() != null && customer.getName().toLowerCase().contains(s.toString().toLowerCase())) ||
                                (customer.getCurrency() != null && customer.getCurrency().toLowerCase().contains(s.toString().toLowerCase()))) {


                            searchCustomerProducts.add(customer);
                        }
                    }
                }

                // Replaces the adapter's list directly without going through formatListView, so
                // the result is not copied first.
                adapter.setCustomerProductsList(searchCustomerProducts);
                adapter.notifyDataSetChanged();

                // The image is checked for null but the title is not, so the empty-view layout
                // must contain acu_empty_view_title.
                if (searchCustomerProducts.isEmpty()) {
                    ImageView emptyImageView = emptyView.findViewById(R.id.acu_empty_view_image);
                    if (emptyImageView != null) {
                        emptyImageView.setVisibility(View.VISIBLE);
                    }

                    TextView emptyTitle = emptyView.findViewById(R.id.acu_empty_view_title);

                    emptyTitle.setText(R.string.customer_product_list_empty_state);
                    emptyView.setVisibility(View.VISIBLE);
                } else {
                    emptyView.setVisibility(View.GONE);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
            }
        });
    }

    @Override
    public void collapse(int position) {
        // Collapsing scrolls only when the first row is collapsed. Other positions keep the
        // current scroll.
        if (position == 0) {
            customerProductsRv.getRecyclerView().smoothScrollToPosition(position);
        }
    }

    @Override
    public void expand(int position) {
        customerProductsRv.getRecyclerView().smoothScrollToPosition(position);
    }

    @Override
    public void formatToolbarIcons() {
        super.formatToolbarIcons();
        if (getActivity() == null) {
            return;
        }

        // Shows the activity's toolbar search container and routes its icon to the filter dialog.
        View toolbarSearch = getActivity().findViewById(R.id.toolbar_container_search);
        toolbarSearch.setVisibility(View.VISIBLE);

        ImageView toolbarSearchImageView = toolbarSearch.findViewById(R.id.toolbar_search);
        toolbarSearchImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openFilter();
            }
        });
    }

    @Override
    public void hideLoading() {
        fragmentView.hideLoadingView();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // A chooser keeps the host's title and toolbar. Only the standalone list sets its own
        // title and search icon.
        if (!this.isProductChooser) {
            setActionBarTitle(getString(R.string.product_list_title));
            formatToolbarIcons();
        }

        // Keeps this instance across configuration changes, so the adapter and the product lists
        // survive recreation.
        setRetainInstance(true);

        // Products passed as arguments are shown at once. Otherwise the presenter is asked for
        // them, and the result arrives in onGetProductsSuccess or onGetProductsFailed.
        if (responseCustomerProducts != null && !responseCustomerProducts.isEmpty()) {
            formatListView();
        } else {
            ProductsInput productsInput = new ProductsInput(COMPONENT_TAG, null, null, null, true, null);
            productsPresenter.getProducts(productsInput);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        fragmentView = (SuperRelativeLayout) inflater.inflate(R.layout.fragment_customer_products, container, false);
        fragmentView.hideLoadingView();

        customerProductsRv = (SuperRecyclerView) fragmentView.findViewById(R.id.customer_products_rv);
        emptyView = fragmentView.findViewById(R.id.empty_view);

        //Handle arguments
        if (getArguments() != null) {
            // Arguments are read here, before onActivityCreated, which relies on
            // responseCustomerProducts and isProductChooser being set.
            isProductChooser = getArguments().getBoolean(IS_PRODUCT_CHOOSER, false);
            selectedIndex = getArguments().getInt(SELECTED_ACCOUNT_INDEX, 0);
            responseCustomerProducts = (ArrayList<CustomerProduct>) getArguments().getSerializable(PRODUCT_LIST);
            if (getArguments().containsKey(DESTINATION_MAJOR_TYPES_TAG)) {
                majorTypes = getArguments().getStringArrayList(DESTINATION_MAJOR_TYPES_TAG);
            }
            showSearch = getArguments().getBoolean(SHOW_SEARCH);
            accountNameOrNumber = getArguments().getString(ACCOUNT_NUMBER);
        }

        searchLayoutLl = (LinearLayout) fragmentView.findViewById(R.id.search_layout_ll);
        // The inline search box and its text watcher exist only when SHOW_SEARCH is true.
        // Otherwise productChooserSearchEt stays null.
        if (showSearch) {
            searchLayoutLl.setVisibility(View.VISIBLE);
            productChooserSearchEt = (EditText) fragmentView.findViewById(R.id.product_chooser_search_et);
            productChooserSearchEt.clearFocus();
            searchTextChangeListener();

        } else {
            searchLayoutLl.setVisibility(View.GONE);
        }

        customerProductsRv.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        return fragmentView;
    }

    /**
     * Instead of showing a retry button, this turns the whole fragment view into a tap target that
     * repeats the same request.
     */
    @Override
    public void onGetProductsFailed(String errorMessage, ErrorObj rawError) {
        hideLoading();
        serviceError = true;
        fragmentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (serviceError) {
                    ProductsInput productsInput = new ProductsInput(COMPONENT_TAG, null, null, null, true, null);
                    productsPresenter.getProducts(productsInput);

                    fragmentView.findViewById(R.id.empty_view).setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void onGetProductsSuccess(ResponseCustomerProducts responseCustomerProducts) {
        hideLoading();
        serviceError = false;
        this.responseCustomerProducts = new ArrayList<>();
        this.responseCustomerProducts = responseCustomerProducts.getResult().getListCustomerProducts();

        if (this.responseCustomerProducts != null && !this.responseCustomerProducts.isEmpty()) {

            // With "IsStatementAccount" among the destination types, ProductUtils narrows the list
            // using that key before it is shown.
            if (CollectionUtils.isNotEmpty(majorTypes) && majorTypes.contains("IsStatementAccount")) {
                this.responseCustomerProducts = ProductUtils.getProductsKeyTrue(this.responseCustomerProducts, "IsStatementAccount");
            }


            formatListView();
            // Hides the loading view again after three seconds, on top of the hideLoading call
            // above.
            forceHideLoading();
        } else {
            // No adapter is built for an empty or null result, so the list stays as it was and a
            // warning is shown.
            showWarningMessage(fragmentView, getResources().getString(R.string.error_no_data_to_display));
        }
    }

    @Override
    public void onItemClicked(int pos) {
        if (productListItemPositionInterface != null) {
            productListItemPositionInterface.onItemClicked(pos);
        }
    }

    @Override
    public void onItemClickedAccountNumber(String number) {
        if (productListItemPositionInterface != null) {
            productListItemPositionInterface.onItemClickedAccountNumber(number);
        }
        // Remembered so that the next filter dialog opens prefilled with the clicked number.
        this.accountNameOrNumber = number;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs after onActivityCreated, so for the standalone list this title replaces the one set
        // there.
        if (!this.isProductChooser) {
            setActionBarTitle(getString(R.string.my_accounts_title));
        }
    }

    @Override
    public void onSearchClicked(ArrayList<GenericFilterResult> searchFilterList) {
        // Positions of the results in the list built by openFilter: account text first, currencies
        // second.
        int firstIndexFilterList = 0;
        int currencyFilterList = 1;

        if (searchFilterList == null) {
            return;
        }
        // Clears the adapter before filtering. If nothing matches below, formatListView is not
        // called and the list stays empty behind the empty view.
        clearData();

        if (searchFilterList.get(firstIndexFilterList).getResult() != null) {
            accountNameOrNumber = (String) searchFilterList.get(firstIndexFilterList).getResult();

        } else {
            accountNameOrNumber = null;

        }

        // Saves both the chosen currencies and their indexes so that the next openFilter shows the
        // same selection.
        if (searchFilterList.get(currencyFilterList).getResult() != null) {
            searchCurrencies = (ArrayList<String>) searchFilterList.get(currencyFilterList).getResult();
            indexCurrencies = (Integer[]) searchFilterList.get(currencyFilterList).getResultIndex();

        } else {
            searchCurrencies = null;
            indexCurrencies = null;
        }


        searchCustomerProducts = new ArrayList<>();

        // When every currency is selected, or the currency result is null, the currency filter is
        // treated as off.
        if (searchCurrencies != null) {
            // Compares only the sizes; for example, choosing 1 of the 2 listed currencies gives 1
            // versus 2, so the currency filter is on.
            if (currencyList.size() == searchCurrencies.size()) {
                allSelected = true;
            } else {
                allSelected = false;
            }
        } else {
            allSelected = true;
        }





        // With a partial currency selection, each product is tested once per chosen currency.
        if (!allSelected) {
            for (CustomerProduct customer : listOfAllProducts) {

                for (String currency : searchCurrencies) {
                    searchCurrency = currency;

                    // Without account text, the currency alone decides. With account text, the
                    // external number (or the number when there is no external number) or the name
                    // must equal the text exactly.
                    if (StringUtils2.isEmpty(accountNameOrNumber)) {
                        if (searchCurrency.equals(customer.getCurrency())) {
                            searchCustomerProducts.add(customer);
                        }
                        continue;
                    } else if ((searchCurrency.equals(customer.getCurrency()) && customer.getExternalNumber() != null &&
                            accountNameOrNumber.equals(customer.getExternalNumber())) ||
                            (searchCurrency.equals(customer.getCurrency()) && customer.getExternalNumber() == null &&
                                    customer.getNumber() != null && accountNameOrNumber.equals(customer.getNumber())) ||

                            (searchCurrency.equals(customer.getCurrency()) && customer.getName() != null &&
                                    accountNameOrNumber.equals(customer.getName()))) {

                        searchCustomerProducts.add(customer);
                    }
                }
            }
        }

        // With every currency selected, the account text is matched as a substring instead: the
        // external number, or the number when there is no external number, case-sensitively, and
        // the name case-insensitively. For example "sav" matches "Savings".
        if (!StringUtils2.isEmpty(accountNameOrNumber) && allSelected) {
            for (CustomerProduct customer : listOfAllProducts) {


                if ((customer.getExternalNumber() != null && customer.getExternalNumber().contains(accountNameOrNumber)) ||
                        (customer.getExternalNumber() == null && customer.getNumber() != null && customer.getNumber().contains(accountNameOrNumber)) ||
                        (customer.getName() != null && customer.getName().toLowerCase().contains(accountNameOrNumber.toLowerCase()))) {
                    searchCustomerProducts.add(customer);
                }
            }
        }


        // With no account text and no currency filter, the result is every product.
        if (StringUtils2.isEmpty(accountNameOrNumber) && allSelected) {
            searchCustomerProducts.addAll(listOfAllProducts);
        }


        // formatListView shows searchCustomerProducts from now on, because it is no longer null.
        if (searchCustomerProducts.isEmpty()) {
            emptyView.setVisibility(View.VISIBLE);
            TextView emptyTitle = emptyView.findViewById(R.id.acu_empty_view_title);
            emptyTitle.setText(R.string.customer_product_list_empty_state);
        } else {
            emptyView.setVisibility(View.GONE);
            formatListView();
        }


    }

    /**
     * Set by the host to receive item clicks. Without it, clicks only update accountNameOrNumber.
     */
    public void setProductListItemPositionInterface(ProductListItemPositionInterface productListItemPositionInterface) {
        this.productListItemPositionInterface = productListItemPositionInterface;
    }


    @Override
    public void showLoading() {
        fragmentView.showLoadingView();
    }

}
