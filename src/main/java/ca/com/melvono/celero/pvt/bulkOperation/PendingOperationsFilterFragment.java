/*
 * Shows a filter form for pending operations and returns the chosen criteria to the caller through
 * a callback interface. The navigation arguments seed the earlier selections. Pickers are built
 * straight away from those arguments and built again when each async response arrives, with
 * creators, transaction types, and either current accounts or corporate groups. A corporate-group
 * user gets grouped account pickers, and other users get a flat account list. When the apply
 * button is pressed, the code reads every picker back into the same fields, checks the date and
 * amount ranges, and passes a FilteredValues to the callback before the dialog closes.
 */
package ca.com.melvono.celero.pvt.bulkOperation;

import android.obledor.com.uicomponents.button.EbkButton;
import android.obledor.com.uicomponents.editTextView.EbkEditTextView;
import android.obledor.com.uicomponents.pickerView.EbkPickerView;
import android.obledor.com.uicomponents.pickerView.adapters.SelectionGroup;
import android.obledor.com.uicomponents.pickerView.adapters.SelectionItem;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ca.com.melvono.celero.R;
import ca.com.melvono.celero.components.CeleroPickerView;
import ca.com.melvono.celero.controller.SuperRelativeLayout;
import ca.com.melvono.celero.customNetwork.ResponseObjectResult;
import ca.com.melvono.celero.newbase.NewBaseFragment;
import ca.com.melvono.celero.utils.CeleroConstants;
import ca.com.melvono.celero.utils.MobileCurrencyUtils;

import com.obledor.android.core.features.presenters.corporate.CorporateGroupsPresenter;
import com.obledor.android.core.features.presenters.currentAccounts.CurrentAccountsListPresenter;
import com.obledor.android.core.features.presenters.operation.OperationsFilterPresenter;
import com.obledor.android.core.features.views.currentAccounts.CurrentAccountsListView;
import com.obledor.android.core.features.views.operation.OperationsFilterView;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.accounts.GenericAccount;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.operations.CorporateGroups;
import com.obledor.android.core.model.network.objects.operations.OperationCreator;
import com.obledor.android.core.model.network.objects.operations.TransactionType;
import com.obledor.android.core.model.network.objects.products.CustomerProduct;
import com.obledor.android.core.model.network.response.currentAccounts.ResponseGenericAccounts;
import com.obledor.android.core.model.network.response.operations.ResponseTransactionTypes;
import com.obledor.android.core.model.output.operations.GetCorporateGroupsOutput;
import com.obledor.android.core.model.output.operations.GetOperationsCreatorsOutput;
import com.obledor.android.core.utils.collections.CollectionUtils;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;

import moxy.presenter.InjectPresenter;

/**
 * The fragment acts as the view for three presenters. The callback methods below receive their
 * results and fill the lists that the picker builders read.
 */
public class PendingOperationsFilterFragment extends NewBaseFragment implements OperationsFilterView, BulkOperationTransactionTypeView, CurrentAccountsListView {
    /**
     * Every request sent from this screen is tagged with this value, through BaseInput and the
     * transaction-type call.
     */
    private static final Integer COMPONENT_TAG = PendingOperationsFilterFragment.class.hashCode();

    @InjectPresenter
    BulkOperationFilterPresenter bulkOperationFilterPresenter;

    @InjectPresenter
    OperationsFilterPresenter operationsFilterPresenter;

    @InjectPresenter
    CurrentAccountsListPresenter currentAccountsListPresenter;

    private SuperRelativeLayout rootView;

    /**
     * The filtered fields hold the selections passed in through the arguments first. The apply
     * button then overwrites them with what the pickers show.
     */
    private Date filteredCreationFromDate;
    private Date filteredCreationToDate;
    private Date filteredExpirationFromDate;
    private Date filteredExpirationToDate;
    /**
     * These limits, taken from the arguments, bound the date pickers. A null limit leaves that
     * side unbounded.
     */
    private Date minimumCreationAllowedDate;
    private Date maximumCreationAllowedDate;
    private Date minimumExpirationAllowedDate;
    private Date maximumExpirationAllowedDate;
    private String filteredRangeFrom;
    private String filteredRangeTo;
    private List<TransactionType> filteredTransactionTypeList;
    private List<String> filteredOperationsCreatorsList;
    private List<String> filteredAmountCurrencyList;
    private List<String> filteredSourceAccountList;
    private String filteredBeneficiaryAccount;
    private List<SelectionGroup> filteredCorporateGroupsEntriesList;


    /**
     * These are the statuses offered in the status picker. selectedOperationsStatus holds the ids
     * that were checked before. If showOperationsStatusPicker is false, the picker is hidden and
     * every offered status is applied.
     */
    private List<CeleroConstants.PendingOperationsStatusFilterOperators> operationsStatusList;
    private List<Integer> selectedOperationsStatus;
    private Boolean showOperationsStatusPicker;
    private List<TransactionType> transactionTypeList;
    private List<OperationCreator> operationsCreatorsList;
    private List<CorporateGroups> corporateGroupsList;
    private List<String> amountCurrencyList;
    /**
     * Each entry here reads "name - display number", and sourceAccountListOriginal holds only the
     * display numbers. The filter result is mapped back to bare numbers using the original list.
     */
    private List<String> sourceAccountList;
    private List<String> sourceAccountListOriginal;


