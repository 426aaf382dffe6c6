/*
 * Shows the currently selected customer product (an account or a debit card) as one tappable row,
 * and opens ProductChooserDialog so the user can pick another. onCreate reads the arguments and
 * asks ProductsPresenter for products. On success, the debit-card transaction first fetches card
 * nicknames through GetCardNicknamePresenter; every other transaction goes straight to
 * populateProductChooser. That method filters the products by transaction rules, sorts them and
 * picks an index, then draws the row through setProductList or the plan-number filter.
 * customerProducts, productIndex and toPopulateWithAccount are shared across these steps, and each
 * selection is reported to the ProductChooserInterface found in the nav host container.
 */
package ca.com.melvono.celero.components.productChooser;

import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import ca.com.melvono.celero.MobileApplicationClass;
import ca.com.melvono.celero.R;
import ca.com.melvono.celero.components.CeleroDialog;
import ca.com.melvono.celero.components.CeleroDialogBuilder;
import ca.com.melvono.celero.controller.SuperRelativeLayout;
import ca.com.melvono.celero.customNetwork.ResponseObjectResult;
import ca.com.melvono.celero.interfaces.ProductChooserInterface;
import ca.com.melvono.celero.interfaces.ProductListItemPositionInterface;
import ca.com.melvono.celero.newbase.NewBaseFragment;
import ca.com.melvono.celero.newbase.pvt.more.lockNBlock.getCardNickname.GetCardNicknamePresenter;
import ca.com.melvono.celero.newbase.pvt.more.lockNBlock.getCardNickname.GetCardNicknameView;
import ca.com.melvono.celero.newbase.pvt.more.lockNBlock.getCardNickname.objects.GetCardNicknameRequest;
import ca.com.melvono.celero.newbase.pvt.more.lockNBlock.getCardNickname.objects.ResponseCustomProductsRequest;
import ca.com.melvono.celero.newbase.utils.TextUtils;
import ca.com.melvono.celero.pvt.transactionRules.TransactionRulesManager;
import ca.com.melvono.celero.utils.CeleroConstants.TransactionIDs;
import ca.com.melvono.celero.utils.CollectionUtils;
import ca.com.melvono.celero.utils.MobileCurrencyUtils;
import ca.com.melvono.celero.utils.ProductUtils;

import com.obledor.android.core.CoreApplicationClass;
import com.obledor.android.core.features.presenters.products.ProductsPresenter;
import com.obledor.android.core.features.views.products.ProductsView;
import com.obledor.android.core.model.input.products.ProductsInput;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.products.CustomerProduct;
import com.obledor.android.core.model.network.response.customerProducts.ResponseCustomerProducts;
import com.obledor.android.core.utils.FormatterClass;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import moxy.presenter.InjectPresenter;


import textutils.StringUtils2;

