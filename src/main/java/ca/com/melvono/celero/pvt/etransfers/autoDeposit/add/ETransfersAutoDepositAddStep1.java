/*
 * Builds the autodeposit registration form, fills the account picker from the parent manager, and
 * turns the chosen values into a request and a confirmation summary. The fragment registers itself
 * on the manager in onCreate, so the manager's account reply comes back through onProductsSuccess
 * or onProductsFailed. The register-type picker's position doubles as the manager's SHOW_EMAIL or
 * SHOW_PHONE value, and the account picker's positions match the products list, which
 * continueNextPage relies on. In edit mode the stored registration preselects the type, the
 * contact and, once accounts arrive, the account.
 */
package ca.com.melvono.celero.pvt.etransfers.autoDeposit.add;

import android.obledor.com.uicomponents.button.EbkButton;
import android.obledor.com.uicomponents.pickerView.EbkPickerView;
import android.obledor.com.uicomponents.pickerView.adapters.SelectionItem;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ca.com.melvono.celero.R;
import ca.com.melvono.celero.components.CeleroEditText;
import ca.com.melvono.celero.components.CeleroPickerView;
import ca.com.melvono.celero.controller.SuperRelativeLayout;
import ca.com.melvono.celero.newbase.NewBaseFragment;
import ca.com.melvono.celero.pvt.etransfers.autoDeposit.ProductsListInterface;
import ca.com.melvono.celero.pvt.etransfers.autoDeposit.list.ResponseListContact;
import ca.com.melvono.celero.utils.MobileViewUtils;

import com.obledor.android.core.features.presenters.transactionWorkflow.objects.TransactionWorkflowObject;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ObjectDetailValue;
import com.obledor.android.core.model.network.objects.products.CustomerProduct;

import java.util.ArrayList;

import textutils.StringUtils2;

/**
 * Form of the autodeposit flow: how the registration is reached (e-mail or mobile phone, in the
 * order of the manager's register types), the address or number, and the account the incoming
 * e-Transfers go to. In edit mode the form starts from the chosen registration. Continue stores
 * the request on the manager and moves to the shared confirmation page.
 */
public class ETransfersAutoDepositAddStep1 extends NewBaseFragment implements ProductsListInterface {

    /**
     * Contact types of the e-Transfer service, as the contact lists use them.
     */
    private static final String CONTACT_TYPE_EMAIL = "EMAIL";
    private static final String CONTACT_TYPE_PHONE = "SMS";

    private ETransfersAutoDepositAddManager manager;
    private SuperRelativeLayout rootView;
    private CeleroPickerView registerTypePv;
    private CeleroEditText emailEt;
    private CeleroEditText phoneEt;
    private CeleroPickerView accountPv;
    /**
     * Starts empty so a Continue pressed before the accounts arrive finds a list; on success it is
     * replaced by the manager's list, indexed like the account picker.
     */
    private ArrayList<CustomerProduct> products = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The parent fragment must be the manager; any other parent fails this cast.
        manager = (ETransfersAutoDepositAddManager) getParentFragment();
        manager.setBaseView(this);
        manager.setProductsInterface(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = (SuperRelativeLayout) inflater.inflate(R.layout.fragment_etransfers_autodeposit_add_step1, container, false);
        registerTypePv = rootView.findViewById(R.id.etransfers_autodeposit_add_register_type);
        emailEt = rootView.findViewById(R.id.etransfers_autodeposit_add_email_et);
        MobileViewUtils.addEmailValidator(emailEt);
        phoneEt = rootView.findViewById(R.id.etransfers_autodeposit_add_phone_et);
        accountPv = rootView.findViewById(R.id.etransfers_autodeposit_add_account);
        EbkButton continueBtn = rootView.findViewById(R.id.etransfers_autodeposit_add_continue_btn);

        // The picker lists the manager's types in their given order, so a selected position equals
        // the matching SHOW_ constant.
        registerTypePv.setListItems(manager.getRegisterTypes());
        registerTypePv.setPickerLabelChangeListener(new EbkPickerView.PickerLabelChangeListener() {
            @Override
            public void onTextChanged() {
                // Switching type only swaps which input is visible; text already typed in the
                // other input stays.
                showContactInput(getRegisterType());
            }
        });
        registerTypePv.selectOption(ETransfersAutoDepositAddManager.SHOW_EMAIL);

        ResponseListContact autoDeposit = manager.getAutoDepositInformation();
        if (manager.isEditAutoDeposit() && autoDeposit != null) {
            // The contact type is compared ignoring case: "sms" or "SMS" picks the phone input,
            // and anything else, null included, falls back to e-mail.
            int registerType = CONTACT_TYPE_PHONE.equalsIgnoreCase(autoDeposit.getContactType()) ? ETransfersAutoDepositAddManager.SHOW_PHONE : ETransfersAutoDepositAddManager.SHOW_EMAIL;
            // Preselects the stored type and writes the stored contact into the matching input
            // before both are locked.
            registerTypePv.selectOption(registerType);
            (registerType == ETransfersAutoDepositAddManager.SHOW_PHONE ? phoneEt : emailEt).setText(autoDeposit.getContact());
            // Editing changes only the account; the registered address or number stays.
            registerTypePv.setEnabled(false);
            emailEt.setEnabled(false);
            phoneEt.setEnabled(false);
        }
        showContactInput(getRegisterType());

        continueBtn.setOnClickListener(view -> continueNextPage());
        // Loading stays on until the manager answers through onProductsSuccess or
        // onProductsFailed, both of which hide it.
        showLoading();
        manager.getCurrentAccounts();
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registers again on each resume so the manager's base view points back here when the page
        // returns to the front.
        manager.setBaseView(this);
        manager.setCustomTitle(getString(R.string.etransfer_autodeposit_title));
    }

