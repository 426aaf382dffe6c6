/*
 * Drives the first step of a funds transfer. The user picks a source account, then either another
 * of their own accounts from a chooser or a typed member account number, an amount, a memo, and an
 * immediate, scheduled or recurring schedule. Confirming validates the form, builds a
 * TransferFundsDto and a TransactionWorkflowObject, and hands them to the parent
 * NewTransferFundsManager, which also holds the shared transaction ID, schedule ID and cached
 * content texts. Presenter callbacks arrive asynchronously: the frequency table fills the
 * recurring picker, exchange rates feed the conversion preview, and content replies set texts here
 * or for later pages. After the service call succeeds, the next page opens either at once or after
 * a pending content reply, as hasCallUmbracoConfirmation records.
 */
package ca.com.melvono.celero.newbase.pvt.movemoney.transfer;

import android.obledor.com.uicomponents.button.EbkButton;
import android.obledor.com.uicomponents.pickerView.EbkPickerView;
import android.obledor.com.uicomponents.pickerView.adapters.SelectionItem;
import android.obledor.com.uicomponents.utils.AccessibilityUtils;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;

import ca.com.melvono.celero.R;
import ca.com.melvono.celero.UriIdlingResource;
import ca.com.melvono.celero.components.CeleroAmountEditText;
import ca.com.melvono.celero.components.CeleroDialog;
import ca.com.melvono.celero.components.CeleroDialogBuilder;
import ca.com.melvono.celero.components.CeleroEditText;
import ca.com.melvono.celero.components.CeleroPickerView;
import ca.com.melvono.celero.components.productChooser.ProductChooserFragment;
import ca.com.melvono.celero.controller.SuperRelativeLayout;
import ca.com.melvono.celero.customNetwork.ResponseObjectResult;
import ca.com.melvono.celero.customNetwork.ResponseObjectResultCredentials;
import ca.com.melvono.celero.interfaces.BeneficiaryAccountChooserInterface;
import ca.com.melvono.celero.interfaces.ProductChooserInterface;
import ca.com.melvono.celero.newbase.PrivateActivityWithNavigation;
import ca.com.melvono.celero.newbase.basetransactions.NewBaseTransactionStep1Fragment;
import ca.com.melvono.celero.objects.customerExchange.ExchangeRateRequest;
import ca.com.melvono.celero.objects.customerExchange.ExchangeRateResponse;
import ca.com.melvono.celero.pbc.genericTable.GenericTableModel;
import ca.com.melvono.celero.pbc.genericTable.GenericTablePresenter;
import ca.com.melvono.celero.pbc.genericTable.GenericTableView;
import ca.com.melvono.celero.pvt.transactionRules.TransactionRulesManager;
import ca.com.melvono.celero.pvt.transfers.crossCurrency.ExchangePresenter;
import ca.com.melvono.celero.pvt.transfers.crossCurrency.ExchangeView;
import ca.com.melvono.celero.pvt.transfers.transferFunds.BeneficiaryProductChooserFragment;
import ca.com.melvono.celero.pvt.transfers.transferFunds.TransferFundsDto;
import ca.com.melvono.celero.utils.CeleroConstants;
import ca.com.melvono.celero.utils.CollectionUtils;
import ca.com.melvono.celero.utils.ContactDetailsUtils;
import ca.com.melvono.celero.utils.FormatterUtils;
import ca.com.melvono.celero.utils.MobileCurrencyUtils;
import ca.com.melvono.celero.utils.MobileDateUtils;
import ca.com.melvono.celero.utils.MobileViewUtils;
import ca.com.melvono.celero.utils.UmbracoUtils;
import ca.com.melvono.celero.utils.enums.RecurringFrequencyType;
import ca.com.melvono.celero.utils.enums.UmbracoEnum;

import com.obledor.android.core.features.presenters.contents.ContentGroupPresenter;
import com.obledor.android.core.features.presenters.contents.ContentPresenter;
import com.obledor.android.core.features.presenters.transactionWorkflow.objects.TransactionWorkflowObject;
import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.features.views.contents.ContentGroupView;
import com.obledor.android.core.features.views.contents.ContentView;
import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.android.core.model.input.favorites.FavouriteInput;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.GenericItem;
import com.obledor.android.core.model.network.objects.generic.ObjectDetailValue;
import com.obledor.android.core.model.network.objects.products.CustomerProduct;
import com.obledor.android.core.model.network.response.contents.ResponseContent;
import com.obledor.android.core.model.network.response.contents.ResponseContentGroup;
import com.obledor.android.core.utils.GlobalizationAmountUtils;

import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

import moxy.presenter.InjectPresenter;

import ca.com.melvono.celero.utils.CollectionUtils;
import textutils.StringUtils2;

public class NewTransferFundsStep1 extends NewBaseTransactionStep1Fragment<TransferFundsDto> implements RadioGroup.OnCheckedChangeListener, ProductChooserInterface, BeneficiaryAccountChooserInterface, ExchangeView, GenericTableView, ContentView, ContentGroupView, NewTransferFundsManager.OnTransferFundsInterface {
    /**
     * This is the hash of the class object and tags content requests. getGenericTables and
     * callUmbracoContentGroup pass this.getClass().hashCode(), which equals this value unless the
     * fragment is subclassed.
     */
    protected static final int COMPONENT_TAG = NewTransferFundsStep1.class.hashCode();
    /**
     * The cap is applied as an InputFilter on descriptionEt, so the field never holds more than 30
     * characters.
     */
    private static final int DESCRIPTION_MAX_LENGTH = 30;
    private static final String CURRENCY_CAD = "CAD";
    private static final String CURRENCY_USD = "USD";
    /**
     * callUmbracoContentToShowInNextStep sets this when moving to the next page must wait for a
     * content reply. onGetContentSuccess and onGetContentFailed then continue through
     * hasCallUmbracoNextStep, which clears it again.
     */
    private boolean hasCallUmbracoConfirmation = false;

    /**
     * NewTransferFundsStep1$$PresentersBinder assigns these four fields directly, so they must
     * stay package-visible and keep these names and types.
     */
    @InjectPresenter
    GenericTablePresenter genericTablePresenter;

    @InjectPresenter
    ContentPresenter contentPresenter;

    @InjectPresenter
    ContentGroupPresenter contentGroupPresenter;

    @InjectPresenter
    ExchangePresenter exchangePresenter;

    protected BaseView baseView;
    private NewTransferFundsManager transferFundsManager;
    private SuperRelativeLayout rootView;
    private FrameLayout chooserBeneficiaryAccountFrame;
    private ConstraintLayout customerExchangeLayout;
    private ConstraintLayout formLayoutCL;
    private BeneficiaryProductChooserFragment beneficiaryProductChooser;
    private ProductChooserFragment sourceProductChooser;

