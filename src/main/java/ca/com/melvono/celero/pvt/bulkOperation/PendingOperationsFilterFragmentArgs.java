/*
 * Holds the state of the pending-operations filter screen in one Serializable object. It carries a
 * callback reference and the current selections for status, creation and expiration date ranges,
 * amount range and currencies, source and beneficiary accounts, creators, groups and transaction
 * types, plus allowed date bounds. The full constructor fills every field at once, and each field
 * then has a plain getter and setter, so the object is filled, handed over, read and possibly
 * updated in place. No value is checked, copied or defaulted, so nulls and empty lists pass
 * through exactly as given.
 */
package ca.com.melvono.celero.pvt.bulkOperation;

import android.obledor.com.uicomponents.pickerView.adapters.SelectionGroup;

import ca.com.melvono.celero.utils.CeleroConstants;

import com.obledor.android.core.model.network.objects.operations.OperationCreator;
import com.obledor.android.core.model.network.objects.operations.TransactionType;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * Because the class implements Serializable, every referenced object, including the filter
 * callback, the lists and their elements, must itself be serializable when written, or writing
 * fails with NotSerializableException. With no serialVersionUID declared, the runtime derives one
 * from the class structure, so adding, removing or retyping a field changes it.
 */
public class PendingOperationsFilterFragmentArgs implements Serializable {
    /**
     * Stored as given and included in serialization and toString like every other field.
     */
    private PendingOperationsFilterFragment.BulkOperationFilterInterface filterInterface;

    // Status filter
    private List<CeleroConstants.PendingOperationsStatusFilterOperators> statusToFilter;
    /**
     * Integers kept next to statusToFilter; nothing here ties the two lists together, so any match
     * of size or order is up to the callers that set them.
     */
    private List<Integer> statusIndex;
    /**
     * Boxed Boolean, so it may be null, and unboxing a null value into a boolean throws
     * NullPointerException.
     */
    private Boolean showStatusPicker;

    // Creation date filter
    private Date operationsCreationDateFromPicker;
    /**
     * Dates are mutable and stored by reference, so changing a Date after passing it in also
     * changes the value held here.
     */
    private Date operationsCreationDateToPicker;

    // Expiration date filter
    private Date operationsExpirationDateFromPicker;
    /**
     * Nothing here requires a from date to precede its to date or to fall inside the allowed
     * bounds declared below.
     */
    private Date operationsExpirationDateToPicker;

    // Amount filter
    private String operationsAmountFrom;
    /**
     * Amount bounds stay as text and no number parsing happens here; an empty string and null are
     * both kept as given and print differently in toString.
     */
    private String operationsAmountTo;
    private List<String> selectedOperationsAmountCurrency;// Currency filter

    // Account filter
    private List<String> selectedOperationsAccountSource;
    /**
     * The beneficiary is a single string while the source accounts are a list, so only one
     * beneficiary value can be held.
     */
    private String operationsAccountsBeneficiary;

    // Operations creator filter
    private List<OperationCreator> allOperationCreators;
    /**
     * Selected creators are strings while allOperationCreators holds OperationCreator objects; the
     * class does not check that each selected string matches an entry.
     */
    private List<String> selectedOperationsCreators;
    // Groups filter
    private List<SelectionGroup> selectedCorporateGroupsEntries;

    // Operation types filter
    private List<TransactionType> selectedOperationsTransactionTypePicker;

    // Date constraint
    private Date minimumCreationAllowedDate;
    /**
     * The four allowed-date fields are independent values, and the class does not check that a
     * minimum comes before its maximum.
     */
    private Date maximumCreationAllowedDate;
    private Date minimumExpirationAllowedDate;
    private Date maximumExpirationAllowedDate;