    private EbkPickerView operationsStatusPicker;
    private CeleroPickerView operationsCreationDateFromPicker;
    private CeleroPickerView operationsCreationDateToPicker;
    private CeleroPickerView operationsExpirationDateFromPicker;
    private CeleroPickerView operationsExpirationDateToPicker;
    private EbkPickerView operationsAmountCurrency;
    private EbkEditTextView operationsAmountFrom;
    private EbkEditTextView operationsAmountTo;
    private EbkPickerView operationsCreatorPicker;
    private EbkPickerView operationsTransactionTypePicker;
    private EbkEditTextView operationsAccountsBeneficiary;
    private EbkButton applyFilterButton;
    private EbkPickerView operationsAccountsSource;


    /**
     * The picker* lists hold exactly what each picker displays, in the order shown. Selected
     * positions are read back as indexes into them.
     */
    private List<Integer> filteredStatusIds;
    private ArrayList<SelectionItem> pickerTransactionTypesList;
    private ArrayList<SelectionItem> pickerOperatorCreatorList;
    private ArrayList<SelectionItem> pickerAmountCurrencyList;
    private ArrayList<SelectionItem> pickerSourceAccountList;
    private ArrayList<SelectionItem> pickerOperationsStatusList;
    private ArrayList<SelectionGroup> pickerCorporateGroupsList;
    private boolean isCorporateGroup;

    private BulkOperationFilterInterface operationFilterInterface;

    /**
     * Compares by description rather than by position, because the status picker is sorted
     * alphabetically and so its positions do not follow the enum order. On a match the operator's
     * id is added to filteredStatusIds, and true is returned so that the caller stops searching.
     * Nothing matches while the fragment is detached, because there is then no context.
     */
    private Boolean compareOperatorsWithStatusIds(Integer selectedPosition, CeleroConstants.PendingOperationsStatusFilterOperators selectedOperator) {
        if (getContext() != null && pickerOperationsStatusList.get(selectedPosition).description.equals(selectedOperator.getDescription(getContext()))) {
            filteredStatusIds.add(selectedOperator.getValueId());
            return true;
        }
        return false;
    }

    /**
     * Runs once in onCreateView, before any response has arrived. At that point the lists filled
     * by the callbacks are still null, so those pickers come out empty or disabled until the
     * matching success callback builds them again.
     */
    private void constructView() {
        setOperationsStatusPickerValues();
        setCreationDatePickerValues();
        setExpirationDatePickerValues();
        setRangeAmountPickerValues();
        setCurrencyPickerValues();
        setBeneficiaryAccountPickerValues();
        setOperationsCreatorsPickerValues();
        setTransactionTypePickerValues();
        if (isCorporateGroup) {
            setCorporateGroupsPickerValues();
        } else {
            setSourceAccountPickerValues();
        }
    }

    /**
     * Copies every navigation argument into the fields. It must run before constructView, which
     * reads these fields. The creators taken from the arguments are replaced once the creators
     * response arrives.
     */
    private void getArguments(PendingOperationsFilterFragmentArgs args) {
        operationFilterInterface = args.getFilterInterface();
        operationsStatusList = args.getStatusToFilter();
        selectedOperationsStatus = args.getStatusIndex();
        showOperationsStatusPicker = args.getShowStatusPicker();
        filteredCreationFromDate = args.getOperationsCreationDateFromPicker();
        filteredCreationToDate = args.getOperationsCreationDateToPicker();
        filteredExpirationFromDate = args.getOperationsExpirationDateFromPicker();
        filteredExpirationToDate = args.getOperationsExpirationDateToPicker();
        filteredRangeFrom = args.getOperationsAmountFrom();
        filteredRangeTo = args.getOperationsAmountTo();
        filteredAmountCurrencyList = args.getSelectedOperationsAmountCurrency();
        filteredSourceAccountList = args.getSelectedOperationsAccountSource();
        filteredBeneficiaryAccount = args.getOperationsAccountsBeneficiary();
        operationsCreatorsList = args.getAllOperationCreators();
        filteredOperationsCreatorsList = args.getSelectedOperationsCreators();
        filteredCorporateGroupsEntriesList = args.getSelectedCorporateGroupsEntries();
        filteredTransactionTypeList = args.getSelectedOperationsTransactionTypePicker();
        minimumCreationAllowedDate = args.getMinimumCreationAllowedDate();
        maximumCreationAllowedDate = args.getMaximumCreationAllowedDate();
        minimumExpirationAllowedDate = args.getMinimumExpirationAllowedDate();
        maximumExpirationAllowedDate = args.getMaximumExpirationAllowedDate();
    }


    /**
     * Rebuilds each filtered field from the current picker state, and the apply handler calls it
     * before validating. Selected positions are indexes into the picker lists, so those lists must
     * still match the order the pickers display.
     */
    private void getDataFromPickers() {
        filteredStatusIds = new LinkedList<>();
        // When the status picker is hidden, every offered status id is used instead of the
        // selection.
        if (showOperationsStatusPicker) {
            loopSelectedStatusIds();
        } else {
            filteredStatusIds = getInitialStatusIds();
        }
        filteredCreationFromDate = operationsCreationDateFromPicker.getSelectedDate();
        filteredCreationToDate = operationsCreationDateToPicker.getSelectedDate();
        filteredExpirationFromDate = operationsExpirationDateFromPicker.getSelectedDate();
        filteredExpirationToDate = operationsExpirationDateToPicker.getSelectedDate();
        filteredRangeFrom = operationsAmountFrom.getText();
        filteredRangeTo = operationsAmountTo.getText();
        filteredAmountCurrencyList = new LinkedList<>();
        for (Integer i : operationsAmountCurrency.getSelectedPositions()) {
            filteredAmountCurrencyList.add(pickerAmountCurrencyList.get(i).description);
        }
        if (isCorporateGroup){
            // For corporate users, the groups are stored whole together with their selection
            // state, and filteredSourceAccountList keeps its value from the arguments.
            filteredCorporateGroupsEntriesList = operationsAccountsSource.getAllGroups();
        } else {
            filteredSourceAccountList = new LinkedList<>();
            for (Integer i : operationsAccountsSource.getSelectedPositions()) {
                filteredSourceAccountList.add(pickerSourceAccountList.get(i).description);
            }
        }
        filteredBeneficiaryAccount = operationsAccountsBeneficiary.getText();
        filteredOperationsCreatorsList = new LinkedList<>();
        for (Integer i : operationsCreatorPicker.getSelectedPositions()) {
            filteredOperationsCreatorsList.add(pickerOperatorCreatorList.get(i).description);
        }
        filteredTransactionTypeList = new LinkedList<>();
        for (Integer i : operationsTransactionTypePicker.getSelectedPositions()) {
            // Indexes the raw transaction type list rather than the picker list. This works
            // because the type picker is not sorted, so both lists share the same order.
            filteredTransactionTypeList.add(transactionTypeList.get(i));
        }

    }

