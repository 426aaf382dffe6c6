/*
 * Lists the customer's products in a RecyclerView, either as a plain list (MyProducts) or as a
 * chooser with a search box (ProductChooser), with the mode taken from MyProductsPageArgs.
 * onCreateView reads the page args, inflates the layout and calls getProducts. The presenter
 * answers through onGetProductsSuccess, which refills responseCustomerProducts and then either
 * shows the empty state or builds a new adapter in formatListView. Two filters narrow the list:
 * the chooser's search box filters as the user types, and the toolbar search opens a
 * GenericFilterDialog whose results onSearchClicked applies to listOfAllProducts.
 * onOtherOptionsClick builds a bottom sheet of navigation actions, gated by page access and
 * transaction rules.
 */
package ca.com.melvono.celero.newbase.pvt.products;

import android.obledor.com.uicomponents.pickerView.EbkPickerView;
import android.obledor.com.uicomponents.pickerView.adapters.SelectionItem;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ca.com.melvono.celero.R;
import ca.com.melvono.celero.adapters.products.ExpandableRecyclerHeaderClick;
import ca.com.melvono.celero.components.bottomSheet.EbkBottomSheetDialog;
import ca.com.melvono.celero.controller.GenericFilterDialog;
import ca.com.melvono.celero.controller.GenericFilterObject;
import ca.com.melvono.celero.controller.GenericFilterResult;
import ca.com.melvono.celero.controller.SuperRelativeLayout;
import ca.com.melvono.celero.interfaces.ProductListItemPositionInterface;
import ca.com.melvono.celero.newbase.NewBaseFragment;
import ca.com.melvono.celero.newbase.adapter.products.CustomerProductsAdapter;
import ca.com.melvono.celero.newbase.application.ApplicationPageTag;
import ca.com.melvono.celero.newbase.components.productContainer.ProductContainerPageArgs;
import ca.com.melvono.celero.newbase.genericfragment.ApplicationStatesUtils;
import ca.com.melvono.celero.objects.PageData;
import ca.com.melvono.celero.pvt.transactionRules.TransactionRulesManager;

import com.obledor.android.core.features.presenters.products.ProductsPresenter;
import com.obledor.android.core.features.views.products.ProductsView;
import com.obledor.android.core.model.input.products.ProductsInput;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.products.CustomerProduct;
import com.obledor.android.core.model.network.response.customerProducts.ResponseCustomerProducts;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import moxy.presenter.InjectPresenter;

import ca.com.melvono.celero.utils.CeleroConstants.TransactionIDs;
import ca.com.melvono.celero.utils.CollectionUtils;

import textutils.StringUtils2;

/**
 * Serves as the view for ProductsPresenter and as the listener for the filter dialog. The adapter
 * receives this instance twice, once as its item callback and once as its expand/collapse
 * listener.
 */
public class MyProductsFragment extends NewBaseFragment implements GenericFilterDialog.GenericFilterDialogInterface, ProductsView, ProductAdapterInterface, ExpandableRecyclerHeaderClick {

    public static final String TAG = "MyProductsFragment";
    public static final String PRODUCT_LIST_HAS_CAMPAIGNS = "PRODUCT_LIST_HAS_CAMPAIGNS";
    /**
     * This is the identity hash of the Class object, so every instance in one process shares it.
     * getProducts passes it as the first ProductsInput argument.
     */
    private static final Integer COMPONENT_TAG = MyProductsFragment.class.hashCode();
    private RecyclerView customerProductsRv;
    private SuperRelativeLayout fragmentView;
    private CustomerProductsAdapter adapter;
    private EditText productChooserSearchEt;
    /**
     * Stays true unless the filter dialog returns a currency other than the "all" label.
     */
    private boolean allCurrenciesSelected = true;
    /**
     * Set when loading fails and cleared when it succeeds. The retry action on the error state
     * reloads only while this is true.
     */
    private boolean serviceError = false;
    /**
     * onGetProductsSuccess clears and refills this list in place rather than assigning a new one.
     */
    private ArrayList<CustomerProduct> responseCustomerProducts = new ArrayList<>();
    private int selectedIndex = 0;
    private Integer transactionId;
    private MyProductsPageArgs.PageType pageType = MyProductsPageArgs.PageType.MyProducts;
    private MyProductsPageArgs myProductsPageArgs;
    private ProductListItemPositionInterface productListItemPositionInterface;
    /**
     * A snapshot of the full product list, taken by formatListView only while no search result is
     * active. The filter dialog searches this list, not responseCustomerProducts.
     */
    private final ArrayList<CustomerProduct> listOfAllProducts = new ArrayList<>();
    /**
     * Both filter values survive between dialog openings, so openFilter pre-fills the dialog with
     * the last choice.
     */
    private String accountNameOrNumber = null;
    private String accountCurrencySeletected = null;
    private ArrayList<SelectionItem> currencyList;
    /**
     * Null or empty means no filter is active. formatListView uses this to decide which list to
     * display.
     */
    private ArrayList<CustomerProduct> searchCustomerProducts;
    private ArrayList<Integer> productStatus;
    private boolean isProductVisible = true;
    /**
     * A one-shot flag. It is set just before the search text is cleared in code, so the watcher
     * skips that one change and then resets the flag.
     */
    private boolean clearProductChooserFilter = false;