    /**
     * Arguments are taken in the order the fields are declared. There are eight Date parameters
     * and several String and List<String> ones in a row, so swapping two of the same type compiles
     * and silently stores values in the wrong fields. Check the order at every call when fields
     * are added or moved.
     */
    public PendingOperationsFilterFragmentArgs(PendingOperationsFilterFragment.BulkOperationFilterInterface filterInterface, List<CeleroConstants.PendingOperationsStatusFilterOperators> statusToFilter, List<Integer> statusIndex, Boolean showStatusPicker, Date operationsCreationDateFromPicker, Date operationsCreationDateToPicker, Date operationsExpirationDateFromPicker, Date operationsExpirationDateToPicker, String operationsAmountFrom, String operationsAmountTo, List<String> selectedOperationsAmountCurrency, List<String> selectedOperationsAccountSource, String operationsAccountsBeneficiary, List<OperationCreator> allOperationCreators, List<String> selectedOperationsCreators, List<SelectionGroup> selectedCorporateGroupsEntries, List<TransactionType> selectedOperationsTransactionTypePicker, Date minimumCreationAllowedDate, Date maximumCreationAllowedDate, Date minimumExpirationAllowedDate, Date maximumExpirationAllowedDate) {
        // Each argument is assigned directly, so a list passed in is shared with the caller and
        // later changes on either side are seen by both.
        this.filterInterface = filterInterface;
        this.statusToFilter = statusToFilter;
        this.statusIndex = statusIndex;
        this.showStatusPicker = showStatusPicker;
        this.operationsCreationDateFromPicker = operationsCreationDateFromPicker;
        this.operationsCreationDateToPicker = operationsCreationDateToPicker;
        this.operationsExpirationDateFromPicker = operationsExpirationDateFromPicker;
        this.operationsExpirationDateToPicker = operationsExpirationDateToPicker;
        this.operationsAmountFrom = operationsAmountFrom;
        this.operationsAmountTo = operationsAmountTo;
        this.selectedOperationsAmountCurrency = selectedOperationsAmountCurrency;
        this.selectedOperationsAccountSource = selectedOperationsAccountSource;
        this.operationsAccountsBeneficiary = operationsAccountsBeneficiary;
        this.allOperationCreators = allOperationCreators;
        this.selectedOperationsCreators = selectedOperationsCreators;
        this.selectedCorporateGroupsEntries = selectedCorporateGroupsEntries;
        this.selectedOperationsTransactionTypePicker = selectedOperationsTransactionTypePicker;
        this.minimumCreationAllowedDate = minimumCreationAllowedDate;
        this.maximumCreationAllowedDate = maximumCreationAllowedDate;
        this.minimumExpirationAllowedDate = minimumExpirationAllowedDate;
        this.maximumExpirationAllowedDate = maximumExpirationAllowedDate;
    }

    /**
     * Getters return the stored references, so a caller that modifies a returned list or Date also
     * changes this object's state.
     */
    public List<OperationCreator> getAllOperationCreators() {
        return allOperationCreators;
    }

    public PendingOperationsFilterFragment.BulkOperationFilterInterface getFilterInterface() {
        return filterInterface;
    }

    public Date getMaximumCreationAllowedDate() {
        return maximumCreationAllowedDate;
    }

    public Date getMaximumExpirationAllowedDate() {
        return maximumExpirationAllowedDate;
    }

    public Date getMinimumCreationAllowedDate() {
        return minimumCreationAllowedDate;
    }

    public Date getMinimumExpirationAllowedDate() {
        return minimumExpirationAllowedDate;
    }

    public String getOperationsAccountsBeneficiary() {
        return operationsAccountsBeneficiary;
    }

    public String getOperationsAmountFrom() {
        return operationsAmountFrom;
    }

    public String getOperationsAmountTo() {
        return operationsAmountTo;
    }

    public Date getOperationsCreationDateFromPicker() {
        return operationsCreationDateFromPicker;
    }

    public Date getOperationsCreationDateToPicker() {
        return operationsCreationDateToPicker;
    }

    public Date getOperationsExpirationDateFromPicker() {
        return operationsExpirationDateFromPicker;
    }

    public Date getOperationsExpirationDateToPicker() {
        return operationsExpirationDateToPicker;
    }

    public List<SelectionGroup> getSelectedCorporateGroupsEntries() {
        return selectedCorporateGroupsEntries;
    }

    public List<String> getSelectedOperationsAccountSource() {
        return selectedOperationsAccountSource;
    }

    public List<String> getSelectedOperationsAmountCurrency() {
        return selectedOperationsAmountCurrency;
    }

    public List<String> getSelectedOperationsCreators() {
        return selectedOperationsCreators;
    }

    public List<TransactionType> getSelectedOperationsTransactionTypePicker() {
        return selectedOperationsTransactionTypePicker;
    }

    /**
     * Returns null when null was stored, so unbox with care.
     */
    public Boolean getShowStatusPicker() {
        return showStatusPicker;
    }

    public List<Integer> getStatusIndex() {
        return statusIndex;
    }

    public List<CeleroConstants.PendingOperationsStatusFilterOperators> getStatusToFilter() {
        return statusToFilter;
    }

    /**
     * Setters replace a field with no check, so any field can be set to null or changed after
     * construction.
     */
    public void setAllOperationCreators(List<OperationCreator> allOperationCreators) {
        this.allOperationCreators = allOperationCreators;
    }

    public void setFilterInterface(PendingOperationsFilterFragment.BulkOperationFilterInterface filterInterface) {
        this.filterInterface = filterInterface;
    }

    public void setMaximumCreationAllowedDate(Date maximumCreationAllowedDate) {
        this.maximumCreationAllowedDate = maximumCreationAllowedDate;
    }

    public void setMaximumExpirationAllowedDate(Date maximumExpirationAllowedDate) {
        this.maximumExpirationAllowedDate = maximumExpirationAllowedDate;
    }