    /**
     * Builds the result that goes to the callback. Each selected "name - number" label is turned
     * back into the bare display number it contains. For example, "Payroll - 1234" gives "1234".
     * In corporate mode the original account list is null, so the source list passed on is empty.
     */
    private FilteredValues getFilteredDataFromPickers() {
        List<String> aux = new ArrayList<>();
        if (filteredSourceAccountList != null && sourceAccountListOriginal != null) {
            for (String i : filteredSourceAccountList) {
                for (String j : sourceAccountListOriginal) {
                    if (i.contains(j)) {
                        aux.add(j);
                    }
                }
            }
        }
        // An empty status selection is widened to every offered status, so the caller never gets
        // an empty status filter.
        return new FilteredValues(filteredStatusIds != null && !filteredStatusIds.isEmpty() ? filteredStatusIds : getInitialStatusIds(),
                filteredCreationFromDate,
                filteredCreationToDate,
                filteredExpirationFromDate,
                filteredExpirationToDate,
                filteredRangeFrom,
                filteredRangeTo,
                filteredAmountCurrencyList,
                aux,
                filteredBeneficiaryAccount,
                operationsCreatorsList,
                filteredOperationsCreatorsList,
                filteredCorporateGroupsEntriesList,
                filteredTransactionTypeList);
    }

    /**
     * Collects the id of each status in operationsStatusList, in list order.
     */
    private List<Integer> getInitialStatusIds() {
        List<Integer> initialStatusIds = new LinkedList<>();
        for (CeleroConstants.PendingOperationsStatusFilterOperators operators :
                operationsStatusList) {
            initialStatusIds.add(operators.getValueId());
        }
        return initialStatusIds;
    }

    /**
     * Binds the views and then loads the arguments. Both steps have to happen before
     * constructView.
     */
    private void initViews() {
        operationsStatusPicker = rootView.findViewById(R.id.status_picker);
        operationsCreationDateFromPicker = rootView.findViewById(R.id.picker_creation_date_from);
        operationsCreationDateToPicker = rootView.findViewById(R.id.picker_creation_date_to);
        operationsExpirationDateFromPicker = rootView.findViewById(R.id.picker_expiration_date_from);
        operationsExpirationDateToPicker = rootView.findViewById(R.id.picker_expiration_date_to);
        operationsAmountFrom = rootView.findViewById(R.id.etv_amount_from);
        operationsAmountTo = rootView.findViewById(R.id.etv_amount_to);
        operationsAmountCurrency = rootView.findViewById(R.id.picker_amount_currency);
        operationsAccountsSource = rootView.findViewById(R.id.picker_accounts_source);
        operationsAccountsBeneficiary = rootView.findViewById(R.id.etv_beneficiary);
        operationsCreatorPicker = rootView.findViewById(R.id.operation_creator_picker);
        operationsTransactionTypePicker = rootView.findViewById(R.id.picker_accounts_transaction_type);
        applyFilterButton = rootView.findViewById(R.id.generic_filter_dialog_apply_bt);
        InputFilter[] FilterArray = new InputFilter[1];
        // Limits the beneficiary field to 26 characters.
        FilterArray[0] = new InputFilter.LengthFilter(26);
        operationsAccountsBeneficiary.setFilters(FilterArray);
        getArguments((PendingOperationsFilterFragmentArgs) pageArgs);
    }

    /**
     * A null selection counts as "select all". A selection whose size differs from the offered
     * list returns false, so an empty selection with statuses on offer checks nothing. Otherwise
     * every offered id must be present. For example, offered {1,2} with selected {2,1} gives true.
     */
    private boolean isAllInitialValuesSelected() {
        if (selectedOperationsStatus == null) {
            return true;
        }
        if (operationsStatusList.size() != selectedOperationsStatus.size()) {
            return false;
        }
        for (CeleroConstants.PendingOperationsStatusFilterOperators operators :
                operationsStatusList) {
            if (!selectedOperationsStatus.contains(operators.getValueId())) {
                return false;
            }
        }
        return true;
    }