    @InjectPresenter
    ProductsPresenter productsPresenter;

    public static MyProductsFragment newInstance() {
        return new MyProductsFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        applicationPage.getPageData();
        // With no page args, every field keeps its declared default, and the page runs in
        // MyProducts mode.
        myProductsPageArgs = (MyProductsPageArgs) pageArgs;
        if (myProductsPageArgs != null) {
            responseCustomerProducts = (ArrayList<CustomerProduct>) myProductsPageArgs.getListProducts();
            productListItemPositionInterface = myProductsPageArgs.getProductListItemPositionInterface();
            selectedIndex = myProductsPageArgs.getProductIndex();
            pageType = myProductsPageArgs.getPageType();
            productStatus = myProductsPageArgs.getProductStatus();
            isProductVisible = myProductsPageArgs.isProductVisible();
            transactionId = myProductsPageArgs.getTransactionId();
        }

        fragmentView = (SuperRelativeLayout) inflater.inflate(R.layout.fragment_new_customer_products, container, false);
        fragmentView.hideLoadingView();
        customerProductsRv = fragmentView.findViewById(R.id.customer_products_rv);
        LinearLayout searchLayout = fragmentView.findViewById(R.id.search_layout_ll);
        if (pageType.equals(MyProductsPageArgs.PageType.ProductChooser)) {
            searchLayout.setVisibility(View.VISIBLE);
            productChooserSearchEt = fragmentView.findViewById(R.id.product_chooser_search_et);
            productChooserSearchEt.clearFocus();
            productChooserSearchEt.setHorizontallyScrolling(false);
            // The search box is looked up and watched only in chooser mode. In every other mode
            // productChooserSearchEt stays null, which is why clearProductChooserSearchEt checks
            // it.
            searchTextChangeListener();
        } else {
            searchLayout.setVisibility(View.GONE);
        }
        // The override returns true so the list is measured from its items.
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false) {
            @Override
            public boolean isAutoMeasureEnabled() {
                return true;
            }
        };
        customerProductsRv.setLayoutManager(layoutManager);
        customerProductsRv.setHasFixedSize(true);

        // A load starts on every view creation. The result arrives through onGetProductsSuccess or
        // onGetProductsFailed.
        getProducts();