public class ProductChooserFragment extends NewBaseFragment implements View.OnClickListener,
        ProductListItemPositionInterface, ProductsView, GetCardNicknameView {

    /**
     * Product type codes, compared with CustomerProduct.getType() and with the first entry of
     * productTypes. In the shown code, PAY_BILLS, E_STATEMENTS_TAG, SOURCE_ACCOUNT_TAG,
     * SELECT_ACCOUNT_TAG, INVESTMENT_TAG and LOAN_TAG are used only as cases in
     * getProductChooserTitle.
     */
    public static final int SAVING_ACCOUNT_TAG = 1;
    public static final int CREDIT_CARD_TAG = 2;
    public static final int DEBIT_CARD_TAG = 3;
    public static final int INVESTMENT_TAG = 17;
    public static final int CURRENT_ACCOUNT_TAG = 18;
    public static final int PREPAID_CARD_TAG = 19;
    public static final int LOAN_TAG = 12;
    public static final int PAY_BILLS = 20;
    public static final int E_STATEMENTS_TAG = 22;
    public static final int SOURCE_ACCOUNT_TAG = 23;
    public static final int SELECT_ACCOUNT_TAG = 21;

    /**
     * Bundle keys read back in onCreate. Each factory writes only some of them, and onCreate
     * copies only the keys that are present, so any missing key leaves its field at the default.
     */
    public static final String PRODUCT_TYPE = "PRODUCT_TYPE";
    public static final String PRODUCT_NUMBER = "PRODUCT_NUMBER";
    public static final String TRANSACTION_ID = "TRANSACTION_ID";
    public static final String PRODUCT_STATUS = "PRODUCT_STATUS";
    public static final String PRODUCT_SHOW_TITLE = "PRODUCT_SHOW_TITLE";
    public static final String NO_ACCOUNTS_MSG = "NO_ACCOUNTS_MESSAGE_ERROR";
    public static final String DESTINATION_MAJOR_TYPE = "DESTINATION_MAJOR_TYPE";
    public static final String DESTINATION_MAJOR_TYPES_TAG = "DESTINATION_MAJOR_TYPES_TAG";
    public static final String OPEN_ACCOUNT_DEFAULT_PLAN_NRS = "OPEN_ACCOUNT_DEFAULT_PLAN_NRS";
    /**
     * Component tag sent with both presenter requests. Because it is the hash code of the Class
     * object, every instance shares the same value within one process.
     */
    private static final Integer COMPONENT_TAG = ProductChooserFragment.class.hashCode();
    private static final String TAG = "ProductChooserFragment";
    /**
     * ID of the extended property whose value filterByOpenAccountDefaultPlanNrs matches against
     * defaultPlanNumbers.
     */
    public static final String registeredPlanContractNumberId = "RegisteredPlanContractNumber";

    /**
     * Set through ProductChooserFragment$$PresentersBinder, and used by onCreate after
     * super.onCreate returns.
     */
    @InjectPresenter
    ProductsPresenter productsPresenter;

    @InjectPresenter
    GetCardNicknamePresenter getCardNicknamePresenter;

    public static final String TITLE = "TITLE";
    /**
     * Type filter for the products request. onCreate nulls it for every transaction except
     * MANAGE_DEBIT_CARDS, so the title switch in getProductChooserTitle only acts for that
     * transaction.
     */
    protected ArrayList<Integer> productTypes;
    protected ArrayList<Integer> productStatus;
    /**
     * The products offered in the dialog, which productIndex indexes into. It is replaced by
     * populateProductChooser, filteredListToPlanNumberOpenAccounts and
     * filterByOpenAccountDefaultPlanNrs.
     */
    protected ArrayList<CustomerProduct> customerProducts;
    protected SuperRelativeLayout fragmentView;
    protected ViewGroup productChooserLl;
    protected boolean showTitle;
    protected String productNumber;
    /**
     * Index of the displayed product in customerProducts. It stays -1 until an index is chosen.
     */
    protected int productIndex = -1;
    protected TextView chooserTitle;
    /**
     * A value of 0 makes populateProductChooser skip all transaction-specific filtering.
     */
    protected int transactionId = 0;
    protected String majorType;
    protected ArrayList<String> majorTypes;
    private ProductChooserInterface productChooserInterface;
    /**
     * Time, from SystemClock.elapsedRealtime, of the last click that onClick accepted. It drives
     * the one-second debounce.
     */
    private long lastClickTime;
    private String title;
    private String noAccountsMsg;
    /**
     * Display number requested through populateAccountNumber that has not been matched yet. Each
     * populateProductChooser call retries it, and it is cleared to "" once a match is found.
     */
    private String toPopulateWithAccount = "";
    /**
     * Title handed to ProductChooserDialog. It is set by getProductChooserTitle and overridden by
     * some branches of populateProductChooser.
     */
    private String productChooserTitle;
    private String defaultPlanNumbers;
    /**
     * Visible products from the last successful response. It is the source list for
     * getFilteredList and getFilteredListByDestination.
     */
    private ArrayList<CustomerProduct> responseCustomerProductList;
    /**
     * The unfiltered response list. It is assigned only when majorTypes contains
     * "IsStatementAccount".
     */
    private ArrayList<CustomerProduct> responseCustomerProductListWithoutFilter;
    /**
     * Snapshot of the list before plan-number filtering, so filteredListToPlanNumberOpenAccounts
     * can filter again from the full set.
     */
    private ArrayList<CustomerProduct> originalFilteredProducts = new ArrayList<>();
    /**
     * Display number of the last product reported to the listener, or "" after a null report. It
     * is passed to the dialog.
     */
    private String accountNumber;

    /**
     * Preselects productNumber and shows the title. No type or status filter is stored.
     */
    public static ProductChooserFragment newInstance(int transactionId, String productNumber, String title){
        ProductChooserFragment productChooserFragment = new ProductChooserFragment();
        Bundle args = new Bundle();
        args.putInt(TRANSACTION_ID, transactionId);
        args.putString(TITLE, title);
        args.putString(PRODUCT_NUMBER, productNumber);
        args.putBoolean(PRODUCT_SHOW_TITLE, true);

        productChooserFragment.setArguments(args);
        return productChooserFragment;
    }

    /**
     * Stores no product number, so no preselection by number happens. The destination major type
     * makes populateProductChooser use destination filtering and allows the plan-number filter.
     */
    public static ProductChooserFragment newInstance(int transactionId, String title, String openAccountDefaultPlanNrs,
                                                     String destAccountMajorType) {


        ProductChooserFragment productChooserFragment = new ProductChooserFragment();
        Bundle args = new Bundle();

        args.putInt(TRANSACTION_ID, transactionId);
        args.putString(TITLE, title);
        args.putBoolean(PRODUCT_SHOW_TITLE, true);
        args.putString(DESTINATION_MAJOR_TYPE, destAccountMajorType);
        args.putString(OPEN_ACCOUNT_DEFAULT_PLAN_NRS, openAccountDefaultPlanNrs);

        productChooserFragment.setArguments(args);
        return productChooserFragment;
    }

    public static ProductChooserFragment newInstance(int transactionId, String productNumber, String title, ArrayList<String> types) {
        ProductChooserFragment productChooserFragment = new ProductChooserFragment();
        Bundle args = new Bundle();

        args.putString(TITLE, title);
        args.putStringArrayList(DESTINATION_MAJOR_TYPES_TAG, types);
        args.putString(PRODUCT_NUMBER, productNumber);
        args.putBoolean(PRODUCT_SHOW_TITLE, true);
        args.putInt(TRANSACTION_ID, transactionId);

        productChooserFragment.setArguments(args);
        return productChooserFragment;
    }

    public static ProductChooserFragment newInstance(int transactionId, String productNumber, String title, ArrayList<String> types, String message) {
        ProductChooserFragment productChooserFragment = new ProductChooserFragment();
        Bundle args = new Bundle();

        args.putString(TITLE, title);
        args.putString(NO_ACCOUNTS_MSG, message);
        args.putStringArrayList(DESTINATION_MAJOR_TYPES_TAG, types);
        args.putString(PRODUCT_NUMBER, productNumber);
        args.putBoolean(PRODUCT_SHOW_TITLE, true);
        args.putInt(TRANSACTION_ID, transactionId);

        productChooserFragment.setArguments(args);
        return productChooserFragment;
    }

    /**
     * PRODUCT_STATUS is stored as an explicit null, so containsKey is true and onCreate sets
     * productStatus to null.
     */
    public static ProductChooserFragment newInstance(int transactionId, String productNumber, ArrayList<Integer> productType, ArrayList<String> types) {
        ProductChooserFragment productChooserFragment = new ProductChooserFragment();
        Bundle args = new Bundle();

        args.putIntegerArrayList(PRODUCT_TYPE, productType);
        args.putStringArrayList(DESTINATION_MAJOR_TYPES_TAG, types);
        args.putString(PRODUCT_NUMBER, productNumber);
        args.putIntegerArrayList(PRODUCT_STATUS, null);
        args.putBoolean(PRODUCT_SHOW_TITLE, true);
        args.putInt(TRANSACTION_ID, transactionId);

        productChooserFragment.setArguments(args);
        return productChooserFragment;
    }

    public static ProductChooserFragment newInstance(ArrayList<Integer> productTypes, int transactionId, String productNumber, String title, String message) {
        ProductChooserFragment productChooserFragment = new ProductChooserFragment();
        Bundle args = new Bundle();

        args.putIntegerArrayList(PRODUCT_TYPE, productTypes);
        args.putInt(TRANSACTION_ID, transactionId);
        args.putString(PRODUCT_NUMBER, productNumber);
        args.putString(TITLE, title);
        args.putString(NO_ACCOUNTS_MSG, message);
        args.putBoolean(PRODUCT_SHOW_TITLE, true);

        productChooserFragment.setArguments(args);
        return productChooserFragment;
    }


    /**
     * The only factory that never stores PRODUCT_SHOW_TITLE, so showTitle keeps its default of
     * false.
     */
    public static ProductChooserFragment newInstance(ArrayList<Integer> productTypes, String productNumber, ArrayList<Integer> productStatus, int transactionId) {
        ProductChooserFragment productChooserFragment = new ProductChooserFragment();
        Bundle args = new Bundle();

        args.putIntegerArrayList(PRODUCT_TYPE, productTypes);
        args.putString(PRODUCT_NUMBER, productNumber);
        args.putIntegerArrayList(PRODUCT_STATUS, productStatus);
        args.putInt(TRANSACTION_ID, transactionId);

        productChooserFragment.setArguments(args);
        return productChooserFragment;
    }

    public static ProductChooserFragment newInstance(ArrayList<Integer> productTypes, ArrayList<Integer> productStatus, int transactionId) {
        ProductChooserFragment productChooserFragment = new ProductChooserFragment();
        Bundle args = new Bundle();
        args.putIntegerArrayList(PRODUCT_TYPE, productTypes);
        args.putIntegerArrayList(PRODUCT_STATUS, productStatus);
        args.putBoolean(PRODUCT_SHOW_TITLE, true);
        args.putInt(TRANSACTION_ID, transactionId);

        productChooserFragment.setArguments(args);
        return productChooserFragment;
    }

    public static ProductChooserFragment newInstance(ArrayList<Integer> productTypes, ArrayList<Integer> productStatus, String title, int transactionId) {
        ProductChooserFragment productChooserFragment = new ProductChooserFragment();
        Bundle args = new Bundle();

        args.putIntegerArrayList(PRODUCT_TYPE, productTypes);
        args.putIntegerArrayList(PRODUCT_STATUS, productStatus);
        args.putBoolean(PRODUCT_SHOW_TITLE, true);
        args.putString(TITLE, title);
        args.putInt(TRANSACTION_ID, transactionId);

        productChooserFragment.setArguments(args);
        return productChooserFragment;
    }

    /**
     * The caller decides showTitle. Every other factory except the one above stores true.
     */
    public static ProductChooserFragment newInstance(ArrayList<Integer> productTypes, boolean showTitle, ArrayList<Integer> productStatus, int transactionId) {
        ProductChooserFragment productChooserFragment = new ProductChooserFragment();
        Bundle args = new Bundle();
        args.putIntegerArrayList(PRODUCT_TYPE, productTypes);
        args.putBoolean(PRODUCT_SHOW_TITLE, showTitle);
        args.putIntegerArrayList(PRODUCT_STATUS, productStatus);
        args.putInt(TRANSACTION_ID, transactionId);

        productChooserFragment.setArguments(args);
        return productChooserFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Default message for an empty list. It is replaced only when NO_ACCOUNTS_MSG was stored.
        noAccountsMsg = getString(R.string.error_no_products_to_display);

        if (getArguments() != null) {
            if (getArguments().containsKey(PRODUCT_TYPE))
                productTypes = getArguments().getIntegerArrayList(PRODUCT_TYPE);
            if (getArguments().containsKey(PRODUCT_SHOW_TITLE))
                showTitle = getArguments().getBoolean(PRODUCT_SHOW_TITLE);
            if (getArguments().containsKey(PRODUCT_NUMBER))
                productNumber = getArguments().getString(PRODUCT_NUMBER);
            if (getArguments().containsKey(PRODUCT_STATUS))
                productStatus = getArguments().getIntegerArrayList(PRODUCT_STATUS);
            if (getArguments().containsKey(TITLE))
                title = getArguments().getString(TITLE);
            if (getArguments().containsKey(NO_ACCOUNTS_MSG))
                noAccountsMsg = getArguments().getString(NO_ACCOUNTS_MSG);
            if (getArguments().containsKey(TRANSACTION_ID))
                transactionId = getArguments().getInt(TRANSACTION_ID);
            if (getArguments().containsKey(DESTINATION_MAJOR_TYPES_TAG))
                majorTypes = getArguments().getStringArrayList(DESTINATION_MAJOR_TYPES_TAG);
            if (getArguments().containsKey(DESTINATION_MAJOR_TYPE))
                majorType = getArguments().getString(DESTINATION_MAJOR_TYPE);
            if (getArguments().containsKey(OPEN_ACCOUNT_DEFAULT_PLAN_NRS))
                defaultPlanNumbers = getArguments().getString(OPEN_ACCOUNT_DEFAULT_PLAN_NRS);

            // Only the debit-card transaction keeps its type filter. Every other transaction
            // requests all products and narrows them later in populateProductChooser.
            if (transactionId != TransactionIDs.MANAGE_DEBIT_CARDS) {
                productTypes = null;
            }
            // The last argument is null here. The retry request in showAlertNoAccountsAvailable
            // passes transactionId in that position instead.
            ProductsInput productsInput = new ProductsInput(COMPONENT_TAG, null, productTypes, productStatus, true, null);
            // The request is sent only when arguments exist. Results arrive in
            // onGetProductsSuccess or onGetProductsFailed.
            productsPresenter.getProducts(productsInput);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        fragmentView = (SuperRelativeLayout) inflater.inflate(R.layout.fragment_product_chooser, container, false);
        // Has to run after inflation, because hideLoading dereferences fragmentView.
        hideLoading();
        chooserTitle = fragmentView.findViewById(R.id.chooser_title);
        productChooserLl = fragmentView.findViewById(R.id.product_chooser_ll);
        return fragmentView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onClick(View v) {
        // Ignores taps within 1000 ms of the last accepted tap. For example, taps at 5000 ms and
        // 5600 ms give a difference of 600, so the second tap returns without opening a dialog.
        if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
            return;
        }

        productChooserLl.requestFocus();
        lastClickTime = SystemClock.elapsedRealtime();
        // The dialog gets the current list, the selected index, this fragment (which implements
        // the item callbacks below), the title, the major types, the last reported account number
        // and the debit-card flag.
        ProductChooserDialog productChooserDialog = ProductChooserDialog.showListProduct(customerProducts, productIndex, this, productChooserTitle, majorTypes, accountNumber, isCardTransaction());
        productChooserDialog.show(getChildFragmentManager(), TAG);
    }

    /**
     * Replaces the row with an empty-state view showing the no-accounts string. Unlike the
     * populate methods, it sets no click listener.
     */
    private void populateEmptyLayout() {

        // Existing children are removed first, so the empty view is never stacked under an old
        // row.
        if (productChooserLl != null && productChooserLl.getChildCount() > 0) {
            productChooserLl.removeAllViews();
            productChooserLl.invalidate();
        }
        if (getActivity() != null) {
            LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            if (inflater != null) {
                View view = inflater.inflate(R.layout.include_empty_view_dashboard_phone, productChooserLl, false);
                TextView zeroAccountsToDisplay = view.findViewById(R.id.empty_view_text);
                zeroAccountsToDisplay.setText(R.string.error_no_accounts_to_display);
                productChooserLl.addView(view);
                productChooserLl.invalidate();
            }
        }
    }

    /**
     * Replaces the row with one account entry: name, number (also used as its content
     * description), formatted balance, a default-account icon shown only for the default product,
     * and an expand arrow. The click listener is set on the container, so tapping anywhere on the
     * row reaches onClick.
     */
    private void populateView(String productName, String productNumber, String productMainMetric, boolean isAccountDefault, String currency) {
        productChooserLl.removeAllViews();
        productChooserLl.invalidate();
        productChooserLl.setOnClickListener(this);

        if (getActivity() != null) {
            LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            if (inflater != null) {
                View view = inflater.inflate(R.layout.include_fragment_product_chooser_child, productChooserLl, false);
                TextView name = view.findViewById(R.id.product_name);
                name.setText(productName);
                TextView number = view.findViewById(R.id.product_number);
                number.setText(productNumber);
                number.setContentDescription(productNumber);
                TextView productTypeLabel = view.findViewById(R.id.product_label);
                productTypeLabel.setText(R.string.my_accounts_current_balance);

                TextView productBalance = view.findViewById(R.id.product_balance);
                // The amount is formatted with its currency, then split into two text sizes taken
                // from the amount and currency dimension resources.
                productBalance.setText(TextUtils.convertAmountInTwoSizesString(MobileCurrencyUtils.formatAmountWithCurrency(currency, productMainMetric), currency,
                        MobileApplicationClass.getInstance().getContext().getResources().getDimensionPixelSize(R.dimen.AccountListAmountTextSize),
                        MobileApplicationClass.getInstance().getContext().getResources().getDimensionPixelSize(R.dimen.AccountListCurrencyTextSize)));

                ImageView productIcon = view.findViewById(R.id.main_account_icon);
                if (isAccountDefault) {
                    productIcon.setVisibility(View.VISIBLE);
                } else {
                    productIcon.setVisibility(View.GONE);
                }

                ImageView icMenu = view.findViewById(R.id.expand_icon);
                icMenu.setContentDescription(icMenu.getResources().getString(R.string.accessibility_select_origin_account));
                // The arrow is INVISIBLE rather than GONE when there is nothing to choose, so it
                // keeps its space in the layout.
                if (CollectionUtils.isNotEmpty(customerProducts))
                    icMenu.setVisibility(View.VISIBLE);
                else {
                    icMenu.setVisibility(View.INVISIBLE);
                }
                // The arrow is rotated 180 degrees for right-to-left layouts so it points the
                // other way.
                if (CoreApplicationClass.isRtl()) {
                    icMenu.setRotation(180);
                }

                productChooserLl.addView(view);
                productChooserLl.invalidate();
            }
        }
    }

    /**
     * Card version of populateView. The name line is a fixed label, productName goes into the
     * nickname field, and no balance is shown.
     */
    private void populateCardView(String productName, String productNumber, boolean isAccountDefault) {
        productChooserLl.removeAllViews();
        productChooserLl.invalidate();
        productChooserLl.setOnClickListener(this);

        if (getActivity() != null) {
            LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            if (inflater != null) {
                View view = inflater.inflate(R.layout.include_fragment_product_chooser_card_child, productChooserLl, false);

                TextView name = view.findViewById(R.id.product_name);
                name.setText(getString(R.string.manage_debit_cards_product_chooser_name));

                TextView number = view.findViewById(R.id.product_number);
                number.setText(productNumber);
                number.setContentDescription(productNumber);

                TextView tvNickname = view.findViewById(R.id.product_nickname);
                tvNickname.setText(productName);

                ImageView productIcon = view.findViewById(R.id.main_account_icon);
                if (isAccountDefault) {
                    productIcon.setVisibility(View.VISIBLE);
                } else {
                    productIcon.setVisibility(View.GONE);
                }

                ImageView icMenu = view.findViewById(R.id.expand_icon);
                icMenu.setContentDescription(icMenu.getResources().getString(R.string.manage_debit_cards_acessibility_card_selector));
                if (CollectionUtils.isNotEmpty(customerProducts))
                    icMenu.setVisibility(View.VISIBLE);
                else {
                    icMenu.setVisibility(View.INVISIBLE);
                }
                if (CoreApplicationClass.isRtl()) {
                    icMenu.setRotation(180);
                }

                productChooserLl.addView(view);
                productChooserLl.invalidate();
            }
        }
    }

    /**
     * Sets the header text and the dialog title from the first product type. A non-empty title
     * overrides both. For example, productTypes [3] gives "my cards" for both, but a title of "Pay
     * from" then replaces them.
     */
    private void getProductChooserTitle() {

        if (chooserTitle != null && CollectionUtils.isNotEmpty(productTypes)) {
            // Only the first element is considered. A type not listed here leaves both texts
            // unchanged.
            switch (productTypes.get(0)) {
                case SAVING_ACCOUNT_TAG:
                    chooserTitle.setText(getResources().getString(R.string.transfers_choose_account));
                    productChooserTitle = getResources().getString(R.string.product_chooser_my_accounts);
                    break;
                case CREDIT_CARD_TAG:
                case DEBIT_CARD_TAG:
                    chooserTitle.setText(getResources().getString(R.string.product_chooser_my_cards));
                    productChooserTitle = getResources().getString(R.string.product_chooser_my_cards);
                    break;
                case INVESTMENT_TAG:
                    chooserTitle.setText(getResources().getString(R.string.product_chooser_investments));
                    productChooserTitle = getResources().getString(R.string.product_chooser_my_accounts);
                    break;
                case CURRENT_ACCOUNT_TAG:
                    chooserTitle.setText(getResources().getString(R.string.product_chooser_my_accounts));
                    productChooserTitle = getResources().getString(R.string.product_chooser_my_accounts);
                    break;
                case PREPAID_CARD_TAG:
                    chooserTitle.setText(getResources().getString(R.string.product_chooser_my_cards));
                    productChooserTitle = getResources().getString(R.string.product_chooser_my_cards);
                    break;
                case LOAN_TAG:
                    chooserTitle.setText(getResources().getString(R.string.product_chooser_my_credits));
                    productChooserTitle = getResources().getString(R.string.product_chooser_my_accounts);
                    break;
                case E_STATEMENTS_TAG:
                    chooserTitle.setText(getResources().getString(R.string.e_statements_view_select_account_header));
                    productChooserTitle = getResources().getString(R.string.e_statements_view_select_account_header);
                    break;
                case PAY_BILLS:
                    chooserTitle.setText(getResources().getString(R.string.pay_bills_pay_from));
                    productChooserTitle = getResources().getString(R.string.pay_bills_pay_from);
                    break;
                case SELECT_ACCOUNT_TAG:
                    chooserTitle.setText(getResources().getString(R.string.transfers_choose_account));
                    productChooserTitle = getResources().getString(R.string.transfers_choose_account);
                    break;
                case SOURCE_ACCOUNT_TAG:
                    chooserTitle.setText(getResources().getString(R.string.transactionCartDetails_sourceAccount));
                    productChooserTitle = getResources().getString(R.string.transfers_choose_account);
                    break;
            }
        }
        // An explicit title from the arguments or from setTitle wins over the type-based text.
        if (StringUtils2.isNotEmpty(title)) {
            chooserTitle.setText(title);
            productChooserTitle = title;
        }
    }

    /**
     * Only stores the value. It takes effect the next time getProductChooserTitle runs, which is
     * on onResume.
     */
    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on each resume, after onCreateView has set chooserTitle.
        getProductChooserTitle();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // The listener is the fragment currently in the activity's nav_host_container, not the
            // activity itself. If the context is not a FragmentActivity, or that fragment does not
            // implement ProductChooserInterface, the ClassCastException is logged and the field
            // stays null, so no selections are reported.
            productChooserInterface = (ProductChooserInterface) ((FragmentActivity) context).getSupportFragmentManager().findFragmentById(R.id.nav_host_container);
        } catch (ClassCastException cce) {
            Log.e("error", "ClassCastException " + cce);
        }

    }

    /**
     * Selections by position are not acted on. Selections arrive by account number through
     * onItemClickedAccountNumber.
     */
    @Override
    public void onItemClicked(int position) {
    }

    @Override
    public void onItemClickedAccountNumber(String productNumber) {
        populateAccountNumber(productNumber);
    }

    /**
     * Populate the account by its account number
     */
    public void populateAccountNumber(String productNumber) {

        // Stored before the search, so that if the list is not loaded yet or has no match, the
        // next populateProductChooser call tries again.
        this.toPopulateWithAccount = productNumber;

        // Selects an account automatically
        if (StringUtils2.isNotEmpty(productNumber) && CollectionUtils.isNotEmpty(customerProducts)) {
            CustomerProduct customerProduct = null;

            for (int x = 0; x < customerProducts.size(); x++) {
                // Matches the display number case-insensitively. populateProductChooser matches
                // the initial productNumber against getNumber instead.
                if (productNumber.equalsIgnoreCase(customerProducts.get(x).getDisplayNumber())) {
                    customerProduct = customerProducts.get(x);
                    productIndex = x;

                    // The listener is notified before the row is redrawn below.
                    onProductSelected(customerProduct);
                    break;
                }
            }
            // Clears toPopulateWithAccount if an account was found so it doesn't
            // run populateAccountNumber again when setting a new list of products to the Chooser.
            if (customerProduct != null) {
                toPopulateWithAccount = "";
            }

            // If an account was selected, update the UI
            if (productIndex != -1 && customerProduct != null) {
                // Updates the view with the given account
                String productNum = customerProduct.getDisplayNumber();
                String productMainMetricValue = customerProduct.getBalance();

                if (customerProduct.getType() == SAVING_ACCOUNT_TAG) { // savings accounts
                    productMainMetricValue = customerProduct.getBalance();
                } else if (customerProduct.getType() == DEBIT_CARD_TAG || customerProduct.getType() == PREPAID_CARD_TAG
                        || customerProduct.getType() == CREDIT_CARD_TAG) {
                    productNum = FormatterClass.formatStringToMaskedCardNumber(customerProduct.getDisplayNumber());
                }

                if (customerProduct.getType() == DEBIT_CARD_TAG) {
                    populateCardView(customerProduct.getName(), productNum, Boolean.TRUE.equals(customerProduct.getDefault()));
                } else {
                    populateView(customerProduct.getName(), productNum, productMainMetricValue, Boolean.TRUE.equals(customerProduct.getDefault()), customerProduct.getCurrency());
                }
            }
        }
    }

    /**
     * Passes the selected product, or null if there is none, to the chooser interface
     */
    protected void onProductSelected(Object product) {
        try {
            if (productChooserInterface != null) {
                // accountNumber is updated only when a listener exists. A null product records "".
                accountNumber = product != null ? ((CustomerProduct)product).getDisplayNumber() : "";
                productChooserInterface.onProductSelected(product);
            }
        } catch (Exception e) {
            Log.e(TAG, "Error casting product chooser interface", e);
        }
    }

    /**
     * Draws customerProducts[productIndex] and then reports it. It requires productIndex to be
     * within range; callers set it from the number match or from getDefaultAccountIndex.
     */
    private void setProductList() {

        if (customerProducts.get(productIndex) != null) {
            CustomerProduct customerProduct = customerProducts.get(productIndex);

            String productNumber = customerProduct.getDisplayNumber();
            String productMainMetricValue = customerProduct.getBalance();

            if (customerProduct.getType() == SAVING_ACCOUNT_TAG) { // savings accounts
                productMainMetricValue = customerProduct.getBalance();
            } else {
                if (customerProduct.getType() == DEBIT_CARD_TAG || customerProduct.getType() == PREPAID_CARD_TAG) { //debit card and pre-paid card
                    productNumber = FormatterClass.formatStringToMaskedCardNumber(customerProduct.getDisplayNumber());
                    productMainMetricValue = customerProduct.getBalance();
                } else if (customerProduct.getType() == CREDIT_CARD_TAG) {
                    productNumber = FormatterClass.formatStringToMaskedCardNumber(customerProduct.getDisplayNumber());
                }
            }

            if (customerProduct.getType() == DEBIT_CARD_TAG) {
                // A debit card is drawn only when its number and default flag are both non-null.
                // Otherwise the row keeps its previous content, but the product is still reported
                // below.
                if (productNumber != null && customerProduct.getDefault() != null)
                    populateCardView(customerProduct.getName() != null ? customerProduct.getName() : "", productNumber, customerProduct.getDefault());
            } else {
                populateView(customerProduct.getName(), productNumber, productMainMetricValue, Boolean.TRUE.equals(customerProduct.getDefault()), customerProduct.getCurrency());
            }
        }

        // Reports the element even if it is null, in which case onProductSelected records "".
        onProductSelected(customerProducts.get(productIndex));

    }

    @Override
    public void showLoading() {
        // Both loading methods depend on fragmentView, so they work only after onCreateView.
        fragmentView.showLoadingView();
    }

    @Override
    public void hideLoading() {
        fragmentView.hideLoadingView();
    }

    @Override
    public void onGetProductsSuccess(ResponseCustomerProducts responseCustomerProducts) {
        hideLoading();
        // A missing or empty result list only hides the loading view. No alert is shown and no
        // list is populated.
        if (responseCustomerProducts.getResult() != null && CollectionUtils.isNotEmpty(responseCustomerProducts.getResult().getListCustomerProducts())) {
            // For the debit-card transaction, the debit cards are sent to the nickname request,
            // and the chooser is filled later in onGetCardNicknameSuccess.
            if (isCardTransaction()) {
                // debit cards only
                ArrayList<CustomerProduct> filteredDebitCards = ProductUtils.filterCardsInCustomerProducts(
                        responseCustomerProducts.getResult().getListCustomerProducts(), new ArrayList<>(Arrays.asList(DEBIT_CARD_TAG)));

                getCardNicknamePresenter.getCardNickname(COMPONENT_TAG, new GetCardNicknameRequest(new ResponseCustomProductsRequest(filteredDebitCards)));

            } else {
                responseCustomerProductList = new ArrayList<>();
                // Only products marked visible are kept.
                responseCustomerProductList = ProductUtils.getProductsVisible(responseCustomerProducts.getResult().getListCustomerProducts());

                // When "IsStatementAccount" is a requested major type, the raw list is kept for
                // getResponseCustomerProductListWithoutFilter, and the working list is narrowed to
                // products whose property with that key is true.
                if (CollectionUtils.isNotEmpty(majorTypes) && majorTypes.contains("IsStatementAccount")) {

                    responseCustomerProductListWithoutFilter = responseCustomerProducts.getResult().getListCustomerProducts();
                    responseCustomerProductList = ProductUtils.getProductsKeyTrue(responseCustomerProductList, "IsStatementAccount");
                }
                populateProductChooser(responseCustomerProductList);
            }
        }
    }

    @Override
    public void onGetProductsFailed(String status, ErrorObj error) {
        // The no-accounts alert, with a transaction-specific message, appears only when status is
        // not "OK". The top error message is shown for every status.
        if (!"OK".equalsIgnoreCase(status)) {
            hideLoading();
            HandlerErrorMessageAccounts handlerErrorMessageAccounts = new HandlerErrorMessageAccounts(getResources());
            String messageNoProducts = handlerErrorMessageAccounts.getErrorMessageForTransaction(transactionId, majorType);
            showAlertNoAccountsAvailable(messageNoProducts);
        }
        showDialogTopErrorMessage(status, error);
    }

    @Override
    public void onGetCardNicknameSuccess(int componentTag,
                                         ResponseObjectResult<ResponseCustomerProducts.ResponseCustomerProductsResult> responseGetCardNickname) {

        // If the nickname result is empty, responseCustomerProductList keeps its previous value
        // (null on a first load), and that value is still passed to populateProductChooser.
        if (responseGetCardNickname.getResult() != null
                && CollectionUtils.isNotEmpty(responseGetCardNickname.getResult().getListCustomerProducts())) {
            responseCustomerProductList = new ArrayList<>();
            responseCustomerProductList = ProductUtils.getProductsVisible(responseGetCardNickname.getResult().getListCustomerProducts());

            if (CollectionUtils.isNotEmpty(majorTypes) && majorTypes.contains("IsStatementAccount")) {

                responseCustomerProductListWithoutFilter = responseGetCardNickname.getResult().getListCustomerProducts();
                responseCustomerProductList = ProductUtils.getProductsKeyTrue(responseCustomerProductList, "IsStatementAccount");
            }
        }
        populateProductChooser(responseCustomerProductList);
    }

    @Override
    public void onGetCardNicknameFailed(int componentTag, String status, ErrorObj error) {
        // Same handling as onGetProductsFailed: a transaction-specific alert for any status other
        // than "OK", and the top error message in every case.
        if (!"OK".equalsIgnoreCase(status)) {
            hideLoading();
            HandlerErrorMessageAccounts handlerErrorMessageAccounts = new HandlerErrorMessageAccounts(getResources());
            String messageNoProducts = handlerErrorMessageAccounts.getErrorMessageForTransaction(transactionId, majorType);
            showAlertNoAccountsAvailable(messageNoProducts);
        }
        showDialogTopErrorMessage(status, error);
    }

    /**
     * Filters the products for the current transaction, sorts them, chooses the index and draws
     * the row. For example, with DOWNLOAD_VOID_CHEQUE_ID and the products [savings CAD, savings
     * USD, credit card], only the savings CAD account remains. With no productNumber,
     * getDefaultAccountIndex gives 0, and setProductList shows and reports that account.
     */
    public void populateProductChooser(ArrayList<CustomerProduct> customerProductArrayList) {
        // When transactionId is 0, the argument itself is used, so the sort below reorders the
        // caller's list in place.
        List<CustomerProduct> filteredCustomerProductArrayList = customerProductArrayList;
        boolean filterByOpenAccountProductID = false;

        if (CollectionUtils.isNotEmpty(customerProductArrayList)) {
            if (transactionId != 0) {
                // The branch order matters: a destination major type wins over the eTransfer,
                // void-cheque, card and CRA checks.
                if (StringUtils2.isNotEmpty(majorType)) {
                    // This filter and getFilteredList read responseCustomerProductList, not the
                    // argument.
                    filteredCustomerProductArrayList = getFilteredListByDestination(transactionId, majorType);
                    // Allows the plan-number filter below to run.
                    filterByOpenAccountProductID = true;
                } else if (isETransferTransaction()) {
                    filteredCustomerProductArrayList = filterProductsByEtransfers(customerProductArrayList);
                } else if (transactionId == TransactionIDs.DOWNLOAD_VOID_CHEQUE_ID) {
                    // Keeps only savings and current accounts held in CAD.
                    filteredCustomerProductArrayList = ProductUtils.getProductsByCurrency(ProductUtils.getProductsByProductType(customerProductArrayList,
                            new ArrayList<>(Arrays.asList(SAVING_ACCOUNT_TAG, CURRENT_ACCOUNT_TAG))), "CAD");
                    productChooserTitle = getResources().getString(R.string.transfers_choose_account);
                } else if (isCardTransaction()) {
                    // debit cards only
                    filteredCustomerProductArrayList = ProductUtils.filterCardsInCustomerProducts(
                            customerProductArrayList, new ArrayList<>(Arrays.asList(DEBIT_CARD_TAG)));

                    productChooserTitle = getResources().getString(R.string.manage_debit_cards_select_card_header_label);
                } else if (isCraTransaction()) {
                    filteredCustomerProductArrayList = ProductUtils.filterCraAccounts(customerProductArrayList);
                } else {
                    filteredCustomerProductArrayList = getFilteredList(transactionId);
                }
            }

            // Sorts using CustomerProduct's natural ordering, which mutates whatever list the
            // filter returned.
            Collections.sort(filteredCustomerProductArrayList);

            if (StringUtils2.isNotEmpty(productNumber)) {
                for (int i = 0; i < filteredCustomerProductArrayList.size(); i++) {
                    // Here productNumber is matched against getNumber, and the first
                    // case-insensitive match fixes the index.
                    if (productNumber.equalsIgnoreCase(filteredCustomerProductArrayList.get(i).getNumber())) {
                        productIndex = i;
                        break;
                    }
                }
            }
            // productIndex is not reset in this method, so an index set by an earlier call is
            // kept. The default lookup runs only while it is still -1.
            if (productIndex == -1) {
                productIndex = getDefaultAccountIndex(filteredCustomerProductArrayList);
            }

            if (CollectionUtils.isNotEmpty(filteredCustomerProductArrayList)) {
                // A copy, so that later plan-number filtering replaces customerProducts without
                // changing the sorted list.
                customerProducts = new ArrayList<>(filteredCustomerProductArrayList);
                // The plan-number filter runs only when plan numbers were given and the
                // destination filter ran.
                if (StringUtils2.isNotBlank(defaultPlanNumbers) && filterByOpenAccountProductID) {
                    originalFilteredProducts = new ArrayList<>(filteredCustomerProductArrayList);
                    filterByOpenAccountDefaultPlanNrs();
                } else {
                    setProductList();
                }
            } else {
                // When filtering leaves nothing, the blocking alert with retry and dashboard
                // options is shown.
                showAlertNoAccountsAvailable(noAccountsMsg);
            }

        } else {
            showAlertNoAccountsAvailable(noAccountsMsg);
        }

        // Retries a selection requested before this list existed, for example when
        // populateAccountNumber was called before the response arrived.
        if (!toPopulateWithAccount.isEmpty()) {
            populateAccountNumber(toPopulateWithAccount);
        }
    }

    /**
     * Filters the snapshot again with new plan numbers. If productIds is blank,
     * filterByOpenAccountDefaultPlanNrs does nothing, so customerProducts becomes the whole
     * snapshot while the row is not redrawn.
     */
    public void filteredListToPlanNumberOpenAccounts(String productIds) {
        defaultPlanNumbers = productIds;
        customerProducts = new ArrayList<>(originalFilteredProducts);

        if (CollectionUtils.isNotEmpty(customerProducts)) {
            filterByOpenAccountDefaultPlanNrs();
        } else {
            populateEmptyLayout();
        }
    }

    /**
     * Keeps products whose RegisteredPlanContractNumber property value occurs as a substring of
     * defaultPlanNumbers. For example, with "101,205" a product whose value is "205" is kept. Does
     * nothing when defaultPlanNumbers is blank.
     */
    private void filterByOpenAccountDefaultPlanNrs() {
        if (StringUtils2.isNotBlank(defaultPlanNumbers)) {
            ArrayList<CustomerProduct> filteredCustomerProducts = new ArrayList<>();

            for (CustomerProduct customerProduct : customerProducts) {
                if (!CollectionUtils.isEmpty(customerProduct.getExtendedProperties())) {
                    for (ExtendedPropertie extendedPropertie : customerProduct.getExtendedProperties()) {
                        if (registeredPlanContractNumberId.equalsIgnoreCase(extendedPropertie.getiD()) && defaultPlanNumbers.contains(extendedPropertie.getValue()))
                            filteredCustomerProducts.add(customerProduct);
                    }
                }
            }
            customerProducts = filteredCustomerProducts;

            // The index is reset to the default product of the narrowed list.
            productIndex = getDefaultAccountIndex(customerProducts);
            if (CollectionUtils.isNotEmpty(customerProducts)) {
                setProductList();
            } else {
                populateEmptyLayout();
                // When no product matches, the listener receives null so it can drop the previous
                // selection.
                onProductSelected(null);
            }
        }
    }

    /**
     * Returns the index of the first product flagged as default, or 0 when none is flagged, the
     * list is empty or the list is null.
     */
    private static int getDefaultAccountIndex(List<CustomerProduct> customerProductArrayList) {
        if (CollectionUtils.isNotEmpty(customerProductArrayList)) {
            for (int i = 0; i < customerProductArrayList.size(); i++) {
                if (Boolean.TRUE.equals(customerProductArrayList.get(i).getDefault()))
                    return i;
            }
        }
        return 0;
    }

    /**
     * Non-null only after a response that requested "IsStatementAccount".
     */
    public ArrayList<CustomerProduct> getResponseCustomerProductListWithoutFilter() {
        return responseCustomerProductListWithoutFilter;
    }

    /**
     * Returns the visible, possibly statement-filtered list from the last response, not the list
     * shown in the dialog.
     */
    public ArrayList<CustomerProduct> getAllProducts() {
        return responseCustomerProductList;
    }

    /**
     * Applies the transaction rules to responseCustomerProductList for any transaction id, without
     * touching the chooser's state.
     */
    public ArrayList<CustomerProduct> getCustomerProductsList(final int transactionId) {
        return getFilteredList(transactionId);
    }

    /**
     * Blocking dialog. Retry requests the products again, this time passing transactionId, with
     * productTypes as onCreate left it. The negative button goes to the dashboard.
     */
    private void showAlertNoAccountsAvailable(String message) {
        CeleroDialogBuilder celeroDialogBuilder = new CeleroDialogBuilder();
        celeroDialogBuilder.setMessage(message);
        celeroDialogBuilder.setPositiveListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ProductsInput productsInput = new ProductsInput(COMPONENT_TAG,
                        null, productTypes, productStatus, true, transactionId);

                productsPresenter.getProducts(productsInput);
            }
        });
        celeroDialogBuilder.setPositiveButtonText(getString(R.string.error_retry));
        celeroDialogBuilder.setNegativeListener(view -> gotoDashboard());
        celeroDialogBuilder.setNegativeButtonText(getString(R.string.general_transactions_empty_list_dashboard));
        CeleroDialog celeroDialog = celeroDialogBuilder.build();
        celeroDialog.setBlockDialog(true);
        celeroDialog.show(getChildFragmentManager(), CeleroDialog.class.getSimpleName());
    }

    private boolean isCardTransaction(){
        return transactionId == TransactionIDs.MANAGE_DEBIT_CARDS;
    }

    /**
     * Selects the CRA account filter in populateProductChooser.
     */
    private boolean isCraTransaction(){return transactionId == TransactionIDs.CRA_DIRECT_DEPOSIT_EXECUTION;}

    /**
     * Both eTransfer transactions use filterProductsByEtransfers.
     */
    private boolean isETransferTransaction() {
        return this.transactionId == TransactionIDs.ETRANSFER_SEND_MONEY || this.transactionId == TransactionIDs.ETRANSFERS_FULFILL_REQUEST_ID;
    }
    private ArrayList<CustomerProduct> getFilteredList(int transactionId) {

        // TransactionRulesManager decides which of the visible products this transaction allows.
        return TransactionRulesManager.filterProducts(
                responseCustomerProductList, transactionId);
    }

    private List<CustomerProduct> getFilteredListByDestination(int transactionId, String destinationType) {

        // Looks up this transaction's rule, takes the source categories allowed for the
        // destination type, and keeps the products in those categories.
        ArrayList<String> sourceFriendCategories = TransactionRulesManager.getSourceCategories(TransactionRulesManager.getTransactionRuleByID(transactionId), destinationType);
        return TransactionRulesManager.filterSourceProductsByCategory(responseCustomerProductList, sourceFriendCategories);
    }

    /**
     * Keeps visible products with an extended property "eTransfer" whose value is "True", both
     * compared case-insensitively. Returns an empty list for null or empty input.
     */
    public static ArrayList<CustomerProduct> filterProductsByEtransfers(List<CustomerProduct> customerProducts) {
        ArrayList<CustomerProduct> filteredProducts = new ArrayList<>();
        if (CollectionUtils.isNotEmpty(customerProducts)) {
            for (CustomerProduct customerProduct : customerProducts) {
                if (!CollectionUtils.isEmpty(customerProduct.getExtendedProperties())) {
                    for (ExtendedPropertie extendedPropertie : customerProduct.getExtendedProperties()) {
                        if ("eTransfer".equalsIgnoreCase(extendedPropertie.getiD()) && "True".equalsIgnoreCase(extendedPropertie.getValue()) && customerProduct.getVisible())
                            filteredProducts.add(customerProduct);
                    }
                }
            }
        }

        return filteredProducts;
    }
}