    /**
     * Equal from and to dates are accepted, because only a to-date before the from-date fails. The
     * amount range is checked only when both fields are non-empty. Each failing range marks its
     * own fields and shows its own top error message, so several messages can appear together.
     */
    private Boolean isInputValid() {
        boolean isCreationDateValid = true;
        if (filteredCreationFromDate != null && filteredCreationToDate != null) {
            isCreationDateValid = !filteredCreationToDate.before(filteredCreationFromDate);
        }

        boolean isExpirationDateValid = true;
        if (filteredExpirationFromDate != null && filteredExpirationToDate != null) {
            isExpirationDateValid = !filteredExpirationToDate.before(filteredExpirationFromDate);
        }

        boolean isAmountValid = true;
        if (filteredRangeFrom != null && filteredRangeTo != null) {
            if (!filteredRangeFrom.isEmpty() && !filteredRangeTo.isEmpty()) {
                // A decimal comma is accepted. For example, "1,5" is parsed as 1.5. Text that
                // BigDecimal cannot parse, such as "1.000,5", is read as the filter request reads it.
                String rangeFrom = filteredRangeFrom.replace(",", ".");
                String rangeTo = filteredRangeTo.replace(",", ".");
                try {
                    BigDecimal from = new BigDecimal(rangeFrom);
                    BigDecimal to = new BigDecimal(rangeTo);
                    isAmountValid = from.compareTo(to) <= 0;
                } catch (NumberFormatException e) {
                    isAmountValid = MobileCurrencyUtils.convertAmountStringToAmountDouble(filteredRangeFrom, "")
                            <= MobileCurrencyUtils.convertAmountStringToAmountDouble(filteredRangeTo, "");
                }
            }
        }

        if (!isCreationDateValid) {
            operationsCreationDateFromPicker.showError();
            operationsCreationDateToPicker.showError();
            showDialogTopErrorMessage(getString(R.string.bulkOperation_dateRangeErrorMessage), null);
        }

        if (!isExpirationDateValid) {
            operationsExpirationDateFromPicker.showError();
            operationsExpirationDateToPicker.showError();
            showDialogTopErrorMessage(getString(R.string.bulkOperation_dateRangeErrorMessage), null);
        }

        if (!isAmountValid) {
            operationsAmountFrom.showErrorMessage();
            operationsAmountTo.showErrorMessage();
            showDialogTopErrorMessage(getString(R.string.general_valueRangeErrorMessage), null);
        }
        return isCreationDateValid && isExpirationDateValid && isAmountValid;
    }

    /**
     * Searches every status enum value, not only the offered ones. It stops at the first operator
     * whose description matches the picker entry at this position.
     */
    private void loopOperatorsWithStatusId(Integer selectedPosition) {
        for (CeleroConstants.PendingOperationsStatusFilterOperators operators :
                CeleroConstants.PendingOperationsStatusFilterOperators.values()) {
            if (compareOperatorsWithStatusIds(selectedPosition, operators)) {
                break;
            }
        }

    }

    private void loopSelectedStatusIds() {
        for (Integer selectedStatusIds : operationsStatusPicker.getSelectedPositions()) {
            loopOperatorsWithStatusId(selectedStatusIds);
        }
    }

    /**
     * All the requests share one BaseInput. Corporate-group users ask for groups, and other users
     * ask for current accounts. Each one answers through its success callback.
     */
    private void requestFiltersData() {
        BaseInput baseInput = new BaseInput(COMPONENT_TAG, null);
        getOperationsCreators(baseInput);
        getTransactionTypes(baseInput);
        if (isCorporateGroup) {
            getCorporateGroups(baseInput);
        } else {
            currentAccountsListPresenter.getCurrentAccounts(baseInput);
        }
    }


    private void setBeneficiaryAccountPickerValues() {
        if (filteredBeneficiaryAccount != null) {
            operationsAccountsBeneficiary.setText(filteredBeneficiaryAccount);
        }
    }

    /**
     * Drops repeated groups, using CorporateGroups equality and keeping the first one seen. Within
     * each group, account ids are de-duplicated in first-seen order. If groups were passed in from
     * an earlier filter, they replace the freshly built list entirely, so the earlier check state
     * comes back unchanged. The method returns without touching the picker while the groups
     * response is missing.
     */
    private void setCorporateGroupsPickerValues() {
        pickerCorporateGroupsList = new ArrayList<>();
        if (CollectionUtils.isEmpty(corporateGroupsList)) {
            return;
        }
        List<CorporateGroups> corporateGroupsListAux = new ArrayList<>();
        for (CorporateGroups s : corporateGroupsList) {
            // The isEmpty check is redundant with contains, because an empty list never contains
            // anything.
            if (corporateGroupsListAux.isEmpty() || !corporateGroupsListAux.contains(s)) {
                corporateGroupsListAux.add(s);
            }
        }
        for (CorporateGroups corporateGroups : corporateGroupsListAux) {
            ArrayList<SelectionItem> selectionItems =new ArrayList<>();
            for (CustomerProduct customerProduct : corporateGroups.getLstAccounts()) {
                selectionItems.add(new SelectionItem(customerProduct.getId()));
            }
            ArrayList<SelectionItem> aux = new ArrayList<>(new LinkedHashSet<>(selectionItems));
            pickerCorporateGroupsList.add(new SelectionGroup(corporateGroups.getName(),aux));
        }



        if (CollectionUtils.isNotEmpty(filteredCorporateGroupsEntriesList)) {
            pickerCorporateGroupsList = new ArrayList<>(filteredCorporateGroupsEntriesList);
        }

        if (CollectionUtils.isNotEmpty(pickerCorporateGroupsList)) {
            operationsAccountsSource.setListGroupItems(pickerCorporateGroupsList);
            operationsAccountsSource.setFragmentManager(getChildFragmentManager());
            operationsAccountsSource.refreshUI();
        } else {
            operationsAccountsSource.disable();
        }
    }