    private CeleroAmountEditText amountEt;
    private TextView amountUmbracoTV;
    private TextView transferCurrencyTv;
    private TextView exchangeRate;
    private CeleroEditText beneficiaryEt;
    private CeleroEditText descriptionEt;
    private CeleroPickerView transferFrequencyPicker;
    private CeleroPickerView transferDatePicker;
    private CeleroPickerView transferStartDatePicker;
    private CeleroPickerView transferEndDatePicker;
    private TextView umbracoBottomContent;
    private RadioButton ownAccountRadioButton;
    private RadioButton anotherACUMemberRadioButton;
    private RadioButton immediateRadioButton;
    private RadioButton scheduledRadioButton;
    private RadioButton recurringRadioButton;
    private FavouriteInput selectedFavourite;
    /**
     * Only validateAllFields sets this, from the first selected position of the frequency picker
     * turned into a string. generateTransferInputForScheduleRecurring reads it afterwards.
     */
    private String selectedFrequency;
    private CustomerProduct sourceProduct;
    private CustomerProduct selectedBeneficiaryProduct;
    private ArrayList<CustomerProduct> sourceProducts;
    /**
     * This holds the own accounts allowed as destinations for the current source.
     * onProductSelected rebuilds it through TransactionRulesManager and then removes the source
     * account itself.
     */
    private ArrayList<CustomerProduct> destinationProducts;
    private ExchangeRateResponse exchangeRateResponse;
    private String sourceAccountNumber;
    private String beneficiaryAccount;
    /**
     * fillExchangeValueRate formats this amount. generateDetailsList later reuses it for the
     * confirmation rows.
     */
    private String convertedAmount;
    /**
     * This date comes from the hosting activity and is the base for every picker range. It is also
     * the date shown for immediate transfers. It stays null when the activity is not a
     * PrivateActivityWithNavigation.
     */
    private Date coreDate;
    private ArrayList<Object> detailsList;
    private List<GenericItem> recurringFrequencies;
    private TransactionWorkflowObject bundleObject;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UriIdlingResource.getUriIdlingResource().increment(getClass());
        // The parent fragment must be a NewTransferFundsManager, or the cast throws. This fragment
        // registers itself as the manager's view and as its product and beneficiary chooser
        // listener.
        transferFundsManager = (NewTransferFundsManager) getParentFragment();
        if (transferFundsManager != null) {
            transferFundsManager.setBaseView(this);
            transferFundsManager.setProductChooserInterface(this);
            transferFundsManager.setBeneficiaryAccountChooserInterface(this);
            // Any favourite and preselected source account are captured before the view exists.
            // getFavourite and initializeProductChooser use them in onCreateView.
            if (transferFundsManager.getTransactionWorkflowPresenter() != null
                    && transferFundsManager.getTransactionWorkflowPresenter().getFavourite() != null) {
                selectedFavourite = transferFundsManager.getTransactionWorkflowPresenter().getFavourite();
            }
            if (transferFundsManager.getPageData() != null
                    && StringUtils2.isNotEmpty(transferFundsManager.getPageData().getSelectedProductNumber())) {
                sourceAccountNumber = transferFundsManager.getPageData().getSelectedProductNumber();
            }
        }
        // The content group is requested before the view is created. Its success and failure
        // callbacks write to umbracoBottomContent, which onCreateView assigns.
        callUmbracoContentGroup();
        // Retaining the instance keeps the selections held in fields across configuration changes.
        setRetainInstance(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = (SuperRelativeLayout) inflater.inflate(R.layout.transfer_funds, container, false);
        formLayoutCL = rootView.findViewById(R.id.transfer_layout_cl);
        umbracoBottomContent = rootView.findViewById(R.id.umbraco_bottom_content);
        hideKeyboardFromTouchView(formLayoutCL);

        // The views must exist before the product chooser and favourite fill them. The frequency
        // table request goes last so that its callback builds the recurring picker on views that
        // are already in place.
        initializeElementsFromUI();
        initializeProductChooser();
        getFavourite();
        getGenericTables(GenericTableModel.GenericTables.RECURRING_FREQUENCY_TABlE_ID.getTableType());
        super.onCreateView(inflater, container, savedInstanceState);
        return rootView;
    }

    private int getObleDorTransactionID(int transactionId) {
        return TransactionRulesManager.getObleDorTransactionID(transactionId);
    }