    public void setMinimumCreationAllowedDate(Date minimumCreationAllowedDate) {
        this.minimumCreationAllowedDate = minimumCreationAllowedDate;
    }

    public void setMinimumExpirationAllowedDate(Date minimumExpirationAllowedDate) {
        this.minimumExpirationAllowedDate = minimumExpirationAllowedDate;
    }

    public void setOperationsAccountsBeneficiary(String operationsAccountsBeneficiary) {
        this.operationsAccountsBeneficiary = operationsAccountsBeneficiary;
    }

    public void setOperationsAmountFrom(String operationsAmountFrom) {
        this.operationsAmountFrom = operationsAmountFrom;
    }

    public void setOperationsAmountTo(String operationsAmountTo) {
        this.operationsAmountTo = operationsAmountTo;
    }

    public void setOperationsCreationDateFromPicker(Date operationsCreationDateFromPicker) {
        this.operationsCreationDateFromPicker = operationsCreationDateFromPicker;
    }

    public void setOperationsCreationDateToPicker(Date operationsCreationDateToPicker) {
        this.operationsCreationDateToPicker = operationsCreationDateToPicker;
    }

    public void setOperationsExpirationDateFromPicker(Date operationsExpirationDateFromPicker) {
        this.operationsExpirationDateFromPicker = operationsExpirationDateFromPicker;
    }

    public void setOperationsExpirationDateToPicker(Date operationsExpirationDateToPicker) {
        this.operationsExpirationDateToPicker = operationsExpirationDateToPicker;
    }

    public void setSelectedCorporateGroupsEntries(List<SelectionGroup> selectedCorporateGroupsEntries) {
        this.selectedCorporateGroupsEntries = selectedCorporateGroupsEntries;
    }

    public void setSelectedOperationsAccountSource(List<String> selectedOperationsAccountSource) {
        this.selectedOperationsAccountSource = selectedOperationsAccountSource;
    }

    public void setSelectedOperationsAmountCurrency(List<String> selectedOperationsAmountCurrency) {
        this.selectedOperationsAmountCurrency = selectedOperationsAmountCurrency;
    }

    public void setSelectedOperationsCreators(List<String> selectedOperationsCreators) {
        this.selectedOperationsCreators = selectedOperationsCreators;
    }

    public void setSelectedOperationsTransactionTypePicker(List<TransactionType> selectedOperationsTransactionTypePicker) {
        this.selectedOperationsTransactionTypePicker = selectedOperationsTransactionTypePicker;
    }

    public void setShowStatusPicker(Boolean showStatusPicker) {
        this.showStatusPicker = showStatusPicker;
    }

    public void setStatusIndex(List<Integer> statusIndex) {
        this.statusIndex = statusIndex;
    }

    public void setStatusToFilter(List<CeleroConstants.PendingOperationsStatusFilterOperators> statusToFilter) {
        this.statusToFilter = statusToFilter;
    }

    @Override
    public String toString() {
        // The printed label is BulkOperationFilterFragmentArgs rather than the class name, so log
        // searches need that label. String fields are wrapped in single quotes: an empty amount
        // prints as operationsAmountFrom='' while a null one prints as
        // operationsAmountFrom='null'. Dates and lists use their own toString, and the callback
        // prints whatever its toString returns.
        return "BulkOperationFilterFragmentArgs{" +
                "filterInterface=" + filterInterface +
                ", statusToFilter=" + statusToFilter +
                ", statusIndex=" + statusIndex +
                ", showStatusPicker=" + showStatusPicker +
                ", operationsCreationDateFromPicker=" + operationsCreationDateFromPicker +
                ", operationsCreationDateToPicker=" + operationsCreationDateToPicker +
                ", operationsExpirationDateFromPicker=" + operationsExpirationDateFromPicker +
                ", operationsExpirationDateToPicker=" + operationsExpirationDateToPicker +
                ", operationsAmountFrom='" + operationsAmountFrom + '\'' +
                ", operationsAmountTo='" + operationsAmountTo + '\'' +
                ", selectedOperationsAmountCurrency=" + selectedOperationsAmountCurrency +
                ", selectedOperationsAccountSource=" + selectedOperationsAccountSource +
                ", operationsAccountsBeneficiary='" + operationsAccountsBeneficiary + '\'' +
                ", allOperationCreators=" + allOperationCreators +
                ", selectedOperationsCreators=" + selectedOperationsCreators +
                ", selectedCorporateGroupsEntries=" + selectedCorporateGroupsEntries +
                ", selectedOperationsTransactionTypePicker=" + selectedOperationsTransactionTypePicker +
                ", minimumCreationAllowedDate=" + minimumCreationAllowedDate +
                ", maximumCreationAllowedDate=" + maximumCreationAllowedDate +
                ", minimumExpirationAllowedDate=" + minimumExpirationAllowedDate +
                ", maximumExpirationAllowedDate=" + maximumExpirationAllowedDate +
                '}';
    }
}