    /**
     * When no to-date was given, the creation to-date defaults to today, and the from-date is left
     * unset. The expiration pickers get no such default.
     */
    private void setCreationDatePickerValues() {
        Date today = new Date();
        if (minimumCreationAllowedDate != null) {
            operationsCreationDateFromPicker.setMinDate(minimumCreationAllowedDate);
            operationsCreationDateToPicker.setMinDate(minimumCreationAllowedDate);
        }
        if (maximumCreationAllowedDate != null) {
            operationsCreationDateFromPicker.setMaxDate(maximumCreationAllowedDate);
            operationsCreationDateToPicker.setMaxDate(maximumCreationAllowedDate);
        }
        if (filteredCreationFromDate != null) {
            operationsCreationDateFromPicker.setSelectedDate(filteredCreationFromDate);
        }
        if (filteredCreationToDate != null) {
            operationsCreationDateToPicker.setSelectedDate(filteredCreationToDate);
        } else {
            operationsCreationDateToPicker.setSelectedDate(today);
        }
        operationsCreationDateFromPicker.refreshUI();
        operationsCreationDateToPicker.refreshUI();
    }

    /**
     * The check rule, which the other pickers share, works like this: a non-empty earlier
     * selection checks only the entries it contains, a null earlier selection checks everything,
     * and an empty one checks nothing. For example, with currencies [CAD, USD], a filter [USD]
     * checks USD only.
     */
    private void setCurrencyPickerValues() {
        pickerAmountCurrencyList = new ArrayList<>();
        // Returns early, leaving the picker as it was, until a currency list has been built from
        // the accounts or groups response.
        if (CollectionUtils.isEmpty(amountCurrencyList))
            return;
        for (String currency : amountCurrencyList) {
            SelectionItem amountCurrencyItem = new SelectionItem(currency);
            amountCurrencyItem.isChecked = CollectionUtils.isNotEmpty(filteredAmountCurrencyList) ? filteredAmountCurrencyList.contains(currency) : filteredAmountCurrencyList == null;
            pickerAmountCurrencyList.add(amountCurrencyItem);
        }

        if (CollectionUtils.isNotEmpty(pickerAmountCurrencyList)) {
            operationsAmountCurrency.setListItems(pickerAmountCurrencyList);
            operationsAmountCurrency.setFragmentManager(getChildFragmentManager());
            operationsAmountCurrency.refreshUI();
        } else {
            operationsAmountCurrency.disable();
        }
    }

    private void setExpirationDatePickerValues() {
        if (minimumExpirationAllowedDate != null) {
            operationsExpirationDateFromPicker.setMinDate(minimumExpirationAllowedDate);
            operationsExpirationDateToPicker.setMinDate(minimumExpirationAllowedDate);
        }
        if (maximumExpirationAllowedDate != null) {
            operationsExpirationDateFromPicker.setMaxDate(maximumExpirationAllowedDate);
            operationsExpirationDateToPicker.setMaxDate(maximumExpirationAllowedDate);
        }

        if (filteredExpirationFromDate != null) {
            operationsExpirationDateFromPicker.setSelectedDate(filteredExpirationFromDate);
        }
        if (filteredExpirationToDate != null) {
            operationsExpirationDateToPicker.setSelectedDate(filteredExpirationToDate);
        }
        operationsExpirationDateFromPicker.refreshUI();
        operationsExpirationDateToPicker.refreshUI();
    }

    /**
     * If validation fails, the dialog stays open with its error markers shown. The callback fires
     * and the dialog closes only when all ranges are valid.
     */
    private void setListeners() {
        applyFilterButton.setOnClickListener(v -> {
            getDataFromPickers();
            if (isInputValid()) {
                operationFilterInterface.onSearchConfirmClicked(getFilteredDataFromPickers());
                closeBaseDialog();
            }
        });
    }

    /**
     * Creators are shown by alias, sorted case-insensitively. The picker is disabled when no
     * creator with an alias is known.
     */
    private void setOperationsCreatorsPickerValues() {
        pickerOperatorCreatorList = new ArrayList<>();
        ArrayList<SelectionItem> aux = new ArrayList<>();
        if (CollectionUtils.isNotEmpty(operationsCreatorsList)) {
            for (OperationCreator operationCreator : operationsCreatorsList) {
                SelectionItem item = new SelectionItem(operationCreator.getAliasValue());
                item.isChecked = CollectionUtils.isNotEmpty(filteredOperationsCreatorsList) ? filteredOperationsCreatorsList.contains(operationCreator.getAliasValue()) : filteredOperationsCreatorsList == null;
                aux.add(item);
            }
        }
        if (CollectionUtils.isNotEmpty(aux)) {
            pickerOperatorCreatorList.addAll(sortList(aux));
            operationsCreatorPicker.setListItems(pickerOperatorCreatorList);
            operationsCreatorPicker.setFragmentManager(getChildFragmentManager());
            operationsCreatorPicker.refreshUI();
        } else {
            operationsCreatorPicker.disable();
        }
    }

