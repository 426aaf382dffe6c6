/*
 * Builds one RemittanceItem from a list of ContactDetailValue entries and hands it to the parent
 * CRAPaymentsInput through setItem. Each entry's contact detail id chooses which item field gets
 * the entry's label value. Three fields are parsed as numbers.
 */
package com.obledor.android.addons.crapayments.request.craPayments;

import com.obledor.android.addons.crapayments.request.RemittanceItem;
import com.obledor.android.core.model.network.objects.generic.ContactDetailValue;

import java.util.List;

public class EBMKCRAPayrollSourceDeductionInput extends CRAPaymentsInput {

    public EBMKCRAPayrollSourceDeductionInput() {
        super();
    }

    /**
     * The list must not be null, because the for-each loop would throw NullPointerException. An
     * empty list still yields an item, with no fields set.
     */
    public EBMKCRAPayrollSourceDeductionInput(List<ContactDetailValue> contactDetailValues) {
        super();
        RemittanceItem item = new RemittanceItem();
        for (ContactDetailValue contactDetailValue : contactDetailValues) {
            // Ids with no case, such as 7, 8, 10, 11, 14 and 16, are skipped. When an id repeats,
            // the last entry overwrites the earlier ones.
            switch (contactDetailValue.getContactDetailId()) {

                case 1:
                    item.setCRAPaymentType(contactDetailValue.getLabelValue());
                    break;
                case 2:
                    item.setBusinessNumberId(contactDetailValue.getLabelValue());
                    break;
                case 3:
                    item.setBusinessNumber(contactDetailValue.getLabelValue());
                    break;
                case 4:
                    item.setBusinessName(contactDetailValue.getLabelValue());
                    break;
                case 5:
                    item.setContactName(contactDetailValue.getLabelValue());
                    break;
                case 6:
                    item.setContactNumber(contactDetailValue.getLabelValue());
                    break;
                case 9:
                    try {
                        // For example, "125.50" gives 125.5. Double.parseDouble trims surrounding
                        // whitespace, and catching Exception also covers the NullPointerException
                        // it throws on a null label.
                        item.setPaymentAmount(Double.parseDouble(contactDetailValue.getLabelValue()));
                    } catch (Exception ignored) {
                        // a value that cannot be parsed is left unset
                    }
                    break;
                case 12:
                    item.setDescription(contactDetailValue.getLabelValue());
                    break;
                case 13:
                    try {
                        item.setGrossPayroll(Double.parseDouble(contactDetailValue.getLabelValue()));
                    } catch (Exception ignored) {
                        // a value that cannot be parsed is left unset
                    }
                    break;
                case 15:
                    item.setRemittanceType(contactDetailValue.getLabelValue());
                    break;
                case 17:
                    item.setEndRemittingPeriod(contactDetailValue.getLabelValue());
                    break;
                case 18:
                    try {
                        // Integer.parseInt does not trim and rejects decimals, so " 3" and "3.0"
                        // both leave the employee count unset.
                        item.setEmployeesNumber(Integer.parseInt(contactDetailValue.getLabelValue()));
                    } catch (Exception ignored) {
                        // a value that cannot be parsed is left unset
                    }
                    break;
                case 19:
                    item.setPaymentDate(contactDetailValue.getLabelValue());
                    break;
                case 1000:
                    item.setDisplayAccountNumber(contactDetailValue.getLabelValue());
                    break;
            }

        }
        // The item is attached only after the loop has finished, so every matched entry is already
        // applied to it.
        setItem(item);

    }
}