    private int getRegisterType() {
        ArrayList<Integer> positions = registerTypePv.getSelectedPositions();
        // No selection returns NOT_SHOW_EMAIL_PHONE, which hides both inputs and skips both
        // contact checks.
        return positions == null || positions.isEmpty() ? ETransfersAutoDepositAddManager.NOT_SHOW_EMAIL_PHONE : positions.get(0);
    }

    private void showContactInput(int registerType) {
        emailEt.setVisibility(registerType == ETransfersAutoDepositAddManager.SHOW_EMAIL ? View.VISIBLE : View.GONE);
        phoneEt.setVisibility(registerType == ETransfersAutoDepositAddManager.SHOW_PHONE ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onProductsSuccess(ArrayList<CustomerProduct> productsList) {
        hideLoading();
        products = productsList;
        ArrayList<SelectionItem> items = new ArrayList<>();
        int selected = -1;
        ResponseListContact autoDeposit = manager.getAutoDepositInformation();
        // Each account becomes one picker row built from its name and number, in list order. An
        // account whose number equals the stored registration's account becomes the preselection,
        // and with duplicates the last match wins. Products with a null number are never
        // preselected.
        for (int i = 0; i < productsList.size(); i++) {
            CustomerProduct product = productsList.get(i);
            items.add(new SelectionItem(getString(R.string.general_key_value_string_with_dash_separator, product.getName(), product.getNumber())));
            if (autoDeposit != null && product.getNumber() != null && product.getNumber().equals(autoDeposit.getAccount())) {
                selected = i;
            }
        }
        accountPv.setListItems(items);
        // -1 means no account matched, as when no stored registration exists, and the picker is
        // then left without a selection.
        if (selected != -1) {
            accountPv.selectOption(selected);
        }
    }

    @Override
    public void onProductsFailed(String errorMessage, ErrorObj errorObj) {
        hideLoading();
        // An empty server message is replaced by the generic server error text.
        showDialogTopErrorMessageNoTitle(StringUtils2.isEmpty(errorMessage) ? getString(R.string.error_generic_server_error_message) : errorMessage, errorObj);
    }

    /**
     * Every check runs, so all wrong fields show their error at once.
     */
    private boolean isInputDataValid(int registerType) {
        boolean valid = MobileViewUtils.validatePicker(registerTypePv);
        if (registerType == ETransfersAutoDepositAddManager.SHOW_EMAIL) {
            // An empty e-mail shows the field's own error without running the format check.
            if (StringUtils2.isEmpty(emailEt.getText())) {
                emailEt.showErrorMessage();
                valid = false;
            } else {
                valid &= emailEt.validateText();
            }
        } else if (registerType == ETransfersAutoDepositAddManager.SHOW_PHONE) {
            valid &= MobileViewUtils.validateEditText(phoneEt);
        }
        valid &= MobileViewUtils.validatePicker(accountPv);
        return valid;
    }

    private void continueNextPage() {
        int registerType = getRegisterType();
        if (!isInputDataValid(registerType)) {
            return;
        }
        // Validation has passed the account picker, so a selection exists; its position indexes
        // products because both were filled in the same order.
        CustomerProduct account = products.get(accountPv.getSelectedPositions().get(0));
        boolean byPhone = registerType == ETransfersAutoDepositAddManager.SHOW_PHONE;
        String contact = byPhone ? phoneEt.getText() : emailEt.getText();

        // The request keeps the raw typed contact and the service's type code; only the summary
        // below formats the phone number.
        manager.setAddAutodepositRequest(new RequestAddAutoDeposit(
                byPhone ? CONTACT_TYPE_PHONE : CONTACT_TYPE_EMAIL,
                contact,
                account.getNumber(),
                account.getName()));

        // The confirmation page shows two rows: the contact under an e-mail or phone label, and
        // the destination account as name and number.
        ArrayList<Object> detailsList = new ArrayList<>();
        detailsList.add(new ObjectDetailValue(getString(byPhone ? R.string.etransfers_contacts_edit_form_mobile_phone : R.string.etransfers_contacts_edit_form_email),
                byPhone ? getString(R.string.etransfers_autodeposit_phone_format, contact) : contact));
        detailsList.add(new ObjectDetailValue(getString(R.string.cheque_deposit_deposit_to),
                getString(R.string.general_key_value_string_with_dash_separator, account.getName(), account.getNumber())));

        TransactionWorkflowObject transactionWorkflowObject = TransactionWorkflowObject.buildTransactionWorkflowObject(
                manager.getTransactionId(),
                null,
                null,
                detailsList,
                null,
                getString(R.string.etransfer_autodeposit_title),
                manager.getTransactionIcon());
        // Stored on the manager before nextPage so the confirmation page finds the summary when it
        // opens.
        manager.setTransactionWorkflowObject(transactionWorkflowObject);
        manager.nextPage();
    }

    @Override
    public void showLoading() {
        // rootView is null until onCreateView runs, so loading calls made before the view exists
        // do nothing.
        if (rootView != null) {
            rootView.showLoadingView();
        }
    }

    @Override
    public void hideLoading() {
        if (rootView != null) {
            rootView.hideLoadingView();
        }
    }
}