    /**
     * Status items are sorted by description. That is why compareOperatorsWithStatusIds matches by
     * description and not by index. With a non-empty earlier selection, only the matching ids are
     * checked. Otherwise isAllInitialValuesSelected decides for every item at once.
     */
    private void setOperationsStatusPickerValues() {
        if (showOperationsStatusPicker) {
            operationsStatusPicker.setVisibility(View.VISIBLE);
            pickerOperationsStatusList = new ArrayList<>();
            ArrayList<SelectionItem> aux = new ArrayList<>();
            boolean shouldSelectAll = isAllInitialValuesSelected();
            for (CeleroConstants.PendingOperationsStatusFilterOperators operators :
                    operationsStatusList) {
                SelectionItem item = new SelectionItem(operators.getDescription(getContext()));
                if (selectedOperationsStatus == null || selectedOperationsStatus.isEmpty()) {
                    item.isChecked = shouldSelectAll;
                } else {
                    for (Integer statusId :
                            selectedOperationsStatus) {
                        if (statusId.intValue() == operators.getValueId()) {
                            item.isChecked = true;
                        }
                    }
                }
                aux.add(item);
            }

            if (CollectionUtils.isNotEmpty(aux)) {
                pickerOperationsStatusList.addAll(sortList(aux));
            }
            operationsStatusPicker.setListItems(pickerOperationsStatusList);
            operationsStatusPicker.setFragmentManager(getChildFragmentManager());
            operationsStatusPicker.refreshUI();
        } else {
            operationsStatusPicker.setVisibility(View.GONE);
        }

    }

    private void setRangeAmountPickerValues() {
        if (filteredRangeFrom != null) {
            operationsAmountFrom.setText(filteredRangeFrom);
        }
        if (filteredRangeTo != null) {
            operationsAmountTo.setText(filteredRangeTo);
        }
    }

    /**
     * An item is checked when its "name - number" label contains any earlier filter entry. For
     * example, "Payroll - 1234" is checked when the filter holds "1234".
     */
    private void setSourceAccountPickerValues() {
        pickerSourceAccountList = new ArrayList<>();
        if (CollectionUtils.isEmpty(sourceAccountList)) {

            return;
        }
        for (String accountsSource : sourceAccountList) {
            SelectionItem operatorItem = new SelectionItem(accountsSource);
            operatorItem.isChecked = CollectionUtils.isNotEmpty(filteredSourceAccountList) ? sourceAccountContains(accountsSource) : filteredSourceAccountList == null;
            pickerSourceAccountList.add(operatorItem);
        }
        if (CollectionUtils.isNotEmpty(pickerSourceAccountList)) {
            operationsAccountsSource.setListItems(pickerSourceAccountList);
            operationsAccountsSource.setFragmentManager(getChildFragmentManager());
            operationsAccountsSource.refreshUI();
        } else {

            operationsAccountsSource.disable();
        }
    }

    /**
     * Types are kept in response order so that selected positions line up with
     * transactionTypeList. A type is checked according to TransactionType equality with the
     * earlier selection.
     */
    private void setTransactionTypePickerValues() {
        pickerTransactionTypesList = new ArrayList<>();
        if (CollectionUtils.isNotEmpty(transactionTypeList)) {
            for (TransactionType transactionType : transactionTypeList) {
                SelectionItem item = new SelectionItem(transactionType.getName());
                item.isChecked = CollectionUtils.isNotEmpty(filteredTransactionTypeList) ? filteredTransactionTypeList.contains(transactionType) : filteredTransactionTypeList == null;
                pickerTransactionTypesList.add(item);
            }

        }
        if (CollectionUtils.isNotEmpty(pickerTransactionTypesList)) {
            operationsTransactionTypePicker.setListItems(pickerTransactionTypesList);
            operationsTransactionTypePicker.setFragmentManager(getChildFragmentManager());
            operationsTransactionTypePicker.refreshUI();
        } else {

            operationsTransactionTypePicker.disable();
        }
    }

    /**
     * Sorts the labels case-insensitively, then refills the given list by matching each sorted
     * label back to its item. The same list object is changed in place and returned. For example,
     * [beta, Alpha, gamma] becomes [Alpha, beta, gamma].
     */
    private ArrayList<SelectionItem> sortList(ArrayList<SelectionItem> arraySelectionItem) {

        ArrayList<String> strArray = new ArrayList<>();
        for (int i = 0; i < arraySelectionItem.size(); i++) {
            strArray.add(arraySelectionItem.get(i).textToShow);
        }
        Collections.sort(strArray, String.CASE_INSENSITIVE_ORDER);
        ArrayList<SelectionItem> auxArray = new ArrayList<>();
        auxArray.addAll(arraySelectionItem);
        arraySelectionItem.clear();
        for (int i = 0; i < strArray.size(); i++) {
            for (int j = 0; j < auxArray.size(); j++) {
                if (strArray.get(i).equals(auxArray.get(j).textToShow)) {
                    arraySelectionItem.add(auxArray.get(j));
                }
            }
        }
        return arraySelectionItem;
    }

    /**
     * This is a substring match against every entry in filteredSourceAccountList. It expects that
     * list to be non-null, which the caller makes sure of before calling.
     */
    private Boolean sourceAccountContains(String accountsSource) {
        for (String s : filteredSourceAccountList) {
            if (accountsSource.contains(s)) {
                return true;
            }
        }
        return false;
    }


    public void getCorporateGroups(BaseInput baseInput) {
        operationsFilterPresenter.getCorporateGroups(baseInput);
    }

    public void getOperationsCreators(BaseInput baseInput) {
        operationsFilterPresenter.getOperationsCreators(baseInput);
    }

    public void getTransactionTypes(BaseInput baseInput) {
        // The component tag is passed both on its own and inside the BaseInput.
        bulkOperationFilterPresenter.getBulkOperationTransactionType(COMPONENT_TAG, baseInput);
    }

    @Override
    public void hideLoading() {
        rootView.hideLoadingView();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The steps after inflation run in this order because initViews loads the arguments,
        // constructView reads them, and the requests started last then fill the pickers
        // asynchronously.
        rootView = (SuperRelativeLayout) inflater.inflate(R.layout.fragment_pending_operations_filter, container, false);

        applicationPage.getToolbarPageConfigs().setCustomTitle(getString(R.string.filter_generic_title));
        updateToolbarMenuForExistingFragment();

        // This choice decides, for the whole life of the view, whether groups or flat accounts
        // fill the source picker and the currency list.
        isCorporateGroup = CorporateGroupsPresenter.isCorporateGroupUser();
        initViews();
        constructView();
        setListeners();
        requestFiltersData();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Hides any loading overlay that is still showing when the view goes away.
        hideLoading();
    }