        return fragmentView;
    }

    /**
     * The flag must be set before setText(""), because setText fires afterTextChanged right away.
     * The currently displayed list is left as it is.
     */
    private void clearProductChooserSearchEt() {
        if (productChooserSearchEt != null && productChooserSearchEt.getVisibility() == View.VISIBLE) {
            clearProductChooserFilter = true;
            productChooserSearchEt.setText("");
            productChooserSearchEt.clearFocus();
        }
    }

    private void getProducts() {
        fragmentView.showLoadingView();
        // The component tag goes first and true goes in the fifth position. Every other argument
        // is null.
        ProductsInput productsInput = new ProductsInput(COMPONENT_TAG, null, null, null, true, null);
        productsPresenter.getProducts(productsInput);
    }

    private void afterGettingProductsSuccess() {
        // For a null or empty result, any existing adapter is emptied so old rows disappear, and
        // the generic empty state is shown.
        if (responseCustomerProducts == null || responseCustomerProducts.isEmpty()) {
            if (adapter != null) {
                adapter.setCustomerProductsList(new ArrayList<>());
                adapter.notifyDataSetChanged();
            }

            enableStateView();
        } else {
            formatListView();
            forceHideLoading();
        }
    }

    private void forceHideLoading() {
        // The Handler is bound to the calling thread's Looper, so hideLoading runs on that thread
        // 3000 ms later.
        new Handler().postDelayed(this::hideLoading, 3000);
    }

    private void searchTextChangeListener() {
        productChooserSearchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only afterTextChanged does any work.
                if (!clearProductChooserFilter) {
                    searchCustomerProducts = new ArrayList<>();
                    // The search covers only the transactable subset of responseCustomerProducts.
                    // It rebuilds searchCustomerProducts, which formatListView then prefers as its
                    // source. The number is matched as a case-sensitive substring, while name and
                    // currency are matched ignoring case. For example, "usd" matches currency
                    // "USD", and "123" matches number "00123456".
                    for (CustomerProduct it : TransactionRulesManager.filterCanTransactProducts(responseCustomerProducts)) {
                        // An empty query keeps every product
                        if (StringUtils2.isEmptyText(s) ||
                                (it.getNumber() != null && it.getNumber().contains(s.toString())) ||
                                (it.getName() != null && it.getName().toLowerCase().contains(s.toString().toLowerCase())) ||
                                (it.getCurrency() != null && it.getCurrency().toLowerCase().contains(s.toString().toLowerCase()))) {
                            searchCustomerProducts.add(it);
                        }
                    }
                    // adapter is set only by formatListView. Typing before the first successful
                    // load finds no adapter, so there is no list to update.
                    if (adapter != null) {
                        adapter.setCustomerProductsList(searchCustomerProducts);
                        adapter.notifyDataSetChanged();
                    }
                    // The empty state appears only when products were loaded but none match. If
                    // nothing was ever loaded, the list stays visible, just empty.
                    if (CollectionUtils.isEmpty(searchCustomerProducts) && !listOfAllProducts.isEmpty())
                        enableStateView();
                    else disableStateView();
                } else
                    clearProductChooserFilter = false;
            }
        });
    }

    private void formatListView() {
        // While a search result is active, a reload leaves listOfAllProducts unchanged and the
        // displayed list still comes from searchCustomerProducts. Either branch keeps only
        // transactable products, so dialog results are narrowed by that rule too.
        if (CollectionUtils.isEmpty(searchCustomerProducts)) {
            listOfAllProducts.clear();
            listOfAllProducts.addAll(responseCustomerProducts);
            adapter = new CustomerProductsAdapter(R.layout.adapter_new_products, TransactionRulesManager.filterCanTransactProducts(responseCustomerProducts),
                    productListItemPositionInterface, pageType.equals(MyProductsPageArgs.PageType.ProductChooser), selectedIndex,
                    pageType.equals(MyProductsPageArgs.PageType.MyProducts), this, this);
        } else {
            adapter = new CustomerProductsAdapter(R.layout.adapter_new_products, TransactionRulesManager.filterCanTransactProducts(searchCustomerProducts),
                    productListItemPositionInterface, pageType.equals(MyProductsPageArgs.PageType.ProductChooser), selectedIndex,
                    pageType.equals(MyProductsPageArgs.PageType.MyProducts), this, this);
        }
        // RecyclerView throws if stable ids change once the adapter has observers, so this call
        // must come before setAdapter.
        adapter.setHasStableIds(true);
        customerProductsRv.setAdapter(adapter);
        disableStateView();
    }

    /**
     * Hides the state panel, shows the list again and lets the base class reset the state view.
     */
    private void disableStateView() {
        fragmentView.findViewById(R.id.stateHandling).setVisibility(View.GONE);
        customerProductsRv.setVisibility(View.VISIBLE);
        cleanStateView();
    }

    private void enableStateHandlingVisibility() {
        fragmentView.findViewById(R.id.stateHandling).setVisibility(View.VISIBLE);
    }

    /**
     * Hides the list and shows the panel with the generic empty-list message and image.
     */
    private void enableStateView() {
        customerProductsRv.setVisibility(View.GONE);
        enableStateHandlingVisibility();
        showStateView(ApplicationStatesUtils.getGenericEmptyState(R.string.customer_product_list_empty_state, R.drawable.empty_account_list));
    }

    private void clearData() {
        if (adapter != null) {
            adapter.clear();
        }
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void onGetProductsSuccess(ResponseCustomerProducts response) {
        fragmentView.hideLoadingView();
        List<CustomerProduct> products;
        serviceError = false;
        responseCustomerProducts.clear();
        // The new products replace the old contents of the same list object before the display is
        // rebuilt.
        products = response.getResult().getListCustomerProducts();
        responseCustomerProducts.addAll(products);
        afterGettingProductsSuccess();
    }

    @Override
    public void onGetProductsFailed(String errorMessage, ErrorObj rawError) {
        fragmentView.hideLoadingView();
        serviceError = true;
        showDialogTopErrorMessage(errorMessage, rawError);
        enableStateHandlingVisibility();
        showErrorState(R.string.error_generic_server_error_message, () -> {
            if (serviceError) {
                getProducts();
                disableStateView();
            }
        });
    }

    @Override
    protected void handleSearchSelect() {
        openFilter();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The title is reset to null first, so a title left by another page does not remain when
        // there are no page args.
        applicationPage.getToolbarPageConfigs().setCustomTitle(null);
        if (myProductsPageArgs != null) {
            applicationPage.getToolbarPageConfigs().setCustomTitle(myProductsPageArgs.getTitle());
        }

        updateToolbarMenuForExistingFragment();

        // When this fragment sits inside a dialog fragment, that dialog shows its back icon.
        if (getCurrentBaseDialogFragment() != null) {
            getCurrentBaseDialogFragment().showBackIcon();
        }
    }

    @Override
    public void expand(int position) {
        // Scrolls so that the expanded header comes into view.
        customerProductsRv.smoothScrollToPosition(position);
    }

    @Override
    public void collapse(int position) {
        // Only collapsing the first item scrolls the list. Collapsing any other item leaves the
        // position as it is.
        if (position == 0) {
            customerProductsRv.smoothScrollToPosition(position);
        }
    }

    private void openFilter() {

        // This local list shadows the field of the same name, so the field is reached as
        // this.accountNameOrNumber. The dialog returns its results in the order added here: text
        // first, currency second.
        ArrayList<GenericFilterObject> accountNameOrNumber = new ArrayList<>();

        accountNameOrNumber.add(new GenericFilterObject(GenericFilterDialog.INPUT_TYPE_STRING, getString(R.string.product_list_search_account), this.accountNameOrNumber));

        // On the first opening the stored currency becomes the general_all text. The "All" option
        // is then marked selected only if its label equals that text, ignoring case.
        if (StringUtils2.isEmpty(accountCurrencySeletected)) {
            accountCurrencySeletected = getString(R.string.general_all);
        }
        currencyList = new ArrayList<>();
        // Each option is preselected when its label matches the stored currency, ignoring case.
        // For example, a stored "usd" preselects the USD label.
        SelectionItem allCurrency = new SelectionItem(getString(R.string.myProducts_filter_all), getString(R.string.myProducts_filter_all).equalsIgnoreCase(accountCurrencySeletected));
        currencyList.add(allCurrency);

        SelectionItem cadDocument = new SelectionItem(getString(R.string.myProducts_filter_cad), getString(R.string.myProducts_filter_cad).equalsIgnoreCase(accountCurrencySeletected));
        currencyList.add(cadDocument);

        SelectionItem usdDocument = new SelectionItem(getString(R.string.myProducts_filter_usd), getString(R.string.myProducts_filter_usd).equalsIgnoreCase(accountCurrencySeletected));
        currencyList.add(usdDocument);

        // To remove any duplicates objects

        Set<SelectionItem> set = new LinkedHashSet<>(currencyList);
        // The LinkedHashSet keeps options in first-seen order, so All, CAD and USD stay in that
        // sequence.
        currencyList = new ArrayList<>(set);

        // The same currencyList is passed as both of the last two arguments.
        accountNameOrNumber.add(new GenericFilterObject(getResources().getString(R.string.general_currency), accountCurrencySeletected,
                EbkPickerView.PickerType.singleOption, GenericFilterDialog.INPUT_TYPE_PICKER, getResources().getString(R.string.general_currency), currencyList, currencyList));

        // The dialog is shown on the child fragment manager and reports back through
        // onSearchClicked.
        GenericFilterDialog.showGenericFilter(this, getString(R.string.myProducts_filter_title), getString(R.string.myProducts_filter_button), accountNameOrNumber).show(getChildFragmentManager(), GenericFilterDialog.TAG);
    }

    @Override
    public void onSearchClicked(ArrayList<GenericFilterResult> arrayList) {
        // A null result list changes nothing. Otherwise the loading view is shown and the
        // adapter's rows are cleared before filtering.
        if (arrayList == null) return;

        fragmentView.showLoadingView();
        clearData();

        // Index 0 is the name/number text and index 1 is the currency, matching the order in which
        // openFilter added them.
        if (arrayList.get(0).getResult() != null)
            accountNameOrNumber = (String) arrayList.get(0).getResult();
        else
            accountNameOrNumber = null;

        if (arrayList.get(1).getResult() != null) {
            accountCurrencySeletected = (String) arrayList.get(1).getResult();
            // allCurrenciesSelected is recomputed when a currency comes back. A null result
            // counts as all currencies.
            allCurrenciesSelected = getResources().getString(R.string.myProducts_filter_all).equalsIgnoreCase(accountCurrencySeletected);
        } else {
            accountCurrencySeletected = null;
            allCurrenciesSelected = true;
        }

        // A fresh list on each search drops the previous result.
        searchCustomerProducts = new ArrayList<>();

        // Choosing the branch: a specific currency with no text filters by currency; "all" with
        // text filters by name or number; a specific currency with text applies both. Otherwise
        // every product is copied. For example, "USD" with empty text takes the first branch, and
        // "All" with "chq" takes the second.
        if (StringUtils2.isNotEmpty(accountCurrencySeletected) || StringUtils2.isNotEmpty(accountNameOrNumber)) {
            if (!allCurrenciesSelected && StringUtils2.isEmpty(accountNameOrNumber))
                filterProductsByCurrency();
            else if (allCurrenciesSelected && StringUtils2.isNotEmpty(accountNameOrNumber))
                filterProductsByAccountNameOrNumber(accountNameOrNumber);
            else if (!allCurrenciesSelected && StringUtils2.isNotEmpty(accountNameOrNumber))
                filterProductsByCurrencyAndAccountNumber(accountNameOrNumber);
            else
                searchCustomerProducts.addAll(listOfAllProducts);
        } else {
            searchCustomerProducts.addAll(listOfAllProducts);
        }

        // When nothing matches, the empty state is shown over the already cleared adapter.
        // Otherwise formatListView rebuilds the list from searchCustomerProducts.
        if (CollectionUtils.isEmpty(searchCustomerProducts) && !listOfAllProducts.isEmpty()) {
            enableStateView();
        } else {
            disableStateView();
            formatListView();
        }


        // The loading view is hidden right away, because filtering runs synchronously.
        fragmentView.hideLoadingView();
    }

    /**
     * Unlike the chooser's search box, this filter ignores currency. The number is a
     * case-sensitive substring match and the name is matched ignoring case. Products with empty
     * fields never match on those fields.
     */
    private void filterProductsByAccountNameOrNumber(String accountNameorNumber) {
        for (CustomerProduct it : listOfAllProducts) {
            if ((StringUtils2.isNotEmpty(it.getNumber()) && it.getNumber().contains(accountNameorNumber))
                    || (StringUtils2.isNotEmpty(it.getName()) && it.getName().toLowerCase().contains(accountNameorNumber.toLowerCase())))
                searchCustomerProducts.add(it);
        }
    }


    private void filterProductsByCurrency() {
        for (CustomerProduct it : listOfAllProducts) {
            // Matching is exact and case-sensitive, so the picker label must equal the product's
            // currency string exactly.
            if (accountCurrencySeletected.equals(it.getCurrency())) {
                searchCustomerProducts.add(it);
            }
        }
    }

    private void filterProductsByCurrencyAndAccountNumber(String accountNameorNumber) {
        for (CustomerProduct it : listOfAllProducts) {
            // A product must match the currency exactly and also match the text on number or name,
            // using the same rules as filterProductsByAccountNameOrNumber.
            if ((accountCurrencySeletected.equals(it.getCurrency())) && (
                    (StringUtils2.isNotEmpty(it.getNumber()) && it.getNumber().contains(accountNameorNumber))
                            || (StringUtils2.isNotEmpty(it.getName()) && it.getName().toLowerCase().contains(accountNameorNumber.toLowerCase()))))
                searchCustomerProducts.add(it);
        }
    }

    private void clearFilters() {
        // Resets the text filter, the currency options, the search result and the selected index.
        // The stored currency is left as it is.
        accountNameOrNumber = null;
        currencyList = null;
        searchCustomerProducts = null;
        selectedIndex = 0;
    }

    @Override
    public void onOtherOptionsClick(CustomerProduct customerProduct) {
        EbkBottomSheetDialog otherOptionsDialog = new EbkBottomSheetDialog();
        List<EbkBottomSheetDialog.BottomSheetItemObject> items = new ArrayList<>();

        // Each action is added only when the page manager grants access to its target. All except
        // e-statements also need a product rule to allow it. Every action passes the product
        // number on to the next page.
        if (getApplicationPageManager().hasGeneralAccess(ApplicationPageTag.GOTO_PAY_BILLS) && TransactionRulesManager.canProductDoOperation(customerProduct, TransactionRulesManager.getObleDorTransactionID(TransactionIDs.PAY_BILLS_ID))) {
            items.add(new EbkBottomSheetDialog.BottomSheetItemObject(getString(R.string.myProducts_options_pay_bills), position -> {
                // Pay bills is the only action that takes ProductContainerPageArgs, using the
                // Details container, the CURRENT_ACCOUNT type and 0. The other actions send the
                // number as the third PageData argument.
                ProductContainerPageArgs pageArgs = new ProductContainerPageArgs(ProductContainerPageArgs.ContainerType.Details, customerProduct.getNumber(), ProductContainerPageArgs.ProductType.CURRENT_ACCOUNT, 0);
                goToPage(ApplicationPageTag.GOTO_PAY_BILLS,pageArgs,ProductContainerPageArgs.class);
            }));
        }
        if (getApplicationPageManager().hasGeneralAccess(ApplicationPageTag.GOTO_TRANSFER_FUNDS) && TransactionRulesManager.canTransferFunds(customerProduct)) {
            items.add(new EbkBottomSheetDialog.BottomSheetItemObject(getString(R.string.myProducts_options_transfer_funds), position -> {
                PageData pageData = new PageData(null, null,customerProduct.getNumber(), null, null);
                goToPage(ApplicationPageTag.GOTO_TRANSFER_FUNDS,null,null,pageData);
            }));
        }
        if (getApplicationPageManager().hasGeneralAccess(ApplicationPageTag.GOTO_ETRANSFERS_SEND_MONEY)) {
            if(TransactionRulesManager.canProductDoEtransfers(customerProduct)){
                items.add(new EbkBottomSheetDialog.BottomSheetItemObject(getString(R.string.myProducts_options_etransfers), position -> {
                    PageData pageData = new PageData(null, null,customerProduct.getNumber(), null, null);
                    goToPage(ApplicationPageTag.GOTO_ETRANSFERS_SEND_MONEY,null,null,pageData);
                }));
            }
        }


        if (getApplicationPageManager().hasGeneralAccess(ApplicationPageTag.GOTO_VIEW_E_STATEMENTS)){
            items.add(new EbkBottomSheetDialog.BottomSheetItemObject(getString(R.string.myProducts_options_view_estatements), position -> {
                PageData pageData = new PageData(null, null,customerProduct.getNumber(), null, null);
                goToPage(ApplicationPageTag.GOTO_VIEW_E_STATEMENTS,null,null,pageData);
            }));
        }

        if (getApplicationPageManager().hasGeneralAccess(ApplicationPageTag.GOTO_DOWNLOAD_VOID_CHEQUES) && TransactionRulesManager.canDownloadVoidCheque(customerProduct)) {
            items.add(new EbkBottomSheetDialog.BottomSheetItemObject(getString(R.string.myProducts_options_download_void_chegue), position -> {
                PageData pageData = new PageData(null, null,customerProduct.getNumber(), null, null);
                goToPage(ApplicationPageTag.GOTO_DOWNLOAD_VOID_CHEQUES,null,null,pageData);
            }));
        }

        // Cancel is always present as the last item and only dismisses the sheet.
        items.add(new EbkBottomSheetDialog.BottomSheetItemObject(getString(R.string.myProducts_options_cancel), position -> {
            otherOptionsDialog.dismiss();
        }));

        otherOptionsDialog.setSheetItemObjects(items);
        otherOptionsDialog.show(getChildFragmentManager(),null);
    }

    @Override
    public void onAddNewProductClick(Integer productTypeId) {

        // Opens the account-opening page with the chosen product type id wrapped in PageData.
        PageData pageData = new PageData(productTypeId);
        goToPage(ApplicationPageTag.GOTO_OPEN_ACCOUNTS, null, null, pageData);
    }

}
