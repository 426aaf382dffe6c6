/*
 * Turns a list of contact detail values into one RemittanceItem: the constructor reads each
 * value's label text into the item field chosen by its contact detail id, then passes the item to
 * the inherited setItem. Unlike the sibling inputs, ids 13, 14 and 15 here fill period start, end
 * of remitting period and payment date.
 */
package com.obledor.android.addons.crapayments.request.craPayments;

import com.obledor.android.addons.crapayments.request.RemittanceItem;
import com.obledor.android.core.model.network.objects.generic.ContactDetailValue;

import java.util.List;

public class EBMKCRAAmountOwingRemittanceInput extends CRAPaymentsInput {

    public EBMKCRAAmountOwingRemittanceInput() {
    }

    /**
     * A null list throws NullPointerException at the loop, and an empty one still hands over an
     * item with no setter called.
     */
    public EBMKCRAAmountOwingRemittanceInput(List<ContactDetailValue> contactDetailValueList) {
        RemittanceItem item = new RemittanceItem();

        // Maps each contact detail id to the matching remittance item field
        for (ContactDetailValue value : contactDetailValueList) {
            // Ids with no case are ignored, and a repeated id calls its setter again in list
            // order.
            switch (value.getContactDetailId()) {
                case 1:
                    item.setCRAPaymentType(value.getLabelValue());
                    break;
                case 2:
                    item.setBusinessNumberId(value.getLabelValue());
                    break;
                case 3:
                    item.setBusinessNumber(value.getLabelValue());
                    break;
                case 4:
                    item.setBusinessName(value.getLabelValue());
                    break;
                case 5:
                    item.setContactName(value.getLabelValue());
                    break;
                case 6:
                    item.setContactNumber(value.getLabelValue());
                    break;
                case 1000:
                    item.setDisplayAccountNumber(value.getLabelValue());
                    break;
                case 12:
                    item.setDescription(value.getLabelValue());
                    break;
                case 13:
                    item.setPeriodStartDate(value.getLabelValue());
                    break;
                case 14:
                    item.setEndRemittingPeriod(value.getLabelValue());
                    break;
                case 15:
                    item.setPaymentDate(value.getLabelValue());
                    break;
                case 9:
                    try {
                        // parseDouble trims surrounding whitespace, so " 125.50 " gives 125.5,
                        // while "1,250.00" or a null label throws into the catch.
                        item.setPaymentAmount(Double.parseDouble(value.getLabelValue()));
                    } catch (Exception e) {
                        // an unparsable amount leaves the payment amount unset
                    }
                    break;
            }

        }

        setItem(item);
    }
}