    /**
     * A failure leaves the type picker as constructView left it.
     */
    @Override
    public void onGetBulkOperationTransactionTypeFailed(int requestId, String errorMessage, ErrorObj errorObj) {

    }

    @Override
    public void onGetBulkOperationTransactionTypeSuccess(int requestId, ResponseObjectResult<ResponseTransactionTypes.ResponseTransactionTypesResult> responseTransactionTypesResultResponseObjectResult) {
        // The list is reset first. The picker is rebuilt only when the response has at least one
        // type.
        transactionTypeList = new ArrayList<>();
        if (responseTransactionTypesResultResponseObjectResult != null && !responseTransactionTypesResultResponseObjectResult.getResult().getTransactionTypes().isEmpty()) {
            transactionTypeList = responseTransactionTypesResultResponseObjectResult.getResult().getTransactionTypes();
            setTransactionTypePickerValues();
        }
    }

    @Override
    public void onGetCorporateGroupsFailed(String message, ErrorObj errorObj) {

    }

    @Override
    public void onGetCorporateGroupsSuccess(GetCorporateGroupsOutput getCorporateGroupsOutput) {
        // Currencies are gathered from every account in every group and de-duplicated in
        // first-seen order. This list, together with the group picker, is rebuilt only when at
        // least one group came back.
        amountCurrencyList = new ArrayList<>();
        if (CollectionUtils.isNotEmpty(getCorporateGroupsOutput.getCorporateGroupsList())) {
            corporateGroupsList = getCorporateGroupsOutput.getCorporateGroupsList();
            for (CorporateGroups corporateGroups : corporateGroupsList) {
                for (CustomerProduct customerProduct : corporateGroups.getLstAccounts()) {
                    amountCurrencyList.add(customerProduct.getCurrency());
                }
            }
            amountCurrencyList = new ArrayList<>(new LinkedHashSet<>(amountCurrencyList));
            setCorporateGroupsPickerValues();
            setCurrencyPickerValues();
        }
    }

    @Override
    public void onGetCurrentAccountsFailed(String message, ErrorObj errorObj) {

    }

    @Override
    public void onGetCurrentAccountsSuccess(ResponseGenericAccounts responseCurrentAccountList) {
        // Each account adds a label, a bare display number and a currency, and each of the three
        // lists is then de-duplicated separately. Because of that, the labels and numbers may no
        // longer line up index by index, and they are matched by substring instead.
        sourceAccountList = new ArrayList<>();
        amountCurrencyList = new ArrayList<>();
        sourceAccountListOriginal = new ArrayList<>();
        if (CollectionUtils.isNotEmpty(responseCurrentAccountList.getResult().getGenericAccount())) {
            for (GenericAccount account : responseCurrentAccountList.getResult().getGenericAccount()) {
                sourceAccountList.add(account.getAccountName() + " - " + account.getDisplayAccountNumber());
                sourceAccountListOriginal.add(account.getDisplayAccountNumber());
                amountCurrencyList.add(account.getCurrency());
            }
            sourceAccountList = new ArrayList<>(new LinkedHashSet<>(sourceAccountList));
            amountCurrencyList = new ArrayList<>(new LinkedHashSet<>(amountCurrencyList));
            sourceAccountListOriginal = new ArrayList<>(new LinkedHashSet<>(sourceAccountListOriginal));
            setSourceAccountPickerValues();
            setCurrencyPickerValues();
        }
    }

    @Override
    public void onGetOperationsCreatorsFailed(String message, ErrorObj errorObj) {

    }

    @Override
    public void onGetOperationsCreatorsSuccess(GetOperationsCreatorsOutput getOperationsCreatorsOutput) {
        // Creators without an alias are dropped, because the picker shows and matches them by
        // alias. The picker is rebuilt even when the list ends up empty, and in that case it is
        // disabled.
        operationsCreatorsList = new ArrayList<>();
        if (CollectionUtils.isNotEmpty(getOperationsCreatorsOutput.getOperationCreatorList())) {
            for (OperationCreator creator : getOperationsCreatorsOutput.getOperationCreatorList()) {
                if (creator.getAliasValue() != null) {
                    operationsCreatorsList.add(creator);
                }
            }
        }
        setOperationsCreatorsPickerValues();
    }

    @Override
    public void showLoading() {
        rootView.showLoadingView();
    }


    /**
     * Holds the criteria handed to BulkOperationFilterInterface. It is Serializable, so it can
     * travel with the other serializable arguments.
     */
    public static class FilteredValues implements Serializable {
        private List<Integer> filteredOperationsStatusIds;
        private Date filteredFromCreationDate;
        private Date filteredToCreationDate;
        private Date filteredFromExpirationDate;
        private Date filteredToExpirationDate;
        private String filteredRangeFrom;
        private String filteredRangeTo;
        private List<String> filteredCurrency;
        private List<String> filteredSource;
        private String filteredBeneficiary;
        private List<OperationCreator> allOperatorCreators;
        private List<String> filteredOperatorCreators;
        private List<SelectionGroup> filteredCorporateGroups;
        private List<TransactionType> filteredTransactionType;

