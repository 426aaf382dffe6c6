/*
 * Fragment under the dashboard product slider that offers actions for whichever product the slider
 * reports. Each selection arrives through onProductSelected, which stores the product and then
 * runs two steps. formatProductShortcuts wires four shortcut rows to the pay bills, transfer, send
 * e-transfer and deposit pages, each carrying the product number. checkProductFunds expands the
 * fund-account card only for a type 18 product whose status matches the INACTIVE id. The card's
 * button opens the selected product's details. Since every step reads rootView, fundAccountCard or
 * selectedCustomerProduct, onCreateView must run before the first selection, and the button needs
 * a product to have been selected.
 */
package ca.com.melvono.celero.newbase.pvt.dashboard.widgets.productsList;

import android.obledor.com.uicomponents.button.EbkButton;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ca.com.melvono.celero.R;
import ca.com.melvono.celero.newbase.NewBaseFragment;
import ca.com.melvono.celero.newbase.application.ApplicationPageTag;
import ca.com.melvono.celero.newbase.components.expandableLayout.ExpandableLayout;
import ca.com.melvono.celero.newbase.components.productContainer.ProductContainerPageArgs;
import ca.com.melvono.celero.newbase.pvt.dashboard.NewHorizontalProductSliderFragment;
import ca.com.melvono.celero.objects.PageData;

import com.obledor.android.core.model.network.objects.products.CustomerProduct;

public class AccountListActionsFragment extends NewBaseFragment implements NewHorizontalProductSliderFragment.SliderEventsListener {

    /**
     * Null until the slider's first selection; only onProductSelected sets it.
     */
    private CustomerProduct selectedCustomerProduct;

    /**
     * Root of the inflated layout; the shortcut rows are looked up inside it on each selection.
     */
    private View rootView;

    private ExpandableLayout fundAccountCard;

    public AccountListActionsFragment(){

    }

    public static AccountListActionsFragment newInstance() {
        return new AccountListActionsFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_account_list_actions, container, false);
        fundAccountCard = rootView.findViewById(R.id.expandable_card);

        // The details button is found inside the expandable card, so it is hidden whenever the
        // card is collapsed.
        EbkButton button = fundAccountCard.findViewById(R.id.fund_account_details_button);
        button.setOnClickListener((view) -> openAccountDetails());

