/*
 * Shows a customer's products in a recycler list, taking them from the fragment arguments or, when
 * none were passed, asking ProductsPresenter, which answers through the ProductsView callbacks
 * onGetProductsSuccess and onGetProductsFailed. formatListView builds the CustomerProductsAdapter
 * once and afterwards only swaps its data. The live text search, the filter dialog results and the
 * load callbacks therefore share responseCustomerProducts, the listOfAllProducts snapshot and
 * searchCustomerProducts. The text box filters responseCustomerProducts, while the filter dialog
 * filters listOfAllProducts by account text and currency. Item clicks go to an optional
 * ProductListItemPositionInterface, and expand or collapse events from the adapter become
 * scrolling.
 */
package ca.com.melvono.celero.newbase.pvt.products;

import android.ebankit.com.uicomponents.superRecyclerView.SuperRecyclerView;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import java.util.Set;

import moxy.presenter.InjectPresenter;

import textutils.StringUtils2;

public class NewCustomerProductsListFragment extends NewBaseFragment
        implements GenericFilterDialog.GenericFilterDialogInterface, ProductsView, ExpandableRecyclerHeaderClick, ProductListItemPositionInterface {

    public static final String TAG = "NewCustomerProductsListFragment";
    /**
     * Every instance in the process gets the same value, since it is the Class object's hash; it
     * tags both product requests sent to the presenter.
     */
    private static final Integer COMPONENT_TAG = NewCustomerProductsListFragment.class.hashCode();
    private static final String IS_PRODUCT_CHOOSER = "isProductChooser";
    private static final String SELECTED_ACCOUNT_INDEX = "selectedIndex";
    private static final String PRODUCT_LIST = "productList";
    private static final String SHOW_SEARCH = "showSearch";
    private static final String ACCOUNT_NUMBER = "accountNumber";
    public static final String DESTINATION_MAJOR_TYPES_TAG = "DESTINATION_MAJOR_TYPES_TAG";

    @InjectPresenter
    ProductsPresenter productsPresenter;

    SuperRecyclerView customerProductsRv;
    View emptyView;
    /**
     * Current source list, from the PRODUCT_LIST argument or the latest server result; it becomes
     * null when the arguments carry no list, which onActivityCreated treats like an empty list and
     * fetches instead.
     */
    private ArrayList<CustomerProduct> responseCustomerProducts;
    /**
     * Snapshot taken only the first time formatListView builds the adapter; the dialog's currency
     * choices and its matching both read it, so a later fetch does not change it.
     */
    private ArrayList<CustomerProduct> listOfAllProducts;
    /**
     * Stays null until a text or dialog search runs; once set, formatListView shows it instead of
     * responseCustomerProducts.
     */
    private ArrayList<CustomerProduct> searchCustomerProducts;
    private SuperRelativeLayout fragmentView;
    private CustomerProductsAdapter adapter;

    /**
     * Set by the failure callback and cleared by success; the retry click listener re-requests
     * only while it is true.
     */
    private boolean serviceError = false;

    private boolean isProductChooser;
    private int selectedIndex;

    private boolean showSearch = false;
    private LinearLayout searchLayoutLl;
    private EditText productChooserSearchEt;
    private String accountNameOrNumber = null;
    /**
     * Starts true, and a dialog search with no currency result sets it back to true, so matching
     * falls back to account-only.
     */
    private boolean allSelected = true;
    private String searchCurrency = null;
    private ArrayList<String> searchCurrencies = null;
    /**
     * Distinct currencies of listOfAllProducts, built in openFilter and compared by size in
     * onSearchClicked to tell whether every currency was picked.
     */
    private ArrayList<String> currencyList;
    /**
     * Indexes of the currencies chosen last time, handed back to the dialog so it reopens with
     * them selected.
     */
    private Integer[] indexCurrencies;
    /**
     * Read only in onGetProductsSuccess, to decide whether to narrow the fetched list.
     */
    private ArrayList<String> majorTypes;

    ProductListItemPositionInterface productListItemPositionInterface;

    public NewCustomerProductsListFragment() {
        responseCustomerProducts = new ArrayList<>();
        listOfAllProducts = new ArrayList<>();
    }

    public static NewCustomerProductsListFragment newInstance() {
        return new NewCustomerProductsListFragment();
    }

    /**
     * Stores no ACCOUNT_NUMBER and no major types, so the fragment starts with accountNameOrNumber
     * null and no statement-account narrowing.
     */
    public static NewCustomerProductsListFragment newInstance(boolean isProductChooser, int selectedIndex, ArrayList<CustomerProduct> productList, boolean showSearch) {
        NewCustomerProductsListFragment newPaymentCustomerProductsListFragment = new NewCustomerProductsListFragment();

        //send the argument to the fragment
        Bundle args = new Bundle();
        args.putBoolean(IS_PRODUCT_CHOOSER, isProductChooser);
        args.putInt(SELECTED_ACCOUNT_INDEX, selectedIndex);
        args.putSerializable(PRODUCT_LIST, productList);
        args.putBoolean(SHOW_SEARCH, showSearch);
        newPaymentCustomerProductsListFragment.setArguments(args);

        return newPaymentCustomerProductsListFragment;
    }

    /**
     * Adds destination major types and an account number; the number is passed to the adapter and
     * prefills the filter dialog's account field.
     */
    public static NewCustomerProductsListFragment newInstance(boolean isProductChooser, int selectedIndex, ArrayList<CustomerProduct> productList, boolean showSearch, ArrayList<String> destinationMajorTypes, String accountNumber) {
        NewCustomerProductsListFragment newPaymentCustomerProductsListFragment = new NewCustomerProductsListFragment();

        //send the argument to the fragment
        Bundle args = new Bundle();
        args.putBoolean(IS_PRODUCT_CHOOSER, isProductChooser);
        args.putInt(SELECTED_ACCOUNT_INDEX, selectedIndex);
        args.putSerializable(PRODUCT_LIST, productList);
        args.putStringArrayList(DESTINATION_MAJOR_TYPES_TAG, destinationMajorTypes);
        args.putBoolean(SHOW_SEARCH, showSearch);
        args.putString(ACCOUNT_NUMBER, accountNumber);
        newPaymentCustomerProductsListFragment.setArguments(args);

        return newPaymentCustomerProductsListFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        fragmentView = (SuperRelativeLayout) inflater.inflate(R.layout.fragment_customer_products, container, false);
        fragmentView.hideLoadingView();
        customerProductsRv = fragmentView.findViewById(R.id.customer_products_rv);
        emptyView = fragmentView.findViewById(R.id.empty_view);

        // Without arguments the defaults stay: not a chooser, index 0, search hidden and the empty
        // list made in the constructor.
        if (getArguments() != null) {
            isProductChooser = getArguments().getBoolean(IS_PRODUCT_CHOOSER, false);
            selectedIndex = getArguments().getInt(SELECTED_ACCOUNT_INDEX, 0);
            // Replaces the constructor's empty list; a missing key gives null.
            responseCustomerProducts = (ArrayList<CustomerProduct>) getArguments().getSerializable(PRODUCT_LIST);
            if (getArguments().containsKey(DESTINATION_MAJOR_TYPES_TAG)) {
                majorTypes = getArguments().getStringArrayList(DESTINATION_MAJOR_TYPES_TAG);
            }
            showSearch = getArguments().getBoolean(SHOW_SEARCH);
            accountNameOrNumber = getArguments().getString(ACCOUNT_NUMBER);
        }

        searchLayoutLl = fragmentView.findViewById(R.id.search_layout_ll);

        if (showSearch) {
            searchLayoutLl.setVisibility(View.VISIBLE);
            productChooserSearchEt = fragmentView.findViewById(R.id.product_chooser_search_et);
            productChooserSearchEt.clearFocus();
            // The search listener uses the adapter and responseCustomerProducts, so typing before
            // the list is shown or fetched does nothing.
            searchTextChangeListener();
        } else {
            searchLayoutLl.setVisibility(View.GONE);
        }
        customerProductsRv.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));

        return fragmentView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Retaining keeps this instance and its fields, the adapter included, across activity
        // re-creation.
        setRetainInstance(true);

        // A passed-in list is shown at once; otherwise the presenter fetches, and the result
        // arrives in onGetProductsSuccess or onGetProductsFailed.
        if (responseCustomerProducts != null && !responseCustomerProducts.isEmpty()) {
            formatListView();
        } else {
            ProductsInput productsInput = new ProductsInput(COMPONENT_TAG, null, null, null, true, null);
            productsPresenter.getProducts(productsInput);
        }
    }

    /**
     * The first call builds the adapter from responseCustomerProducts and snapshots the full list.
     * Later calls show searchCustomerProducts, or responseCustomerProducts when no search has run.
     */
    private void formatListView() {

        if (adapter == null) {
            // Filled only here, so later calls never refresh the snapshot.
            listOfAllProducts.addAll(responseCustomerProducts);

            adapter = new CustomerProductsAdapter((NewBaseActivity) getActivity(), R.layout.adapter_products, responseCustomerProducts, this, productListItemPositionInterface, isProductChooser, selectedIndex, accountNameOrNumber);
            adapter.setHasStableIds(true);

            customerProductsRv.setAdapter(adapter);
        } else {
            // The view can be new while the retained adapter is kept, so the adapter is attached
            // again when the recycler does not hold it.
            if (customerProductsRv.getRecyclerView().getAdapter() != adapter) {
                customerProductsRv.setAdapter(adapter);
            }
            adapter.notifyDataSetChanged();
            ArrayList<CustomerProduct> filterProducts = new ArrayList<>();
            // A fresh copy is passed, so the adapter is not handed the field's own list object.
            filterProducts.addAll(searchCustomerProducts != null ? searchCustomerProducts : responseCustomerProducts);
            adapter.changeProductsData(filterProducts);
        }
    }

    /**
     * Posts a second hideLoading 3000 ms later on a Handler bound to the calling thread's looper,
     * so the loading view is hidden again after a successful load even if it was shown in between.
     */
    private void forceHideLoading() {
        final Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                hideLoading();
            }
        }, 3000);
    }

    /**
     * Does nothing until the adapter exists.
     */
    private void clearData() {
        if (adapter != null) {
            adapter.clear();
        }
    }

    /**
     * The two entries are added in a fixed order, account text first and currencies second,
     * because onSearchClicked reads the dialog results at index 0 and 1.
     */
    private void openFilter() {

        ArrayList<GenericFilterObject> genericFilterObjectList = new ArrayList<>();

        GenericFilterObject genericFilterObject = new GenericFilterObject(GenericFilterDialog.INPUT_TYPE_STRING, getString(R.string.product_list_search_account),
                accountNameOrNumber);
        genericFilterObjectList.add(genericFilterObject);

        currencyList = new ArrayList<>();
        for (int i = 0; i < listOfAllProducts.size(); i++) {
            currencyList.add(listOfAllProducts.get(i).getCurrency());
        }

        // LinkedHashSet drops repeats but keeps first-seen order, e.g. CAD, USD, CAD becomes CAD,
        // USD.
        Set<String> hashSet = new LinkedHashSet<>(currencyList);
        currencyList = new ArrayList<>(hashSet);

        // currencyList is given both as labels and as values; indexCurrencies preselects the
        // previous choice and is null on the first open.
        GenericFilterObject genericSpinnerFilterObject = new GenericFilterObject(GenericFilterDialog.INPUT_TYPE_MULTICHOICE, getResources().getString(R.string.general_currency), currencyList, currencyList, indexCurrencies);
        genericFilterObjectList.add(genericSpinnerFilterObject);

        GenericFilterDialog genericFilterDialog = GenericFilterDialog.showGenericFilter(this, getResources().getString(R.string.filter_generic_title),
                getResources().getString(R.string.filter_apply_filters), genericFilterObjectList);
        genericFilterDialog.show(getFragmentManager(), GenericFilterDialog.TAG);
    }

    private void searchTextChangeListener() {

        productChooserSearchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Before the first display or fetch there is nothing to filter.
                if (adapter == null || responseCustomerProducts == null) {
                    return;
                }
                // Display number matches case-sensitively, name and currency ignoring case, and a
                // null field is simply skipped; e.g. typing usd keeps a product whose currency is
                // USD.
                searchCustomerProducts = new ArrayList<>();
                // Filters responseCustomerProducts, not the snapshot, so a typed query starts from
                // the fetched or passed list and ignores any dialog result.
                for (CustomerProduct customerProduct : responseCustomerProducts) {
                    // an empty query keeps every product
                    if (StringUtils2.isEmpty(s)
                            || (customerProduct.getDisplayNumber() != null && customerProduct.getDisplayNumber().contains(s.toString()))
                            || (customerProduct.getName() != null && customerProduct.getName().toLowerCase().contains(s.toString().toLowerCase()))
                            || (customerProduct.getCurrency() != null && customerProduct.getCurrency().toLowerCase().contains(s.toString().toLowerCase()))) {
                        searchCustomerProducts.add(customerProduct);
                    }
                }
                adapter.setCustomerProductsList(searchCustomerProducts);
                adapter.notifyDataSetChanged();
                // The empty view is shown with the empty-state text when nothing matches and
                // hidden otherwise.
                if (searchCustomerProducts.isEmpty()) {
                    emptyView.setVisibility(View.VISIBLE);
                    TextView textView = emptyView.findViewById(R.id.acu_empty_view_title);
                    textView.setText(R.string.customer_product_list_empty_state);
                } else {
                    emptyView.setVisibility(View.GONE);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });
    }

    @Override
    public void onGetProductsSuccess(ResponseCustomerProducts result) {
        // Success clears serviceError, so a retry listener left from an earlier failure does
        // nothing more.
        hideLoading();
        serviceError = false;
        responseCustomerProducts = new ArrayList<>();
        // The server result may be null or empty; then nothing is displayed and no delayed hide is
        // scheduled.
        responseCustomerProducts = result.getResult().getListCustomerProducts();
        if (responseCustomerProducts != null && !responseCustomerProducts.isEmpty()) {
            // The list is narrowed, using ProductUtils.getProductsKeyTrue with the same key, only
            // when the destination major types contain IsStatementAccount.
            if (CollectionUtils.isNotEmpty(majorTypes) && majorTypes.contains("IsStatementAccount")) {
                responseCustomerProducts = ProductUtils.getProductsKeyTrue(responseCustomerProducts, "IsStatementAccount");
            }
            formatListView();
            forceHideLoading();
        }
    }

    @Override
    public void onGetProductsFailed(String errorMsg, ErrorObj errorCollection) {
        hideLoading();
        serviceError = true;
        // The whole fragment view becomes a retry target: a tap repeats the original request and
        // hides the empty view; the listener stays after success but does nothing once
        // serviceError is false.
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
    public void expand(int parentPosition) {
        customerProductsRv.getRecyclerView().smoothScrollToPosition(parentPosition);
    }

    @Override
    public void collapse(int parentPosition) {
        // Collapsing scrolls only when the first item collapses, bringing the list back to its
        // top.
        if (parentPosition == 0)
            customerProductsRv.getRecyclerView().smoothScrollToPosition(parentPosition);
    }

    @Override
    public void onItemClicked(int position) {
        // Clicks are dropped here when no listener has been set through
        // setProductListItemPositionInterface.
        if (null != productListItemPositionInterface) {
            productListItemPositionInterface.onItemClicked(position);
        }
    }

    @Override
    public void onItemClickedAccountNumber(String accountNumber) {
        if (null != productListItemPositionInterface) {
            productListItemPositionInterface.onItemClickedAccountNumber(accountNumber);
        }
        // Kept so that the next filter dialog opens with this account prefilled.
        this.accountNameOrNumber = accountNumber;
    }

    @Override
    public void showLoading() {
        fragmentView.showLoadingView();
    }

    @Override
    public void hideLoading() {
        fragmentView.hideLoadingView();
    }

    @Override
    public void onSearchClicked(ArrayList<GenericFilterResult> genericFilterResultsList) {
        // A null result list leaves the display untouched; otherwise the adapter is cleared first
        // and the results are read by fixed index, 0 for account text and 1 for currencies and
        // their indexes.
        if (genericFilterResultsList == null) {
            return;
        }
        clearData();

        if (null != genericFilterResultsList.get(0).getResult()) {
            accountNameOrNumber = (String) genericFilterResultsList.get(0).getResult();
        } else {
            accountNameOrNumber = null;
        }

        if (null != genericFilterResultsList.get(1).getResult()) {
            searchCurrencies = (ArrayList<String>) genericFilterResultsList.get(1).getResult();
            indexCurrencies = (Integer[]) genericFilterResultsList.get(1).getResultIndex();
        } else {
            searchCurrencies = null;
            indexCurrencies = null;
        }

        searchCustomerProducts = new ArrayList<>();

        // allSelected becomes true when no currency came back or the picked count equals the size
        // of currencyList; e.g. with CAD and USD available, picking only USD gives false.
        if (searchCurrencies != null) {
            if (currencyList.size() == searchCurrencies.size()) {
                allSelected = true;
            } else {
                allSelected = false;
            }
        } else {
            allSelected = true;
        }

        // With a subset of currencies, a product is kept when its currency equals a picked one
        // and, if account text was given, that text equals exactly its external number (or its
        // number when the external number is null) or its name.
        if (!allSelected) {
            for (CustomerProduct customerProduct : listOfAllProducts) {
                for (String currency : searchCurrencies) {
                    searchCurrency = currency;
                    if (!StringUtils2.isEmpty(accountNameOrNumber)) {
                        if ((currency.equals(customerProduct.getCurrency()) && customerProduct.getExternalNumber() != null && accountNameOrNumber.equals(customerProduct.getExternalNumber()))
                                || (currency.equals(customerProduct.getCurrency()) && customerProduct.getExternalNumber() == null && customerProduct.getNumber() != null &&
                                accountNameOrNumber.equals(customerProduct.getNumber())) || (currency.equals(customerProduct.getCurrency()) && customerProduct.getName() != null
                                && accountNameOrNumber.equals(customerProduct.getName()))) {
                            searchCustomerProducts.add(customerProduct);
                        }
                    } else {
                        if (currency.equals(customerProduct.getCurrency())) {
                            searchCustomerProducts.add(customerProduct);
                        }
                    }
                }
            }
        }

        // With all currencies, account text matches by substring instead: external number, else
        // number, and name ignoring case; e.g. 123 keeps external number 00123.
        if (!StringUtils2.isEmpty(accountNameOrNumber)) {
            if (allSelected) {
                for (CustomerProduct customerProduct : listOfAllProducts) {
                    if (customerProduct.getExternalNumber() != null && customerProduct.getExternalNumber().contains(accountNameOrNumber)
                            || (customerProduct.getExternalNumber() == null && customerProduct.getNumber() != null && customerProduct.getNumber().contains(accountNameOrNumber))
                            || (customerProduct.getName() != null && customerProduct.getName().toLowerCase().contains(accountNameOrNumber.toLowerCase()))) {
                        searchCustomerProducts.add(customerProduct);
                    }
                }
            }
        }

        // With no text and all currencies, every product from the snapshot is shown.
        if (StringUtils2.isEmpty(accountNameOrNumber) && allSelected) {
            searchCustomerProducts.addAll(listOfAllProducts);
        }

        // On no match the empty view shows and the adapter stays cleared; otherwise formatListView
        // displays searchCustomerProducts.
        if (searchCustomerProducts.isEmpty()) {
            emptyView.setVisibility(View.VISIBLE);
            TextView textView = emptyView.findViewById(R.id.acu_empty_view_title);
            textView.setText(R.string.customer_product_list_empty_state);
        } else {
            emptyView.setVisibility(View.GONE);
            formatListView();
        }
    }

    /**
     * Set this before the first formatListView, since the adapter receives the listener only when
     * it is built; a later call reaches only the forwarding in onItemClicked and
     * onItemClickedAccountNumber.
     */
    public void setProductListItemPositionInterface(ProductListItemPositionInterface mProductListItemPositionInterface) {
        this.productListItemPositionInterface = mProductListItemPositionInterface;
    }

}