        /**
         * This short form sets only the status ids and the dates. Every other field stays null.
         */
        public FilteredValues(List<Integer> filteredOperationsStatusIds,
                       Date filteredFromCreationDate,
                       Date filteredToCreationDate,
                       Date filteredFromExpirationDate,
                       Date filteredToExpirationDate) {
            this.filteredOperationsStatusIds = filteredOperationsStatusIds;
            this.filteredFromCreationDate = filteredFromCreationDate;
            this.filteredToCreationDate = filteredToCreationDate;
            this.filteredFromExpirationDate = filteredFromExpirationDate;
            this.filteredToExpirationDate = filteredToExpirationDate;
        }

        public FilteredValues(List<Integer> filteredOperationsStatusIds,
                       Date filteredFromCreationDate,
                       Date filteredToCreationDate,
                       Date filteredFromExpirationDate,
                       Date filteredToExpirationDate,
                       String filteredRangeFrom,
                       String filteredRangeTo,
                       List<String> filteredCurrency,
                       List<String> filteredSource,
                       String filteredBeneficiary,
                       List<OperationCreator> allOperatorCreators,
                       List<String> filteredOperatorCreators,
                       List<SelectionGroup> filteredCorporateGroups,
                       List<TransactionType> filteredTransactionType) {
            this.filteredOperationsStatusIds = filteredOperationsStatusIds;
            this.filteredFromCreationDate = filteredFromCreationDate;
            this.filteredToCreationDate = filteredToCreationDate;
            this.filteredFromExpirationDate = filteredFromExpirationDate;
            this.filteredToExpirationDate = filteredToExpirationDate;
            this.filteredRangeFrom = filteredRangeFrom;
            this.filteredRangeTo = filteredRangeTo;
            this.filteredCurrency = filteredCurrency;
            this.filteredSource = filteredSource;
            this.filteredBeneficiary = filteredBeneficiary;
            this.allOperatorCreators = allOperatorCreators;
            this.filteredOperatorCreators = filteredOperatorCreators;
            this.filteredCorporateGroups = filteredCorporateGroups;
            this.filteredTransactionType = filteredTransactionType;
        }

        public List<OperationCreator> getAllOperatorCreators() {
            return allOperatorCreators;
        }

        public String getFilteredBeneficiary() {
            return filteredBeneficiary;
        }

        public List<SelectionGroup> getFilteredCorporateGroups() {
            return filteredCorporateGroups;
        }

        public List<String> getFilteredCurrency() {
            return filteredCurrency;
        }

        public Date getFilteredFromCreationDate() {
            return filteredFromCreationDate;
        }

        public Date getFilteredFromExpirationDate() {
            return filteredFromExpirationDate;
        }

        public List<Integer> getFilteredOperationsStatusIds() {
            return filteredOperationsStatusIds;
        }

        public List<String> getFilteredOperatorCreators() {
            return filteredOperatorCreators;
        }

        public String getFilteredRangeFrom() {
            return filteredRangeFrom;
        }

        public String getFilteredRangeTo() {
            return filteredRangeTo;
        }

        public List<String> getFilteredSource() {
            return filteredSource;
        }

        public Date getFilteredToCreationDate() {
            return filteredToCreationDate;
        }

        public Date getFilteredToExpirationDate() {
            return filteredToExpirationDate;
        }

        public List<TransactionType> getFilteredTransactionType() {
            return filteredTransactionType;
        }

        public void setAllOperatorCreators(List<OperationCreator> allOperatorCreators) {
            this.allOperatorCreators = allOperatorCreators;
        }

        public void setFilteredBeneficiary(String filteredBeneficiary) {
            this.filteredBeneficiary = filteredBeneficiary;
        }

        public void setFilteredCorporateGroups(List<SelectionGroup> filteredCorporateGroups) {
            this.filteredCorporateGroups = filteredCorporateGroups;
        }

        public void setFilteredCurrency(List<String> filteredCurrency) {
            this.filteredCurrency = filteredCurrency;
        }

        public void setFilteredFromCreationDate(Date filteredFromCreationDate) {
            this.filteredFromCreationDate = filteredFromCreationDate;
        }

        public void setFilteredFromExpirationDate(Date filteredFromExpirationDate) {
            this.filteredFromExpirationDate = filteredFromExpirationDate;
        }

        public void setFilteredOperationsStatusIds(List<Integer> filteredOperationsStatusIds) {
            this.filteredOperationsStatusIds = filteredOperationsStatusIds;
        }

        public void setFilteredOperatorCreators(List<String> filteredOperatorCreators) {
            this.filteredOperatorCreators = filteredOperatorCreators;
        }

        public void setFilteredRangeFrom(String filteredRangeFrom) {
            this.filteredRangeFrom = filteredRangeFrom;
        }

        public void setFilteredRangeTo(String filteredRangeTo) {
            this.filteredRangeTo = filteredRangeTo;
        }

        public void setFilteredSource(List<String> filteredSource) {
            this.filteredSource = filteredSource;
        }

        public void setFilteredToCreationDate(Date filteredToCreationDate) {
            this.filteredToCreationDate = filteredToCreationDate;
        }

        public void setFilteredToExpirationDate(Date filteredToExpirationDate) {
            this.filteredToExpirationDate = filteredToExpirationDate;
        }

        public void setFilteredTransactionType(List<TransactionType> filteredTransactionType) {
            this.filteredTransactionType = filteredTransactionType;
        }
    }

    /**
     * Receives the confirmed filter. It is Serializable because it is passed in through the
     * fragment's arguments.
     */
    public interface BulkOperationFilterInterface extends Serializable {
        void onSearchConfirmClicked(FilteredValues filteredValues);
    }


}