        return rootView;
    }

    /**
     * The product is stored first because both helpers read it from the field rather than from a
     * parameter.
     */
    @Override
    public void onProductSelected(View view, CustomerProduct customerProduct) {
        selectedCustomerProduct = customerProduct;
        formatProductShortcuts();
        checkProductFunds();
    }

    /**
     * Runs on every selection. setOnClickListener replaces the previous listener, so each row then
     * navigates with the newest product number. Each PageData holds only that number, in its third
     * position.
     */
    private void formatProductShortcuts(){
        int type = selectedCustomerProduct.getType();
        String productNumber = selectedCustomerProduct.getNumber();
        String nickname = selectedCustomerProduct.getNumber();

        ApplicationPageTag payBillsTag = ApplicationPageTag.GOTO_PAY_BILLS;
        PageData payBillsContext = new PageData(null, null, productNumber, null, null);
        ApplicationPageTag transferTag = ApplicationPageTag.GOTO_TRANSFER_FUNDS;
        PageData transferContext = new PageData(null, null, productNumber, null, null);
        ApplicationPageTag sendETransferTag = ApplicationPageTag.GOTO_ETRANSFERS_SEND_MONEY;
        PageData sendETransferContext = new PageData(null, null, productNumber, null, null);
        ApplicationPageTag depositTag = ApplicationPageTag.GOTO_MDC_DEPOSIT;
        PageData depositContext = new PageData(null, null, productNumber, null, null);

        View shortcutsContainer = rootView.findViewById(R.id.layout_product_shortcuts_ll);
        View firstShortcut = rootView.findViewById(R.id.product_first_shortcut_ll);
        ImageView firstShortcutIcon = rootView.findViewById(R.id.product_first_shortcut_iv);
        TextView firstShortcutTitle = rootView.findViewById(R.id.product_first_shortcut_tv);
        View secondShortcut = rootView.findViewById(R.id.product_second_shortcut_ll);
        ImageView secondShortcutIcon = rootView.findViewById(R.id.product_second_shortcut_iv);
        TextView secondShortcutTitle = rootView.findViewById(R.id.product_second_shortcut_tv);
        View thirdShortcut = rootView.findViewById(R.id.product_third_shortcut_ll);
        ImageView thirdShortcutIcon = rootView.findViewById(R.id.product_third_shortcut_iv);
        TextView thirdShortcutTitle = rootView.findViewById(R.id.product_third_shortcut_tv);
        View fourthShortcut = rootView.findViewById(R.id.product_fourth_shortcut_ll);
        ImageView fourthShortcutIcon = rootView.findViewById(R.id.product_fourth_shortcut_iv);
        TextView fourthShortcutTitle = rootView.findViewById(R.id.product_fourth_shortcut_tv);

        //first shortcut (Pay bills)
        firstShortcut.setVisibility(View.VISIBLE);
        firstShortcutIcon.setImageResource(R.drawable.tr_immeddiate_pay_bill);
        getApplicationPageManager().getApplicationPage(payBillsTag);
        firstShortcutTitle.setText(getString(R.string.dashboard_shortcut_paybill_title));
        firstShortcut.setOnClickListener((view) -> goToPage(payBillsTag, null, null, payBillsContext));

        //second shortcut (Between own accounts)
        secondShortcut.setVisibility(View.VISIBLE);
        secondShortcutIcon.setImageResource(R.drawable.ic_transfer_own_accounts);
        secondShortcutTitle.setText(getString(R.string.dashboard_shortcut_transfer_title));
        secondShortcut.setOnClickListener((view) -> goToPage(transferTag, null, null, transferContext));

        //third shortcut (Send between users)
        thirdShortcut.setVisibility(View.VISIBLE);
        thirdShortcutIcon.setImageResource(R.drawable.ic_etransfer_send);
        thirdShortcutTitle.setText(R.string.dashboard_shortcut_send_etransfer_title);
        thirdShortcut.setOnClickListener((view) -> goToPage(sendETransferTag, null, null, sendETransferContext));

        //fourth shortcut (Deposit)
        fourthShortcut.setVisibility(View.VISIBLE);
        fourthShortcutIcon.setImageResource(R.drawable.tr_cheques_capture);
        fourthShortcutTitle.setText(getString(R.string.dashboard_shortcut_mdc_title));
        fourthShortcut.setOnClickListener((view) -> goToPage(depositTag, null, null, depositContext));

        // The container is made visible only after all four rows are configured.
        shortcutsContainer.setVisibility(View.VISIBLE);

    }

    /**
     * Because && short-circuits, the status is only read for type 18 products. Collapse is called
     * only when the card is currently expanded.
     */
    private void checkProductFunds(){
        boolean isValidProduct = selectedCustomerProduct.getType() == 18
                && selectedCustomerProduct.getStatus().equals(CustomerProduct.CoreProductStatus.INACTIVE.id());

        if (isValidProduct){
            fundAccountCard.expand();
        }else{
            if (fundAccountCard.isExpanded()){
                fundAccountCard.collapse();
            }
        }
    }

    private void openAccountDetails(){
        // Builds details-page arguments from the stored product: its number, and its int type
        // mapped through ProductType.fromValue.
        ProductContainerPageArgs pageData =
                new ProductContainerPageArgs(ProductContainerPageArgs.ContainerType.Details, selectedCustomerProduct.getNumber(),
                ProductContainerPageArgs.ProductType.fromValue(selectedCustomerProduct.getType()), 0);
        goToPage(ApplicationPageTag.GOTO_CURRENT_ACCOUNT_TRANSACTIONS, pageData, ProductContainerPageArgs.class);
    }
}
