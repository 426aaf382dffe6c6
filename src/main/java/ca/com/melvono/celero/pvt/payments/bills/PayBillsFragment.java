/*
 * Shows step one of a bill payment: a product chooser plus two tabs, "make payment" and "recurring
 * payment", each backed by its own operation fragment. onCreateView inflates the layout, requests
 * Umbraco content, attaches to the parent PayBillsOperationsManager and works out the starting
 * account number. onViewCreated then requests the recurring-frequency table and the payee list,
 * builds the tab controller and creates both operation fragments. The presenter callbacks push
 * payees, frequencies and Umbraco text into those fragments and the manager, and tab changes swap
 * which fragment fills the operation container. The callbacks dereference the operation fragments,
 * so they depend on onViewCreated having created them.
 */
package ca.com.melvono.celero.pvt.payments.bills;

import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ca.com.melvono.celero.R;
import ca.com.melvono.celero.components.productChooser.ProductChooserFragment;
import ca.com.melvono.celero.controller.SuperRelativeLayout;
import ca.com.melvono.celero.interfaces.ProductChooserInterface;
import ca.com.melvono.celero.newbase.application.ApplicationPageTag;
import ca.com.melvono.celero.newbase.basetransactions.NewBaseTransactionStep1Fragment;
import ca.com.melvono.celero.newbase.components.productContainer.ProductContainerPageArgs;
import ca.com.melvono.celero.newbase.controller.TabFragmentControllerPhone;
import ca.com.melvono.celero.newbase.interfaces.tabFragment.OnTabSelectedListener;
import ca.com.melvono.celero.objects.payments.Payees.PayeeObject;
import ca.com.melvono.celero.pbc.genericTable.GenericTableModel;
import ca.com.melvono.celero.pbc.genericTable.GenericTablePresenter;
import ca.com.melvono.celero.pbc.genericTable.GenericTableView;
import ca.com.melvono.celero.pvt.payments.managePayees.ManagePayeesPresenter;
import ca.com.melvono.celero.pvt.payments.managePayees.ManagePayeesView;
import ca.com.melvono.celero.pvt.transactionRules.TransactionRulesManager;
import ca.com.melvono.celero.utils.CollectionUtils;
import ca.com.melvono.celero.utils.FormatterUtils;
import ca.com.melvono.celero.utils.UmbracoUtils;
import ca.com.melvono.celero.utils.enums.UmbracoEnum;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.contents.ContentGroupPresenter;
import com.obledor.android.core.features.presenters.transactionWorkflow.objects.TransactionWorkflowObject;
import com.obledor.android.core.features.views.contents.ContentGroupView;
import com.obledor.android.core.model.input.favorites.FavouriteInput;
import com.obledor.android.core.model.network.objects.generic.ContactDetailValue;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.GenericItem;
import com.obledor.android.core.model.network.objects.products.CustomerProduct;
import com.obledor.android.core.model.network.response.contents.ResponseContent;
import com.obledor.android.core.model.network.response.contents.ResponseContentGroup;

import java.util.ArrayList;
import java.util.List;

import moxy.presenter.InjectPresenter;

import textutils.StringUtils2;