    private void initializeElementsFromUI() {
        transferFrequencyPicker = rootView.findViewById(R.id.recurring_frequency);
        chooserBeneficiaryAccountFrame = rootView.findViewById(R.id.chooser_beneficiary_account_frame);
        customerExchangeLayout = rootView.findViewById(R.id.exchange_layout);
        exchangeRate = rootView.findViewById(R.id.exchange_rate);
        amountUmbracoTV = rootView.findViewById(R.id.principal_amount_umbraco_content);
        amountEt = rootView.findViewById(R.id.transfer_amount);
        formatAmountEditText();
        transferCurrencyTv = rootView.findViewById(R.id.transfers_cross_currency);
        beneficiaryEt = rootView.findViewById(R.id.beneficiary_account_number);
        descriptionEt = rootView.findViewById(R.id.transfer_memo);
        descriptionEt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(DESCRIPTION_MAX_LENGTH)});
        transferDatePicker = rootView.findViewById(R.id.schedule_transfer_date);

        transferStartDatePicker = rootView.findViewById(R.id.recurring_start_date);
        transferEndDatePicker = rootView.findViewById(R.id.recurring_end_date);

        // This needs all three date pickers to be assigned first, which the preceding findViewById
        // calls ensure.
        setupStartAndEndDatePickers();

        EbkButton confirmButton = rootView.findViewById(R.id.transfers_confirm_button);
        EbkButton cancelButton = rootView.findViewById(R.id.transfers_cancel_button);

        initializeTransferToRadioGroup();

        confirmButton.setOnClickListener(getConfirmTransferClickEventListener());
        cancelButton.setOnClickListener((view) -> showMessageCancel());

        RadioGroup transferTypeRadioGroup = rootView.findViewById(R.id.transfer_type_radio_group);
        transferTypeRadioGroup.setOnCheckedChangeListener(this);

        immediateRadioButton = rootView.findViewById(R.id.immediate_transfer);
        scheduledRadioButton = rootView.findViewById(R.id.scheduled_transfer);
        recurringRadioButton = rootView.findViewById(R.id.recurring_transfer);
    }

    /**
     * This relies on the group's first child being the own-account button and its second child
     * being the another-member button.
     */
    private void initializeTransferToRadioGroup() {
        RadioGroup transferToRadioGroup = rootView.findViewById(R.id.beneficiary_radio_group);
        transferToRadioGroup.setOnCheckedChangeListener(this);
        ownAccountRadioButton = (RadioButton) transferToRadioGroup.getChildAt(0);
        anotherACUMemberRadioButton = (RadioButton) transferToRadioGroup.getChildAt(1);
    }

    private void disableOwnAccount(boolean disable) {
        ownAccountRadioButton.setEnabled(!disable);
    }

    private void getGenericTables(int tableType) {
        // The reply arrives in onGetGenericTablesResultSuccess or onGetGenericTablesResultFailed,
        // and both build the frequency picker.
        genericTablePresenter.getGenericTables(this.getClass().hashCode(), tableType);
    }

    /**
     * Asks for a note to show under the amount, chosen by destination type: loan, isCnsOrCml and
     * mortgage destinations each request their own content. onGetContentSuccess puts the reply
     * into amountUmbracoTV. The isCnsOrCml and mortgage branches return early. Every other path,
     * including the loan branch and having no destination, hides the label now, and a later reply
     * can show it again.
     */
    private void getAmountUmbracoContent() {
        if (selectedBeneficiaryProduct != null) {
            if (TransactionRulesManager.isLoan(selectedBeneficiaryProduct)) {
                contentPresenter.getContent(UmbracoUtils.createContentInput(COMPONENT_TAG, UmbracoEnum.LOAN, UmbracoEnum.LOAN_DEPOSIT_DETAILS));
            } else if (TransactionRulesManager.isCnsOrCml(selectedBeneficiaryProduct)) {
                contentPresenter.getContent(UmbracoUtils.createContentInput(COMPONENT_TAG, UmbracoEnum.LOC, UmbracoEnum.LOC_DEPOSIT_DETAILS));
                return;
            } else if (TransactionRulesManager.isMtg(selectedBeneficiaryProduct)) {
                contentPresenter.getContent(UmbracoUtils.createContentInput(COMPONENT_TAG, UmbracoEnum.MORTGAGEPAYMENTS, UmbracoEnum.MORTGAGEPAYMENTS_DETAILS));
                return;
            }
        }
        amountUmbracoTV.setVisibility(View.GONE);
    }

    /**
     * Requests the rate for one unit of the source currency into the destination currency, and
     * fillExchangeValueRate applies the amount locally. Both products must be set.
     * onBeneficiaryAccountSelected guarantees this by calling here only when isCrossCurrency is
     * true.
     */
    private void getExchangeRate() {
        hideKeyboard();
        ExchangeRateRequest request = new ExchangeRateRequest(sourceProduct.getCurrency(), selectedBeneficiaryProduct.getCurrency(), 1.0);
        exchangePresenter.getExchangeRate(request);
    }

    /**
     * The preview becomes visible only when asked to show, a rate has been received and the amount
     * is not blank; any false condition hides both views. Example: show is true but the amount is
     * empty, so both views become GONE.
     */
    private void showHideCustomerExchange(boolean show) {
        int visibility = show && exchangeRateResponse != null && StringUtils2.isNotBlank(amountEt.getText()) ? View.VISIBLE : View.GONE;
        if (visibility == View.VISIBLE) {
            fillExchangeValueRate();
        }
        transferCurrencyTv.setVisibility(visibility);
        customerExchangeLayout.setVisibility(visibility);
    }

    /**
     * Multiplies the parsed amount by the unit rate and formats the result in the destination
     * currency. Example: an amount of 100.00 with a rate of 0.75 gives 75.0, formatted with the
     * destination code. The rate appears as the raw Double.toString value.
     */
    private void fillExchangeValueRate() {
        convertedAmount = MobileCurrencyUtils.formatAmountWithCurrency(selectedBeneficiaryProduct.getCurrency(), formatNumberToExchange(amountEt.getText(), selectedBeneficiaryProduct.getCurrency()) * exchangeRateResponse.getRate());
        exchangeRate.setText(getString(R.string.transfers_exchange_rate, convertedAmount,
                MobileCurrencyUtils.isCrossCurrency(selectedBeneficiaryProduct.getCurrency()) ? "" : selectedBeneficiaryProduct.getCurrency(),
                sourceProduct.getCurrency(), Double.toString(exchangeRateResponse.getRate()), selectedBeneficiaryProduct.getCurrency()));

    }

    /**
     * Strips every character except digits and the currency's decimal separator, then turns a
     * comma into a dot so parseDouble accepts it. Example: with a '.' separator, "$1,234.50"
     * becomes "1234.50" and parses to 1234.5. With a ',' separator, "1 234,50" becomes "1234,50"
     * and then "1234.50". Any string that cannot be parsed, such as an empty one, returns 0.
     */
    public static Double formatNumberToExchange(String amount, String currency) {
        DecimalFormatSymbols symbols = GlobalizationAmountUtils.getDecimalFormat(currency, false).getDecimalFormatSymbols();
        String regEx = "[^\\d" + Pattern.quote(String.valueOf(symbols.getDecimalSeparator())) + "]";
        String amountTemp = amount.replaceAll(regEx, "");
        try {
            return Double.parseDouble(amountTemp.replace(",", "."));
        } catch (Exception e) {
            return 0d;
        }
    }

    private void formatAmountEditText() {
        // The preview is re-evaluated after every edit. It disappears while the amount fails
        // validation and comes back with a recomputed value once it passes.
        amountEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                showHideCustomerExchange(isCrossCurrency() && exchangeRateResponse != null && MobileViewUtils.validateAmountEditText(amountEt));
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });
    }

    /**
     * Builds the picker items in the same order as recurringFrequencies, which
     * setSelectionToPickerFrequency relies on when it matches by index. The item list is also
     * stored as the view's tag so it can be read back later. With no frequencies the picker gets
     * an empty list.
     */
    private void initializeFrequencyPicker() {
        ArrayList<SelectionItem> recurringItems = new ArrayList<>();
        if (CollectionUtils.isNotEmpty(recurringFrequencies)) {
            for (GenericItem item : recurringFrequencies) {
                recurringItems.add(new SelectionItem(item.getDescription()));
            }
        }
        transferFrequencyPicker.setTag(recurringItems);
        transferFrequencyPicker.setListItems(recurringItems);
        // Changing the frequency re-checks both recurring dates against the month-end rule.
        transferFrequencyPicker.setPickerLabelChangeListener(new EbkPickerView.PickerLabelChangeListener() {
            @Override
            public void onTextChanged() {
                validateMonthEndFrequencyStartEndDatePicker(transferStartDatePicker);
                validateMonthEndFrequencyStartEndDatePicker(transferEndDatePicker);
            }
        });
        // This gives the start and end pickers their own listeners, so each one re-checks its date
        // against the month-end rule whenever it changes.
        validateOnChangedStartAndEndPickers();
    }

    private void initializeProductChooser() {
        // The chooser is built from the current transaction ID and from any account number
        // preselected in onCreate or by a favourite.
        sourceProductChooser = ProductChooserFragment.newInstance(getObleDorTransactionID(transferFundsManager.getTransactionId()), sourceAccountNumber, getString(R.string.product_chooser_my_accounts));

        FragmentManager fragmentManager = getChildFragmentManager();
        if (fragmentManager != null) {
            fragmentManager.beginTransaction().replace(R.id.chooser_frame, sourceProductChooser).commit();
        }
    }

    /**
     * Switches between the intra (own account) and inter (another member) transaction IDs and
     * shows either the chooser or the typed field. sourceProducts is reloaded because the list of
     * eligible sources depends on that ID.
     */
    private void toggleTransferType(boolean isOwnAccount) {
        transferFundsManager.setTransactionId(isOwnAccount ? CeleroConstants.TransactionIDs.INTRA_TRANSFERS_ID : CeleroConstants.TransactionIDs.INTER_TRANSFERS_ID);
        chooserBeneficiaryAccountFrame.setVisibility(isOwnAccount ? View.VISIBLE : View.GONE);
        beneficiaryEt.setVisibility(isOwnAccount ? View.GONE : View.VISIBLE);

        sourceProducts = sourceProductChooser.getCustomerProductsList(transferFundsManager.getTransactionId());
    }

    /**
     * The schedule IDs 0, 1 and 2 that these three toggles set are the values the getScheduleType
     * switches compare against.
     */
    private void toggleScheduleTypeImmediate() {
        transferFundsManager.setScheduleId(0);
        transferDatePicker.setVisibility(View.GONE);
        transferStartDatePicker.setVisibility(View.GONE);
        transferEndDatePicker.setVisibility(View.GONE);
        transferFrequencyPicker.setVisibility(View.GONE);
    }

    private void toggleScheduleTypeScheduled() {
        transferFundsManager.setScheduleId(1);
        transferDatePicker.setVisibility(View.VISIBLE);
        transferStartDatePicker.setVisibility(View.GONE);
        transferEndDatePicker.setVisibility(View.GONE);
        transferFrequencyPicker.setVisibility(View.GONE);
    }

    private void toggleScheduleTypeRecurring() {
        transferFundsManager.setScheduleId(2);
        transferDatePicker.setVisibility(View.GONE);
        transferStartDatePicker.setVisibility(View.VISIBLE);
        transferEndDatePicker.setVisibility(View.VISIBLE);
        if (transferFrequencyPicker != null)
            transferFrequencyPicker.setVisibility(View.VISIBLE);
    }

    /**
     * When the immediate button becomes checked, onCheckedChanged fires and sets schedule ID 0
     * with the date pickers hidden. Unlocking re-enables the other two options but leaves the
     * current choice as it is.
     */
    private void lockScheduleTransfers(boolean lock) {
        if (lock) {
            immediateRadioButton.setChecked(true);
        }
        scheduledRadioButton.setEnabled(!lock);
        recurringRadioButton.setEnabled(!lock);
    }

    /**
     * One listener serves both radio groups. The destination-type cases break, so the typed
     * beneficiary field is cleared afterwards; the schedule cases return and leave it alone.
     * Choosing own accounts re-runs onProductSelected to rebuild the destinations for the intra
     * ID. Choosing another member hides the preview and unlocks scheduling, because
     * isCrossCurrency only holds in own-account mode.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedRadioButton) {
        hideKeyboard();
        switch (checkedRadioButton) {
            case R.id.my_own_accounts:
                toggleTransferType(true);
                onProductSelected(sourceProduct);
                break;
            case R.id.another_member:
                toggleTransferType(false);
                showHideCustomerExchange(false);
                lockScheduleTransfers(false);
                break;
            case R.id.immediate_transfer:
                toggleScheduleTypeImmediate();
                return;
            case R.id.scheduled_transfer:
                toggleScheduleTypeScheduled();
                return;
            case R.id.recurring_transfer:
                toggleScheduleTypeRecurring();
                return;
            default:
                return;
        }

        beneficiaryEt.setText("");
    }

    @Override
    public void fillWithData(TransferFundsDto transferFundsDto) {
        // A DTO supplied through the base step fills the form the same way a favourite does; null
        // is ignored.
        if (transferFundsDto != null) {
            initViewForFavourite(transferFundsDto);
        }
    }

    @Override
    public void formatSchedulingFragment(List<GenericItem> recurringFrequencies) {
    }

    public List<GenericItem> getFrequencies() {
        return recurringFrequencies;
    }

    public void setBaseView(final @NonNull BaseView view) {
        this.baseView = view;
    }

    /**
     * Sorts the list in place by the natural order of each item's value before storing it, so the
     * picker follows value order rather than description. A null or empty list is stored as it is.
     */
    public void setFrequencies(List<GenericItem> recurringFrequencies) {
        if (CollectionUtils.isNotEmpty(recurringFrequencies)) {
            Collections.sort(recurringFrequencies, new Comparator<GenericItem>() {
                @Override
                public int compare(GenericItem item1, GenericItem item2) {
                    return item1.getValue().compareTo(item2.getValue());
                }
            });
        }
        this.recurringFrequencies = recurringFrequencies;
    }

    private void setDateToPicker(String date, EbkPickerView picker) {
        // A null date leaves the picker untouched; any other string is parsed as a medium-format
        // date.
        if (date != null) {
            picker.setSelectedDate(MobileDateUtils.convertStringMediumDateToDate(date));
            picker.refreshUI();
        }
    }

    /**
     * Checks the item whose description matches the frequency name, ignoring case, at the same
     * index in the picker's tagged list. That index lines up because initializeFrequencyPicker
     * built the list from recurringFrequencies in order. Nothing happens until the picker has a
     * tag.
     */
    private void setSelectionToPickerFrequency(RecurringFrequencyType recurringFrequencyType, EbkPickerView picker) {
        if (recurringFrequencyType != null && picker.getTag() != null) {
            List<SelectionItem> recurringItems = (List<SelectionItem>) picker.getTag();

            for (int i = 0; recurringFrequencies.size() > i; i++) {
                if (recurringFrequencies.get(i).getDescription().equalsIgnoreCase(recurringFrequencyType.frequencyName)) {
                    recurringItems.get(i).isChecked = true;
                }
            }
            picker.refreshUI();
        }
    }

    private void setTextToEditText(String name, CeleroEditText editText) {
        if (StringUtils2.isNotEmpty(name))
            editText.setText(name);
    }

    /**
     * Does nothing without a favourite. Contact details passed in page data under the "other" key
     * are converted to a DTO and applied directly; otherwise the favourite's operation is
     * requested by its ID.
     */
    private void getFavourite() {
        if (selectedFavourite == null)
            return;

        if (transferFundsManager.getPageData() != null && transferFundsManager.getPageData().getOtherData() != null) {
            TransferFundsDto transferFundsDto = ContactDetailsUtils.convertContactDetailInTransfer((ArrayList) transferFundsManager.getPageData().getOtherData().get("other"), selectedFavourite.getType());
            initViewForFavourite(transferFundsDto);
        } else {
            getOperationDetails(selectedFavourite.getOperationId());
        }
    }

    private void initViewForFavourite(TransferFundsDto transferFundsDto) {
        // A failure while formatting the amount is only logged, so the rest of the form still
        // fills.
        try {
            amountEt.setText(MobileCurrencyUtils.formatAmountWithDecimalFormat(transferFundsDto.getAmount(), GlobalizationAmountUtils.getDecimalFormat(transferFundsDto.getCurrency(), true), true));
        } catch (Exception e) {
            Log.e("Transfer funds favourite", e.getMessage());
        }
        setTextToEditText(transferFundsDto.getMemo(), descriptionEt);
        // transfer type: 0 = own account, 1 = another member
        switch (transferFundsDto.getTransferType()) {
            case 0:
                ownAccountRadioButton.setChecked(true);
                toggleTransferType(true);
                break;
            case 1:
                anotherACUMemberRadioButton.setChecked(true);
                toggleTransferType(false);
                break;
        }

        // The DTO's destination is typed in only when no beneficiary number is present yet, so an
        // own-account selection is not overwritten.
        if (StringUtils2.isEmpty(getBeneficiaryNumber())) {
            setTextToEditText(transferFundsDto.getToAccount(), beneficiaryEt);
            beneficiaryEt.setContentDescription(beneficiaryAccount);
        }

        if (transferFundsDto.getFromAccount() != null) {
            sourceAccountNumber = transferFundsDto.getFromAccount();
            // The source chooser is told to select the favourite's account by its number.
            sourceProductChooser.onItemClickedAccountNumber(sourceAccountNumber);
        }

        if (transferFundsDto.getToAccount() != null) {
            beneficiaryAccount = transferFundsDto.getToAccount();
            beneficiaryEt.setContentDescription(beneficiaryAccount);
        }

        // schedule type: 0 = immediate, 1 = scheduled, 2 = recurring
        switch (transferFundsDto.getScheduleType()) {
            case 0:
                immediateRadioButton.setChecked(true);
                toggleScheduleTypeImmediate();
                break;
            case 1:
                scheduledRadioButton.setChecked(true);
                setDateToPicker(transferFundsDto.getTransferDate(), transferDatePicker);
                toggleScheduleTypeScheduled();
                break;
            case 2:
                recurringRadioButton.setChecked(true);
                toggleScheduleTypeRecurring();
                setSelectionToPickerFrequency(transferFundsDto.getRecurringFrequency(), transferFrequencyPicker);
                setDateToPicker(transferFundsDto.getTransferDate(), transferStartDatePicker);
                setDateToPicker(transferFundsDto.getEndDate(), transferEndDatePicker);
                break;
        }
    }

    /**
     * All ranges derive from the activity's core date D. A scheduled date runs from D+1 day to D+2
     * years and defaults to D+1 day. A recurring start runs from D to D+3 years and defaults to D.
     * An end date runs from D to D+10 years and has no default. For other activity types the
     * pickers keep their own defaults.
     */
    private void setupStartAndEndDatePickers() {
        if (getActivity() instanceof PrivateActivityWithNavigation) {

            coreDate = ((PrivateActivityWithNavigation) getActivity()).getCoreDate();

            Date minDate = MobileDateUtils.datePlusDays(coreDate, 1);
            Date maxDate = MobileDateUtils.datePlusYears(coreDate, 2);

            transferDatePicker.setMinDate(minDate);
            transferDatePicker.setMaxDate(maxDate);
            transferDatePicker.setSelectedDate(minDate);
            transferDatePicker.refreshUI();

            transferDatePicker.setPickerLabelChangeListener(new EbkPickerView.PickerLabelChangeListener() {
                @Override
                public void onTextChanged() {
                    // Clearing the scheduled date, or moving it past the maximum, resets it to the
                    // maximum date.
                    if (transferDatePicker.getSelectedDate() == null || transferDatePicker.getSelectedDate().after(maxDate)) {
                        transferDatePicker.setSelectedDate(maxDate);
                        transferDatePicker.refreshUI();
                    }
                }
            });

            transferStartDatePicker.setMinDate(coreDate);
            transferStartDatePicker.setMaxDate(MobileDateUtils.datePlusYears(coreDate, 3));
            transferStartDatePicker.setSelectedDate(coreDate);
            transferStartDatePicker.refreshUI();

            transferEndDatePicker.setMinDate(coreDate);
            transferEndDatePicker.setMaxDate(MobileDateUtils.datePlusYears(coreDate, 10));
        }
    }

    @Override
    public void onProductSelected(Object account) {
        // A null account is ignored. Selecting a source clears the destination, sets the amount
        // field's decimal places and currency from the source, and rebuilds destinationProducts
        // from all products by source category and transaction ID. An empty product list opens a
        // blocking dialog that leads to the dashboard.
        if (account != null) {
            sourceProduct = (CustomerProduct) account;
            sourceAccountNumber = sourceProduct.getNumber();
            sourceProducts = sourceProductChooser.getAllProducts();

            if (CollectionUtils.isEmpty(sourceProducts)) {
                showEmptyProductsDialog();
            }

            selectedBeneficiaryProduct = null;

            String productCurrency = sourceProduct.getCurrency();
            Integer decimalPlaces = getNumberOfDecimalPlaces(productCurrency);
            amountEt.setMaxAmountDecimalPlaces(decimalPlaces);
            amountEt.setProductCurrency(productCurrency);
            transferCurrencyTv.setText(productCurrency);

            destinationProducts = TransactionRulesManager.filterDestinationProducts(sourceProducts, TransactionRulesManager.getProductCategory(sourceProduct), getObleDorTransactionID(transferFundsManager.getTransactionId()));

            // validateAccountCurrency may force own-account mode before the chooser is rebuilt.
            // isTransferToAnotherMemberEnabled runs last, so the session configuration can disable
            // the another-member option even after the currency rules enabled it.
            removeSourceAccountFromDestination(sourceAccountNumber);
            validateAccountCurrency(productCurrency);
            updateBeneficiaryProductChooser();
            isTransferToAnotherMemberEnabled();
        }
    }

    /**
     * Compares each display number with the source number and removes the first match only.
     * Breaking right after the removal means the loop's iterator is never used on the changed
     * list.
     */
    private void removeSourceAccountFromDestination(String sourceAccountNumber) {
        for (CustomerProduct customerProduct : destinationProducts) {
            if (customerProduct.getDisplayNumber().equals(sourceAccountNumber)) {
                destinationProducts.remove(customerProduct);
                break;
            }
        }
    }

    private Integer getNumberOfDecimalPlaces(String currencyCode) {
        return GlobalizationAmountUtils.getNumberOfDecimalPlaces(currencyCode);
    }

    /**
     * Returns true only in own-account mode when both currencies are known and differ. Example: a
     * CAD source and a USD destination give true, while any another-member transfer gives false.
     */
    private boolean isCrossCurrency() {
        if (ownAccountRadioButton != null && ownAccountRadioButton.isChecked()
                && sourceProduct != null && sourceProduct.getCurrency() != null
                && selectedBeneficiaryProduct != null && selectedBeneficiaryProduct.getCurrency() != null) {
            return !sourceProduct.getCurrency().equals(selectedBeneficiaryProduct.getCurrency());
        }
        return false;
    }

    /**
     * The dialog blocks the screen and has one button, and that button's only exit is the
     * dashboard.
     */
    private void showEmptyProductsDialog() {
        CeleroDialogBuilder dialogBuilder = new CeleroDialogBuilder();
        dialogBuilder.setMessage(getString(R.string.transfers_own_account_error));
        dialogBuilder.setCloseButtonText(getString(R.string.general_transactions_empty_list_dashboard));
        dialogBuilder.setCloseListener(v -> gotoDashboard());

        CeleroDialog dialog = dialogBuilder.build();
        dialog.setSingleButton(true);
        dialog.setBlockDialog(true);
        dialog.show(getParentFragmentManager(), CeleroDialog.class.getSimpleName());
    }

    /**
     * With no destinations and a CAD source, own-account transfer is disabled and another member
     * is checked, which fires onCheckedChanged. Otherwise the chooser is rebuilt with
     * beneficiaryAccount as the preselected destination and placed in its frame.
     */
    private void updateBeneficiaryProductChooser() {
        showHideCustomerExchange(false);
        if (destinationProducts.size() == 0 && sourceProduct.getCurrency().equalsIgnoreCase(CURRENCY_CAD)) {
            disableOwnAccount(true);
            anotherACUMemberRadioButton.setChecked(true);
        } else {
            disableOwnAccount(false);
            if (selectedBeneficiaryProduct == null) {
                // The chooser fragment is recreated only when no destination is selected, which is
                // always true after onProductSelected. Like the source chooser, it uses the child
                // manager.
                beneficiaryProductChooser = BeneficiaryProductChooserFragment.newInstance(
                        getString(R.string.beneficiary_product_chooser_title),
                        beneficiaryAccount,
                        destinationProducts,
                        TransactionRulesManager.getDestinationCategories(getObleDorTransactionID(transferFundsManager.getTransactionId()),
                                TransactionRulesManager.getProductCategory(sourceProduct)));
            }

            FragmentManager fragmentManager = getChildFragmentManager();
            if (fragmentManager != null) {
                fragmentManager.beginTransaction().replace(R.id.chooser_beneficiary_account_frame, beneficiaryProductChooser).commit();
            }
        }
    }

    /**
     * Sources that TransactionRulesManager classes as LOC or TFSA, and any source not in CAD, may
     * only go to own accounts: own account is checked and another member is disabled. Example: a
     * USD source disables another member.
     */
    private void validateAccountCurrency(String productCurrency) {
        if (TransactionRulesManager.isLoc(sourceProduct) || TransactionRulesManager.isTfsa(sourceProduct) || !productCurrency.equalsIgnoreCase(CURRENCY_CAD)) {
            ownAccountRadioButton.setChecked(true);
            anotherACUMemberRadioButton.setEnabled(false);
        } else {
            anotherACUMemberRadioButton.setEnabled(true);
        }
    }

    /**
     * This can only disable the another-member option and never re-enables it;
     * validateAccountCurrency is what turns it back on.
     */
    private void isTransferToAnotherMemberEnabled() {
        if (!SessionInformation.getSingleton().getConfigsIds().contains(CeleroConstants.TransactionIDs.INTER_TRANSFERS_ID)) {
            anotherACUMemberRadioButton.setEnabled(false);
        }
    }

    @Override
    public void onBeneficiaryAccountSelected(Object account) {
        selectedBeneficiaryProduct = (CustomerProduct) account;
        if (beneficiaryProductChooser != null) {
            beneficiaryProductChooser.hideError();
        }

        // Confirmation text from an earlier product-specific request is cleared unless it equals
        // the generic group confirmation. When the group content has no confirmation entry, the
        // cached text is cleared as well.
        if (transferFundsManager.getUmbracoConfirmContent() != null && (transferFundsManager.getContentWithID(UmbracoEnum.TRANSACTIONS_TRANSFER_FUNDS_CONFIRMATION) == null || !transferFundsManager.getUmbracoConfirmContent().equalsIgnoreCase(transferFundsManager.getContentWithID(UmbracoEnum.TRANSACTIONS_TRANSFER_FUNDS_CONFIRMATION).getValueAsHtml()))) {
            transferFundsManager.setUmbracoConfirmContent(null);
        }

        // Cross-currency transfers are immediate only, so scheduling is locked before the rate is
        // requested. Same-currency selections request the amount note, unlock scheduling and hide
        // any earlier conversion preview.
        if (isCrossCurrency()) {
            lockScheduleTransfers(true);
            getExchangeRate();
            transferCurrencyTv.setVisibility(View.VISIBLE);
        } else {
            getAmountUmbracoContent();
            lockScheduleTransfers(false);
            showHideCustomerExchange(false);
        }
    }

    /**
     * Only intra transfers carry a name. A null name makes generateDetailsList use the
     * member-account label instead.
     */
    private String getBeneficiaryName() {
        String beneficiaryName = null;
        if (transferFundsManager.isIntraTransaction()) {
            beneficiaryName = selectedBeneficiaryProduct.getName();
        }
        return beneficiaryName;
    }

    /**
     * The typed text is the default. For intra transfers with a chosen destination, that product's
     * display number is used instead.
     */
    private String getBeneficiaryNumber() {
        String number = beneficiaryEt.getText();

        if (transferFundsManager.isIntraTransaction() && selectedBeneficiaryProduct != null) {
            number = selectedBeneficiaryProduct.getDisplayNumber();
        }
        return number;
    }

    private View.OnClickListener getConfirmTransferClickEventListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The count only ever goes from 0 to 1, on a failed validation, and that blocks
                // the service call below.
                int errorFieldsCount = 0;
                UriIdlingResource.getUriIdlingResource().increment(this.getClass());
                String favouriteId = "";
                if (selectedFavourite != null) {
                    favouriteId = selectedFavourite.getiD();
                }
                // A failed validation announces a general warning when accessibility is on, and a
                // memo with special characters gets its own warning. Valid input stores on the
                // manager a DTO built for the current schedule type.
                if (!validateAllFields()) {
                    errorFieldsCount++;
                    if (AccessibilityUtils.isAccessibilityEnabled(getContext())) {
                        showDialogTopWarningMessage(getString(R.string.warning_incorrect_fields));
                    }
                    if (!MobileViewUtils.validateEditTextAlphaNumericWithSpaces(descriptionEt)) {
                        showDialogTopWarningMessageNoTitle(getString(R.string.warning_memo_field_special_characters));
                    }
                } else {
                    switch (transferFundsManager.getScheduleType()) {
                        case 0:
                            transferFundsManager.setTransferFundsDto(generateTransferInputForScheduleImmediate());
                            break;
                        case 1:
                            transferFundsManager.setTransferFundsDto(generateTransferInputForScheduleScheduled());
                            break;
                        case 2:
                            transferFundsManager.setTransferFundsDto(generateTransferInputForScheduleRecurring());
                            break;
                    }
                }

                // The service is called only when the fields are valid and the base class marks
                // the transaction available. A typed member number that matches one of the user's
                // own accounts is rejected instead.
                if (errorFieldsCount == 0 && NewTransferFundsStep1.this.isTransactionAvailable) {
                    if (verifyIfIsMyAccountTransfer()) {
                        showDialogTopErrorMessageNoTitle(getResources().getString(R.string.transfers_own_account_error_same_account), null);
                    } else {
                        // The details list shows the parsed double as a string. The workflow
                        // object gets the raw field text with any occurrence of the source
                        // currency code removed.
                        detailsList = generateDetailsList(
                                sourceProduct.getName(),
                                String.valueOf(MobileCurrencyUtils.convertAmountStringToAmountDouble(amountEt.getText(), CeleroAmountEditText.getProductCurrency())),
                                getBeneficiaryName(),
                                sourceProduct.getDisplayNumber(),
                                getBeneficiaryNumber(),
                                descriptionEt.getText());


                        bundleObject = TransactionWorkflowObject.buildTransactionWorkflowObject(transferFundsManager.getTransactionId(),
                                amountEt.getText().replace(sourceProduct.getCurrency(), ""),
                                sourceProduct.getCurrency(),
                                detailsList,
                                favouriteId,
                                getResources().getString(R.string.transfer_type, transferFundsManager.getTransactionDescription()),
                                transferFundsManager.getTransactionIcon());
                        // Loading stays visible until OnTransferFundsInterfaceFail or
                        // go2ConfirmPage hides it.
                        showLoading();
                        transferFundsManager.callService(bundleObject, NewTransferFundsStep1.this);
                    }
                }
            }
        };

    }

    /**
     * Builds label and value rows in display order: the conversion rows (only for cross-currency
     * with a rate), from, to, transfer type, then the date or the recurring start, frequency and
     * end, and finally the memo. Empty from, to or memo values produce no row.
     */
    private ArrayList<Object> generateDetailsList(String sourceAccount,
                                                  String amount,
                                                  String beneficiaryName,
                                                  String fromAccount,
                                                  String toAccount,
                                                  String description) {
        ArrayList<Object> detailsList = new ArrayList<>();

        if (isCrossCurrency() && exchangeRateResponse != null) {
            if (StringUtils2.isNotEmpty(amount) && selectedBeneficiaryProduct != null && StringUtils2.isNotEmpty(selectedBeneficiaryProduct.getCurrency())) {
                String convertedAmountCurrency = MobileCurrencyUtils.isCrossCurrency(selectedBeneficiaryProduct.getCurrency()) ? "" : selectedBeneficiaryProduct.getCurrency();
                convertedAmount = convertedAmount + " " + convertedAmountCurrency;
                detailsList.add(new ObjectDetailValue(getResources().getString(R.string.favourite_details_transfer_converted_amount), convertedAmount));
            }
            // The other side of the rate is USD when the source is CAD and CAD otherwise. Example:
            // a USD source at rate 1.35 fills the string with USD, 1.35 and CAD.
            String resultForRate = getString(R.string.transfers_exchange_rate_details, sourceProduct.getCurrency(), String.valueOf(exchangeRateResponse.getRate()), sourceProduct.getCurrency().equals(CURRENCY_CAD) ? CURRENCY_USD : CURRENCY_CAD);
            detailsList.add(new ObjectDetailValue(getResources().getString(R.string.favourite_details_transfer_exchange_rate), resultForRate));
        }

        if (StringUtils2.isNotEmpty(fromAccount))
            detailsList.add(new ObjectDetailValue(getResources().getString(R.string.favourite_details_transfer_from),
                    getResources().getString(R.string.favourite_details_transfer_from_value, sourceAccount, fromAccount)));

        if (StringUtils2.isNotEmpty(toAccount)) {
            StringBuilder destinationAccountBuilder = new StringBuilder();
            // With a name, the row uses the transfer-to label and reads "Name - number". Without
            // one, it uses the member-account label and shows only the number.
            if (beneficiaryName != null) {
                destinationAccountBuilder.append(beneficiaryName).append(" - ");
            }
            destinationAccountBuilder.append(toAccount);
            detailsList.add(beneficiaryName != null ?
                    new ObjectDetailValue(getResources().getString(R.string.favourite_details_transfer_to),
                            destinationAccountBuilder.toString()) :
                    new ObjectDetailValue(getResources().getString(R.string.favourite_details_member_account),
                            destinationAccountBuilder.toString()));
        }

        switch (transferFundsManager.getScheduleType()) {
            case 0:
                detailsList.add(new ObjectDetailValue(getResources().getString(R.string.scheduled_transfers_transfer_type), getResources().getString(R.string.transfers_immediate)));
                break;
            case 1:
                detailsList.add(new ObjectDetailValue(getResources().getString(R.string.scheduled_transfers_transfer_type), getResources().getString(R.string.transfers_scheduled)));
                break;
            case 2:
                detailsList.add(new ObjectDetailValue(getResources().getString(R.string.scheduled_transfers_transfer_type), getResources().getString(R.string.transfers_recurring)));
                break;
        }

        switch (transferFundsManager.getScheduleType()) {
            case 0:
                detailsList.add(new ObjectDetailValue(getResources().getString(R.string.favourite_details_transfer_date), MobileDateUtils.formatDateToMediumFormatString(coreDate)));
                break;
            case 1:
                detailsList.add(new ObjectDetailValue(getResources().getString(R.string.favourite_details_transfer_date), MobileDateUtils.formatDateToMediumFormatString(transferDatePicker.getSelectedDate())));
                break;
            case 2:
                String date = MobileDateUtils.formatDateToMediumFormatString(transferStartDatePicker.getSelectedDate());
                detailsList.add(new ObjectDetailValue(getResources().getString(R.string.transfers_funds_details_start_at), date));
                // This takes the first selected frequency item; for recurring transfers,
                // validateAllFields has already required one to be selected.
                String frequency = ((SelectionItem) transferFrequencyPicker.getSelectedItems().get(0)).description;
                detailsList.add(new ObjectDetailValue(getResources().getString(R.string.favourite_details_transfer_frequency), frequency));
                date = MobileDateUtils.formatDateToMediumFormatString(transferEndDatePicker.getSelectedDate());
                detailsList.add(new ObjectDetailValue(getResources().getString(R.string.transfers_funds_details_end), date));
                break;
        }

        if (StringUtils2.isNotEmpty(description))
            detailsList.add(new ObjectDetailValue(getResources().getString(R.string.favourite_details_transfer_memo), description));

        return detailsList;
    }


    /**
     * Immediate transfers format the amount with two decimals in the Canadian locale, so 12.5
     * becomes "12.50". The scheduled and recurring builders use String.valueOf and give "12.5".
     */
    private TransferFundsDto generateTransferInputForScheduleImmediate() {
        TransferFundsDto transferFunds = new TransferFundsDto();
        transferFunds.setTransferType(transferFundsManager.getTransferType());
        transferFunds.setScheduleType(transferFundsManager.getScheduleType());
        transferFunds.setFromAccount(sourceProduct.getDisplayNumber());
        transferFunds.setToAccount(getBeneficiaryNumber());
        transferFunds.setAmount(String.format(Locale.CANADA, "%.2f", MobileCurrencyUtils.convertAmountStringToAmountDouble(amountEt.getText(), sourceProduct.getCurrency())));
        transferFunds.setCurrency(sourceProduct.getCurrency());
        if (StringUtils2.isNotEmpty(descriptionEt.getText()))
            transferFunds.setMemo(descriptionEt.getText());

        return transferFunds;
    }

    /**
     * Dates are taken without their time and converted for the server. The frequency comes from
     * selectedFrequency, which the confirm handler sets by running validateAllFields before this
     * builder.
     */
    private TransferFundsDto generateTransferInputForScheduleRecurring() {
        TransferFundsDto transferFunds = new TransferFundsDto();
        transferFunds.setTransferType(transferFundsManager.getTransferType());
        transferFunds.setScheduleType(transferFundsManager.getScheduleType());
        transferFunds.setFromAccount(sourceProduct.getDisplayNumber());
        transferFunds.setToAccount(getBeneficiaryNumber());
        transferFunds.setAmount(String.valueOf(MobileCurrencyUtils.convertAmountStringToAmountDouble(amountEt.getText(), sourceProduct.getCurrency())));
        transferFunds.setCurrency(sourceProduct.getCurrency());

        if (StringUtils2.isNotEmpty(descriptionEt.getText()))
            transferFunds.setMemo(descriptionEt.getText());

        transferFunds.setTransferDate(FormatterUtils.formatStartDateToServer(transferStartDatePicker.getSelectedDateWithoutTimeAsString()));
        transferFunds.setEndDate(FormatterUtils.formatStartDateToServer(transferEndDatePicker.getSelectedDateWithoutTimeAsString()));

        if (!transferFrequencyPicker.getSelectedItems().isEmpty()) {
            transferFunds.setRecurringFrequency(RecurringFrequencyType.getEnumFromName(selectedFrequency));
        }

        return transferFunds;
    }

    private TransferFundsDto generateTransferInputForScheduleScheduled() {
        TransferFundsDto transferFunds = new TransferFundsDto();
        transferFunds.setTransferType(transferFundsManager.getTransferType());
        transferFunds.setScheduleType(transferFundsManager.getScheduleType());
        transferFunds.setFromAccount(sourceProduct.getDisplayNumber());
        transferFunds.setToAccount(getBeneficiaryNumber());
        transferFunds.setAmount(String.valueOf(MobileCurrencyUtils.convertAmountStringToAmountDouble(amountEt.getText(), sourceProduct.getCurrency())));
        transferFunds.setCurrency(sourceProduct.getCurrency());
        if (StringUtils2.isNotEmpty(descriptionEt.getText()))
            transferFunds.setMemo(descriptionEt.getText());
        transferFunds.setTransferDate(FormatterUtils.formatStartDateToServer(transferDatePicker.getSelectedDateWithoutTimeAsString()));
        return transferFunds;
    }

    /**
     * Clears old errors, then checks in order and stops at the first failure: the amount, the memo
     * characters, a typed member number for inter transfers, a chosen destination for intra
     * transfers, and a date for scheduled transfers. Immediate and scheduled transfers pass once
     * these hold. Recurring transfers collect several errors before returning.
     */
    private boolean validateAllFields() {
        cleanAllErrors();

        if (!MobileViewUtils.validateAmountEditText(amountEt, getString(R.string.general_enter_amount))) {
            return false;
        } else if (!MobileViewUtils.validateEditTextAlphaNumericWithSpaces(descriptionEt)) {
            return false;
        } else if (!transferFundsManager.isIntraTransaction() && StringUtils2.isEmpty(beneficiaryEt.getText())) {
            beneficiaryEt.showErrorMessage();
            return false;
        } else if (transferFundsManager.isIntraTransaction() && (selectedBeneficiaryProduct == null || StringUtils2.isEmpty(selectedBeneficiaryProduct.getDisplayNumber()))) {
            if (beneficiaryProductChooser != null) {
                beneficiaryProductChooser.showErrorMessage();
            }
            return false;
        } else if (transferFundsManager.getScheduleType() == 1 && transferDatePicker.getSelectedDate() == null) {
            transferDatePicker.showError();
            return false;
        } else if (transferFundsManager.getScheduleType() != 2) {
            return true;
        } else {
            boolean valid = true;
            if (transferFrequencyPicker.getSelectedItems() == null || transferFrequencyPicker.getSelectedItems().isEmpty()) {
                transferFrequencyPicker.showError();
                valid = false;
            }

            if (transferStartDatePicker.getSelectedDate() != null
                    && transferEndDatePicker.getSelectedDate() != null) {

                Date dateFrom = MobileDateUtils.getDateWithoutTime(transferStartDatePicker.getSelectedDate());
                Date dateTo = MobileDateUtils.getDateWithoutTime(transferEndDatePicker.getSelectedDate());

                if (CollectionUtils.isNotEmpty(transferFrequencyPicker.getSelectedItems())
                        && transferFrequencyPicker.getSelectedItems().get(0) != null
                        && StringUtils2.isNotEmpty(((SelectionItem) transferFrequencyPicker.getSelectedItems().get(0)).description)) {
                    selectedFrequency = String.valueOf(transferFrequencyPicker.getSelectedPositions().get(0));
                    // This compares the string contents of the position and the month-end value.
                    if (selectedFrequency.equals(RecurringFrequencyType.MonthEnd.frequencyValue)) {
                        if (!MobileDateUtils.isLastDayOfMonth(transferStartDatePicker.getSelectedDate())) {
                            transferStartDatePicker.showError(getString(R.string.transfers_funds_recurrence_type_monthEnd_error));
                            valid = false;
                        }
                        if (!MobileDateUtils.isLastDayOfMonth(transferEndDatePicker.getSelectedDate())) {
                            transferEndDatePicker.showError(getString(R.string.transfers_funds_recurrence_type_monthEnd_error));
                            valid = false;
                        }
                    }
                }

                // The start must fall strictly before the end once times are dropped, so equal
                // days fail. Example: a start and an end on the same day show the invalid-dates
                // error.
                if (dateFrom.getTime() >= dateTo.getTime()) {
                    transferEndDatePicker.showError(getString(R.string.error_invalid_dates));
                    valid = false;
                }
            }

            if (transferStartDatePicker.getSelectedDate() == null) {
                transferStartDatePicker.showError();
                valid = false;
            }
            // A missing end date returns false at once, without returning the valid flag built up
            // so far.
            if (transferEndDatePicker.getSelectedDate() == null) {
                transferEndDatePicker.showError();
                return false;
            }
            return valid;
        }
    }

    /**
     * Shows the month-end error when the picker's date is not the last day of its month and the
     * first selected frequency's description equals the month-end name, ignoring case. Any other
     * state calls hideError on that picker.
     */
    private void validateMonthEndFrequencyStartEndDatePicker(CeleroPickerView picker) {
        if (picker.getSelectedDate() != null && CollectionUtils.isNotEmpty(transferFrequencyPicker.getSelectedItems())
                && transferFrequencyPicker.getSelectedItems().get(0) != null && !MobileDateUtils.isLastDayOfMonth(picker.getSelectedDate())
                && StringUtils2.isNotEmpty(((SelectionItem) transferFrequencyPicker.getSelectedItems().get(0)).description)
                && ((SelectionItem) transferFrequencyPicker.getSelectedItems().get(0)).description.equalsIgnoreCase(RecurringFrequencyType.MonthEnd.frequencyName)) {
            picker.showError(getString(R.string.transfers_funds_recurrence_type_monthEnd_error));
        } else {
            picker.hideError();
        }
    }

    private void validateOnChangedStartAndEndPickers() {
        transferStartDatePicker.setPickerLabelChangeListener(new EbkPickerView.PickerLabelChangeListener() {
            @Override
            public void onTextChanged() {
                validateMonthEndFrequencyStartEndDatePicker(transferStartDatePicker);
            }
        });
        transferEndDatePicker.setPickerLabelChangeListener(new EbkPickerView.PickerLabelChangeListener() {
            @Override
            public void onTextChanged() {
                validateMonthEndFrequencyStartEndDatePicker(transferEndDatePicker);
            }
        });
    }

    /**
     * Runs at the start of every validation, so only errors from the current attempt remain
     * visible, including the destination chooser's when it exists.
     */
    private void cleanAllErrors() {
        amountEt.hideErrorMessage();
        descriptionEt.hideErrorMessage();
        beneficiaryEt.hideErrorMessage();
        transferFrequencyPicker.hideError();
        transferDatePicker.hideError();
        transferStartDatePicker.hideError();
        transferEndDatePicker.hideError();
        if (beneficiaryProductChooser != null) {
            beneficiaryProductChooser.hideError();
        }
    }

    /**
     * Requests the transactions content group; onGetContentGroupSuccess or onGetContentGroupFailed
     * handles the reply.
     */
    protected void callUmbracoContentGroup() {
        contentGroupPresenter.getContentGroup(UmbracoUtils.createGroupContentInput(this.getClass().hashCode(), UmbracoEnum.TRANSACTIONS));
    }

    @Override
    public void showLoading() {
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

    @Override
    public void onGetContentGroupFailed(String errorMessage, ErrorObj error) {
        umbracoBottomContent.setVisibility(View.GONE);
    }

    @Override
    public void onGetContentGroupSuccess(ResponseContentGroup contentGroup) {
        // The group is stored on the manager first, because getContentWithID reads from it. Then
        // the bottom text is shown, with links clickable only when there are any, and the
        // confirmation and completion texts are cached for later pages. Blank entries are skipped
        // and leave earlier values in place.
        if (contentGroup != null && contentGroup.getResult() != null && CollectionUtils.isNotEmpty(contentGroup.getResult().getContent())) {
            transferFundsManager.setUmbracoGroupContent(contentGroup.getResult().getContent());

            if (transferFundsManager.getContentWithID(UmbracoEnum.TRANSACTIONS_TRANSFER_FUNDS) != null && StringUtils2.isNotBlank(transferFundsManager.getContentWithID(UmbracoEnum.TRANSACTIONS_TRANSFER_FUNDS).getValueAsHtml())) {
                umbracoBottomContent.setText(FormatterUtils.getHTMLText(transferFundsManager.getContentWithID(UmbracoEnum.TRANSACTIONS_TRANSFER_FUNDS).getValueAsHtml()));
                umbracoBottomContent.setMovementMethod(FormatterUtils.hasLinksInString(umbracoBottomContent.getText()) ? LinkMovementMethod.getInstance() : null);
                umbracoBottomContent.setVisibility(View.VISIBLE);
            }

            if (transferFundsManager.getContentWithID(UmbracoEnum.TRANSACTIONS_TRANSFER_FUNDS_CONFIRMATION) != null && StringUtils2.isNotBlank(transferFundsManager.getContentWithID(UmbracoEnum.TRANSACTIONS_TRANSFER_FUNDS_CONFIRMATION).getValueAsHtml())) {
                transferFundsManager.setUmbracoConfirmContent(transferFundsManager.getContentWithID(UmbracoEnum.TRANSACTIONS_TRANSFER_FUNDS_CONFIRMATION).getValueAsHtml());
            }

            if (transferFundsManager.getContentWithID(UmbracoEnum.TRANSACTIONS_TRANSFER_FUNDS_COMPLETION) != null && StringUtils2.isNotBlank(transferFundsManager.getContentWithID(UmbracoEnum.TRANSACTIONS_TRANSFER_FUNDS_COMPLETION).getValueAsHtml())) {
                transferFundsManager.setUmbracoConclusionContent(transferFundsManager.getContentWithID(UmbracoEnum.TRANSACTIONS_TRANSFER_FUNDS_COMPLETION).getValueAsHtml());
            }
        }
    }

    @Override
    public void onGetContentSuccess(ResponseContent responseContent) {
        // Routes one content reply by its content ID. LOC deposit, mortgage and loan details go
        // under the amount field, LOC completion becomes the conclusion text, and any other
        // non-empty content becomes the confirmation text. If the next page was waiting on this
        // reply, it opens now. A null result returns without doing either.
        if (responseContent.getResult() != null) {
            ResponseContent.ResponseContentResult result = responseContent.getResult();
            hideLoading();
            if (StringUtils2.isNotEmpty(result.getValueAsHtml()) && (UmbracoEnum.LOC_DEPOSIT_DETAILS.getTagName().equals(result.getContentId())
                    || UmbracoEnum.MORTGAGEPAYMENTS_DETAILS.getTagName().equals(result.getContentId()) || UmbracoEnum.LOAN_DEPOSIT_DETAILS.getTagName().equals(result.getContentId()))) {
                amountUmbracoTV.setVisibility(View.VISIBLE);
                amountUmbracoTV.setText(FormatterUtils.getHTMLText(result.getValueAsHtml()));
                amountUmbracoTV.setMovementMethod(FormatterUtils.hasLinksInString(amountUmbracoTV.getText()) ? LinkMovementMethod.getInstance() : null);
            } else if (StringUtils2.isNotEmpty(result.getValueAsHtml()) && UmbracoEnum.LOC_COMPLETION.getTagName().equals(result.getContentId())) {
                transferFundsManager.setUmbracoConclusionContent(result.getValueAsHtml());
            } else if (StringUtils2.isNotEmpty(result.getValueAsHtml())) {
                transferFundsManager.setUmbracoConfirmContent(result.getValueAsHtml());
            }

            if (hasCallUmbracoConfirmation) {
                hasCallUmbracoNextStep();
            }
        }
    }

    @Override
    public void onGetContentFailed(String errorMessage, ErrorObj error) {
        hideLoading();
        if (hasCallUmbracoConfirmation) {
            hasCallUmbracoNextStep();
        }
    }

    @Override
    public void onGetExchangeFailed(String errorMessage, ErrorObj error) {
        // The preview is hidden, but exchangeRateResponse keeps any earlier rate.
        showDialogTopErrorMessageNoTitle(errorMessage, error);
        showHideCustomerExchange(false);
    }

    @Override
    public void onGetExchangeSuccess(ResponseObjectResult<ExchangeRateResponse> rateResponse) {
        // A zero rate is ignored without a message, and a missing result shows a generic server
        // error.
        if (rateResponse.getResult() != null) {
            if (rateResponse.getResult().getRate() != 0) {
                this.exchangeRateResponse = rateResponse.getResult();
                showHideCustomerExchange(true);
            }
        } else {
            showDialogTopErrorMessageNoTitle(getString(R.string.error_generic_server_error_message), null);
        }
    }

    private void go2ConfirmPage() {
        hideLoading();
        // The workflow object built in the confirm handler is handed to the manager before it
        // advances.
        transferFundsManager.setTransactionWorkflowObject(bundleObject);
        transferFundsManager.nextPage();
    }

    @Override
    public void onGetGenericTablesResultFailed(String message, ErrorObj error, int genericTableId) {
        // A failure is reported only when there is an error object and the message is not OK. One
        // specific error code gets an error dialog and any other code gets a warning. In this
        // callback the picker is built only in that reported case.
        if (error != null && !message.equalsIgnoreCase("OK")) {
            if (!error.getCode().equals("1009")) {
                showDialogTopWarningMessageNoTitle(message);
            } else {
                showDialogTopErrorMessage(message, error);
            }
            initializeFrequencyPicker();
        }
    }

    @Override
    public void onGetGenericTablesResultSuccess(List<GenericItem> responseObject, int genericTableId) {
        // Frequencies are stored only for the recurring table, and an empty response shows a
        // warning. The picker is built either way, and it stays empty if no frequencies arrived.
        if (CollectionUtils.isNotEmpty(responseObject)) {
            if (genericTableId == GenericTableModel.GenericTables.RECURRING_FREQUENCY_TABlE_ID.getTableType()) {
                setFrequencies(responseObject);
            }
        } else {
            showDialogTopWarningMessageNoTitle(getString(R.string.error_generic_server_error_message));
        }
        initializeFrequencyPicker();
    }

    @Override
    public void OnTransferFundsInterfaceFail(boolean status, String message, ErrorObj error) {
        // Loading is always hidden, but a dialog appears only when status is true.
        hideLoading();
        if (status) {
            showDialogTopErrorMessageNoTitle(message, error);
        }
    }

    @Override
    public void OnTransferFundsInterfaceSuccess(ResponseObjectResultCredentials result) {
        // The flag is reset before the content request, which may set it again. If it stays false
        // the next page opens immediately; otherwise the content callbacks open it.
        hasCallUmbracoConfirmation = false;
        callUmbracoContentToShowInNextStep();
        if (!hasCallUmbracoConfirmation)
            go2ConfirmPage();
    }

    /**
     * Picks one content request by priority: TFSA source, LOC source, mortgage destination,
     * isCnsOrCml destination, TFSA destination, RRSP on either side, then inter transfers. The LOC
     * and RRSP branches do not set the flag, so moving on does not wait for their replies, which
     * only update the manager's texts. Plain intra transfers make no request and drop the cached
     * confirmation unless it equals the group's confirmation text.
     */
    private void callUmbracoContentToShowInNextStep() {

        if (sourceProduct != null && TransactionRulesManager.isTfsa(sourceProduct)) {
            hasCallUmbracoConfirmation = true;
            contentPresenter.getContent(UmbracoUtils.createContentInput(COMPONENT_TAG, UmbracoEnum.TFSA, UmbracoEnum.TFSA_WITHDRAWAL));
        } else if (sourceProduct != null && TransactionRulesManager.isLoc(sourceProduct)) {
            contentPresenter.getContent(UmbracoUtils.createContentInput(COMPONENT_TAG, UmbracoEnum.LOC, UmbracoEnum.LOC_COMPLETION));
        } else if (selectedBeneficiaryProduct != null && TransactionRulesManager.isMtg(selectedBeneficiaryProduct)) {
            hasCallUmbracoConfirmation = true;
            contentPresenter.getContent(UmbracoUtils.createContentInput(COMPONENT_TAG, UmbracoEnum.MORTGAGEPAYMENTS, UmbracoEnum.MORTGAGEPAYMENTS_CONFIRMATION));
        } else if (selectedBeneficiaryProduct != null && TransactionRulesManager.isCnsOrCml(selectedBeneficiaryProduct)) {
            hasCallUmbracoConfirmation = true;
            contentPresenter.getContent(UmbracoUtils.createContentInput(COMPONENT_TAG, UmbracoEnum.LOC, UmbracoEnum.LOC_DEPOSIT_CONFIRMATION));
        } else if (selectedBeneficiaryProduct != null && TransactionRulesManager.isTfsa(selectedBeneficiaryProduct)) {
            hasCallUmbracoConfirmation = true;
            contentPresenter.getContent(UmbracoUtils.createContentInput(COMPONENT_TAG, UmbracoEnum.TFSA, UmbracoEnum.TFSA_CONTRIBUTION));
        } else if ((sourceProduct != null && TransactionRulesManager.isRrsp(sourceProduct)) || (selectedBeneficiaryProduct != null && TransactionRulesManager.isRrsp(selectedBeneficiaryProduct))) {
            contentPresenter.getContent(UmbracoUtils.createContentInput(COMPONENT_TAG, UmbracoEnum.RRSP, UmbracoEnum.RRSP_CONTRIBUTION));
        } else if (!transferFundsManager.isIntraTransaction()) {
            hasCallUmbracoConfirmation = true;
            contentPresenter.getContent(UmbracoUtils.createContentInput(COMPONENT_TAG, UmbracoEnum.TRANSFERINTER, UmbracoEnum.TRANSFERINTERCONFIRMATION));
        } else {
            if (transferFundsManager.getUmbracoConfirmContent() != null && (transferFundsManager.getContentWithID(UmbracoEnum.TRANSACTIONS_TRANSFER_FUNDS_CONFIRMATION) == null || !transferFundsManager.getUmbracoConfirmContent().equalsIgnoreCase(transferFundsManager.getContentWithID(UmbracoEnum.TRANSACTIONS_TRANSFER_FUNDS_CONFIRMATION).getValueAsHtml()))) {
                transferFundsManager.setUmbracoConfirmContent(null);
            }
        }
    }

    private void hasCallUmbracoNextStep() {
        hasCallUmbracoConfirmation = false;
        go2ConfirmPage();
    }

    /**
     * Applies only to another-member transfers, and returns true when the typed number equals the
     * number of any of the user's products. Own-account mode, an empty number and an empty product
     * list all return false.
     */
    private boolean verifyIfIsMyAccountTransfer() {
        if (ownAccountRadioButton.isChecked() || StringUtils2.isEmpty(getBeneficiaryNumber()) || CollectionUtils.isEmpty(sourceProducts)) {
            return false;
        }

        for (CustomerProduct customerProduct : sourceProducts) {
            if (getBeneficiaryNumber().equals(customerProduct.getNumber())) {
                return true;
            }
        }
        return false;
    }

}