public class PayBillsFragment extends NewBaseTransactionStep1Fragment<PayBillsDetail>
        implements ProductChooserInterface, PayBillsOperationBaseFragment.PayBillsOperationInterface, ManagePayeesView, GenericTableView, OnTabSelectedListener, ContentGroupView
{

    /**
     * Hash of the class object, used as the tag for the payee and generic-table requests and for
     * BaseModel's pending-task check. The Umbraco call uses getClass().hashCode(), which equals
     * this only while the runtime class is PayBillsFragment itself.
     */
    protected static final int COMPONENT_TAG = PayBillsFragment.class.hashCode();

    /**
     * Compared with equals, case-sensitively, against each favourite detail's label description to
     * find the source account.
     */
    private static final String PAY_FROM = "Pay from";

    /**
     * Tab positions: they index the list from getSelectorTitles (0 is make, 1 is recurring), so
     * that list's order must stay the same.
     */
    protected static int MAKE_PAYMENT_POSITION_TAG = 0;

    protected static int RECURRING_PAYMENT_POSITION_TAG = 1;

    /**
     * Records the last position that onTabSelected applied.
     */
    protected int selectedContainerIndex = 0;

    /**
     * Key into the page data's other-data map. Its value is used only when it is an ArrayList, and
     * it is then read as favourite contact details.
     */
    private static final String KEY_OTHER = "other";


    /**
     * Decides which operation fragment receives the product picked in the chooser.
     */
    private enum CurrentPayType
    {
        Make,
        Recurring
    }

    @InjectPresenter
    ContentGroupPresenter contentGroupPresenter;

    /**
     * Set to the parent fragment manager in onViewCreated. formatTabController falls back to the
     * child manager only when this is still null.
     */
    private androidx.fragment.app.FragmentManager fragmentManager;

    /**
     * The parent fragment. It holds the page args, pay-bills details, Umbraco content and
     * workflow, and it advances to the next page.
     */
    private PayBillsOperationsManager mPayBillsOperationsManager;

    private View mRootView;

    /**
     * Set to Make in onCreateView. onProductSelected calls equals on it, so it must be set before
     * a product is chosen.
     */
    private CurrentPayType mCurrentPayType;

    private PayBillsOperationMakeFragment mPayBillsOperationMakeFragment;
    private PayBillsOperationRecurringFragment mPayBillsOperationRecurringFragment;
    /**
     * Last product picked in the chooser; onTabSelected passes it again to whichever fragment
     * becomes visible.
     */
    private CustomerProduct mCustomerProduct;

    private TabFragmentControllerPhone mTabFragment;

    @InjectPresenter
    ManagePayeesPresenter managePayeesPresenter;

    @InjectPresenter
    GenericTablePresenter genericTablePresenter;

    private FavouriteInput favouriteInput;

    /**
     * Account for the product chooser. Later sources override earlier ones: the manager's page
     * args, then the page data's selected product, then a favourite's "Pay from" detail.
     */
    private String accountNumber;

    private List<ResponseContent.ResponseContentResult> umbracoContentList;

    private TextView umbracoTV;


    /**
     * Creates the tab controller with this fragment as its listener and make-payment preselected,
     * then places it in the tab container.
     */
    private void formatTabController(){
        if (fragmentManager == null) {
            fragmentManager = getChildFragmentManager();
        }

        ArrayList<TabFragmentControllerPhone.TabFragmentItem> tabs = getSelectorTitles();
        mTabFragment = TabFragmentControllerPhone.
                newInstance(tabs, this,false,MAKE_PAYMENT_POSITION_TAG);
        mTabFragment.setSelectedView(MAKE_PAYMENT_POSITION_TAG);

        fragmentManager.beginTransaction().
                replace(R.id.products_tab_fragment_fl,mTabFragment)
                .commit();
    }

    /**
     * Arguments are an empty bundle; all inputs come later from the parent manager and page data.
     */
    public static PayBillsFragment newInstance(){
        Bundle args = new Bundle();

        PayBillsFragment fragment = new PayBillsFragment();
        fragment.setArguments(args);
        return  fragment;
    }

    /**
     * Takes the first detail whose label matches PAY_FROM. If none matches, accountNumber keeps
     * its earlier value.
     */
    private void setAccountNumberFromFavourite(ArrayList<ContactDetailValue> details) {
        for(ContactDetailValue value : details){
            if(value.getTransactionLabelDescription().equals(PAY_FROM)) {
                accountNumber = value.getLabelValue();
                break;
            }
        }
    }

    /**
     * The result arrives asynchronously in onGetContentGroupSuccess or onGetContentGroupFailed.
     */
    protected void callUmbracoContentGroup(){
        contentGroupPresenter.getContentGroup(UmbracoUtils.createGroupContentInput(this.getClass().hashCode(), UmbracoEnum.TRANSACTIONS));
    }

    /**
     * A null detail is ignored, so the manager keeps any details it already has.
     */
    @Override
    public void fillWithData(PayBillsDetail payBillsDetail) {
        if(payBillsDetail != null){
            mPayBillsOperationsManager.setPayBillsDetails(payBillsDetail);
        }
    }

    @Override
    public void formatSchedulingFragment(List<GenericItem> genericItemList) {}

    /**
     * The add order fixes the tab positions that MAKE_PAYMENT_POSITION_TAG and
     * RECURRING_PAYMENT_POSITION_TAG refer to.
     */
    public ArrayList<TabFragmentControllerPhone.TabFragmentItem> getSelectorTitles() {
        ArrayList<TabFragmentControllerPhone.TabFragmentItem> tabs = new ArrayList<>();
        tabs.add(new TabFragmentControllerPhone.TabFragmentItem(R.string.pay_bills_chooser_make_payment));
        tabs.add(new TabFragmentControllerPhone.TabFragmentItem(R.string.pay_bills_chooser_recurring_payment));
        return tabs;
    }

    @Override
    public void hideLoading() {
        // While either of the tagged requests (frequency table, payees) is still pending, the
        // spinner stays up, so it disappears only after the last one finishes. This relies on the
        // root view being a SuperRelativeLayout.
        if(!BaseModel.existPendingTasks(COMPONENT_TAG)) {
            ((SuperRelativeLayout)mRootView).hideLoadingView();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // The base class's view is discarded; this fragment returns its own inflated layout.
        super.onCreateView(inflater, container, savedInstanceState);
        mRootView = inflater.inflate(R.layout.pay_bills_fragment, container, false);
        // Get TextView for header text from UMB.
        umbracoTV = mRootView.findViewById(R.id.pay_bill_header_content);

        // Call Umbraco API.
        callUmbracoContentGroup();

        hideKeyboardFromTouchView(mRootView);

        // A null result (no parent) skips the manager wiring below. A parent of another type
        // throws ClassCastException.
        mPayBillsOperationsManager = (PayBillsOperationsManager)getParentFragment();

        if (mPayBillsOperationsManager != null) {
            mPayBillsOperationsManager.setBaseView(this);

            mPayBillsOperationsManager.setProductChooserInterface(this);
        }

        if(mPayBillsOperationsManager != null && mPayBillsOperationsManager.getPageArgs() != null)
            accountNumber = ((ProductContainerPageArgs)mPayBillsOperationsManager.getPageArgs()).getAccountNumber();

        if(getPageData() != null){
            accountNumber = getPageData().getSelectedProductNumber();
            // The instanceof check guards the cast to a list, but the element type is not checked.
            if(getPageData().getOtherData() != null && getPageData().getOtherData().containsKey(KEY_OTHER) && getPageData().getOtherData().get(KEY_OTHER) instanceof ArrayList){
                ArrayList<ContactDetailValue> contactDetailValues = (ArrayList<ContactDetailValue>) getPageData().getOtherData().get(KEY_OTHER);
                setAccountNumberFromFavourite(contactDetailValues);
            }
        }



        // Matches the make-payment tab that formatTabController preselects.
        mCurrentPayType = CurrentPayType.Make;

        return mRootView;
    }

    @Override
    public void onGetContentGroupFailed(String s, ErrorObj errorObj) {
        // With no Umbraco text, the header view is hidden rather than left empty.
        umbracoTV.setVisibility(View.GONE);
    }

    @Override
    public void onGetContentGroupSuccess(ResponseContentGroup response) {
        // Get text from UMB and set it to suitable textViews
        if (response != null && response.getResult() != null && CollectionUtils.isNotEmpty(response.getResult().getContent())) {
            // The content goes into the manager first, because the getContentWithID lookups below
            // read from it.
            mPayBillsOperationsManager.setUmbracoGroupContent(response.getResult().getContent());
            // Set header text retrieved from UMB
            if ((mPayBillsOperationsManager.getContentWithID(UmbracoEnum.TRANSACTIONS_BILL_PAYMENT_DETAILS) != null) &&
                    (StringUtils2.hasText(
                    mPayBillsOperationsManager.getContentWithID(UmbracoEnum.TRANSACTIONS_BILL_PAYMENT_DETAILS).getValueAsHtml()))){
                // Renders the HTML. Link clicks are enabled only when the rendered text contains
                // links; otherwise the movement method is cleared.
                umbracoTV.setText(FormatterUtils.getHTMLText(mPayBillsOperationsManager.getContentWithID(UmbracoEnum.TRANSACTIONS_BILL_PAYMENT_DETAILS).getValueAsHtml()));
                umbracoTV.setMovementMethod(FormatterUtils.hasLinksInString(umbracoTV.getText())?
                        LinkMovementMethod.getInstance():null);
                umbracoTV.setVisibility(View.VISIBLE);
            }
            // Set confirmation content in base manager class to be passed to confirm fragment
            if ((mPayBillsOperationsManager.getContentWithID(UmbracoEnum.TRANSACTIONS_BILL_PAYMENT_CONFIRMATIONS) != null) &&
                    (StringUtils2.hasText(
                    mPayBillsOperationsManager.getContentWithID(UmbracoEnum.TRANSACTIONS_BILL_PAYMENT_CONFIRMATIONS).getValueAsHtml()))) {
                // Stored on the manager for the confirmation step. If this entry is missing or
                // blank, whatever was stored before is kept.
                mPayBillsOperationsManager.setUmbracoConfirmContent(
                        mPayBillsOperationsManager.getContentWithID(UmbracoEnum.TRANSACTIONS_BILL_PAYMENT_CONFIRMATIONS).getValueAsHtml());
            }
        }
    }

    @Override
    public void onGetGenericTablesResultFailed(String s, ErrorObj errorObj, int i) {
        showDialogTopErrorMessageNoTitle(s,errorObj);
        // An empty list still goes through, so the recurring fragment ends up with a list even
        // after an error.
        mPayBillsOperationRecurringFragment.setRecurringFrequencyList(new ArrayList<>());
    }

    @Override
    public void onGetGenericTablesResultSuccess(List<GenericItem> list, int i) {
        if(list != null) {
            mPayBillsOperationRecurringFragment.setRecurringFrequencyList(list);
        }
        else {
            // A null result becomes an empty list, matching the failure path.
            mPayBillsOperationRecurringFragment.setRecurringFrequencyList(new ArrayList<>());
        }
    }

    @Override
    public void onGetPayeesListFailed(String s, ErrorObj errorObj) {
        // On failure both operation fragments get empty payee lists; the no-payees view is not
        // shown on this path.
        mPayBillsOperationMakeFragment.setPayeesList(new ArrayList<>());
        mPayBillsOperationRecurringFragment.setPayeesList(new ArrayList<>());
    }

    @Override
    public void onGetPayeesListSuccess(List<PayeeObject> list) {
        if (CollectionUtils.isNotEmpty(list)) {
            mPayBillsOperationMakeFragment.setPayeesList(list);
            mPayBillsOperationRecurringFragment.setPayeesList(list);
            // Only the recurring fragment rebuilds its payee UI here.
            mPayBillsOperationRecurringFragment.setupPayeesList();
        }
        else {
            // No payees: the payment form is hidden and an empty view offers a button to the
            // manage-payees page.
            mRootView.findViewById(R.id.paybills_layout_ll).setVisibility(View.GONE);
            mRootView.findViewById(R.id.paybills_no_payees_empty_view).setVisibility(View.VISIBLE);
            mRootView.findViewById(R.id.paybills_no_payees_empty_view)
                    .findViewById(R.id.pay_bills_no_payees_empty_view_button)
                    .setOnClickListener(v -> {
                        goToPage(ApplicationPageTag.GOTO_PAYMENTS_MANAGE_PAYEES);
                    });
        }

        //apply favorite
        favouriteInput = mPayBillsOperationsManager.getTransactionWorkflowPresenter().getFavourite();
        // Runs whether or not payees were found. A favourite switches the controller to the
        // recurring tab and calls onTabSelected directly, so the recurring fragment replaces the
        // make fragment in the container.
        if(favouriteInput != null && mPayBillsOperationRecurringFragment != null) {
            mPayBillsOperationRecurringFragment.setFavoriteInput(favouriteInput);
            View view = (View) mTabFragment.getViews().get(RECURRING_PAYMENT_POSITION_TAG);
            mTabFragment.selectView(view);
            onTabSelected(RECURRING_PAYMENT_POSITION_TAG);
        }
    }

    @Override
    public void onMakeOperationContinue(TransactionWorkflowObject transactionWorkflowObject) {
        // The workflow object must be stored before nextPage so the next step can read it.
        mPayBillsOperationsManager.setTransactionWorkflowObject(transactionWorkflowObject);
        mPayBillsOperationsManager.nextPage();
    }

    @Override
    public void onProductSelected(Object o) {
        // The cast assumes the chooser always passes a CustomerProduct. The product is kept so
        // that a later tab switch can hand it on.
        mCustomerProduct = (CustomerProduct)o;

        if(mPayBillsOperationMakeFragment != null && mCurrentPayType.equals(CurrentPayType.Make)){
            mPayBillsOperationMakeFragment.setChosenProduct(mCustomerProduct);
        }
        else if(mPayBillsOperationRecurringFragment != null && mCurrentPayType.equals(CurrentPayType.Recurring)){
            mPayBillsOperationRecurringFragment.setChosenProduct(mCustomerProduct);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // hideLoading checks for pending tasks again itself, so this check only avoids an extra
        // call.
        if(!BaseModel.existPendingTasks(COMPONENT_TAG)){
            this.hideLoading();
        }
    }

    @Override
    public void onTabSelected(int position) {
        // Positions other than the two tab constants are ignored. Each branch passes the page and
        // the current product to the incoming fragment and records the pay type that product
        // routing uses.
        if(position == MAKE_PAYMENT_POSITION_TAG){
            mPayBillsOperationMakeFragment.setApplicationPage(applicationPage);
            this.fragmentManager.beginTransaction().replace(R.id.pay_bills_payment_mode_operation, mPayBillsOperationMakeFragment).commit();
            selectedContainerIndex = MAKE_PAYMENT_POSITION_TAG;
            mPayBillsOperationMakeFragment.setChosenProduct(mCustomerProduct);
            mCurrentPayType = CurrentPayType.Make;
        }
        else if(position == RECURRING_PAYMENT_POSITION_TAG){
            mPayBillsOperationRecurringFragment.setApplicationPage(applicationPage);
            mPayBillsOperationRecurringFragment.setChosenProduct(mCustomerProduct);
            this.fragmentManager.beginTransaction().replace(R.id.pay_bills_payment_mode_operation, mPayBillsOperationRecurringFragment).commit();
            selectedContainerIndex = RECURRING_PAYMENT_POSITION_TAG;
            mCurrentPayType = CurrentPayType.Recurring;
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Replaces any manager set earlier, so formatTabController's child-manager fallback does
        // not apply on this path.
        fragmentManager = getParentFragmentManager();

        if(fragmentManager != null) {
            // Both requests share COMPONENT_TAG, which ties them to hideLoading's pending-task
            // check.
            genericTablePresenter.getGenericTables(COMPONENT_TAG, GenericTableModel.GenericTables.PAYMENTS_RECURRING_FREQUENCY_TABlE_ID.getTableType());
            managePayeesPresenter.getManagePayees(COMPONENT_TAG);
            formatTabController();

            // The manager's transaction id is mapped through TransactionRulesManager. The account
            // resolved in onCreateView becomes the chooser's initial account.
            ProductChooserFragment productChooserFragment = ProductChooserFragment.newInstance(
                    TransactionRulesManager.getObleDorTransactionID(mPayBillsOperationsManager.getTransactionId())
                    , accountNumber, getResources().getString(R.string.pay_bills_pay_from));
            // Both operation fragments are created up front and reused across tab switches; their
            // continue callbacks come back to onMakeOperationContinue.
            mPayBillsOperationMakeFragment = PayBillsOperationMakeFragment.newInstance();
            mPayBillsOperationRecurringFragment = PayBillsOperationRecurringFragment.newInstance();
            mPayBillsOperationMakeFragment.setPayBillsOperationInterface(this);
            mPayBillsOperationRecurringFragment.setPayBillsOperationInterface(this);

            // Chooser and make-payment fragment are placed in one transaction, so the make tab's
            // form is what shows first.
            fragmentManager
                    .beginTransaction()
                    .replace(R.id.pay_bills_product_chooser, productChooserFragment)
                    .replace(R.id.pay_bills_payment_mode_operation, mPayBillsOperationMakeFragment)
                    .commit();
        }
    }

    /**
     * Shows the overlay on the root, which must be a SuperRelativeLayout.
     */
    @Override
    public void showLoading() {
        ((SuperRelativeLayout)mRootView).showLoadingView();
    }
}
