/*
 * Builds a payment filing remittance input from contact detail values: each value's label goes to
 * the RemittanceItem field picked by its contact detail id, and once the list is done the item is
 * passed to the inherited setItem. Its routing is the same as the RC158 and corporate arrears
 * inputs: 13 to end of remitting period, 14 to payment date, 15 unhandled.
 */
package com.obledor.android.addons.crapayments.request.craPayments;

import com.obledor.android.addons.crapayments.request.RemittanceItem;
import com.obledor.android.core.model.network.objects.generic.ContactDetailValue;

import java.util.List;

public class EBMKCRAPaymentFilingRemittanceInput extends CRAPaymentsInput {

    public EBMKCRAPaymentFilingRemittanceInput() {
    }

    /**
     * Throws NullPointerException on a null list; with an empty list an item with no fields set is
     * still handed over.
     */
    public EBMKCRAPaymentFilingRemittanceInput(List<ContactDetailValue> contactDetailValueList) {
        RemittanceItem item = new RemittanceItem();

        // Maps each contact detail id to the matching remittance item field
        for (ContactDetailValue value : contactDetailValueList) {
            // Each value is switched on its id alone, and ids without a case, such as 7, change
            // nothing.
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
                    item.setEndRemittingPeriod(value.getLabelValue());
                    break;
                case 14:
                    item.setPaymentDate(value.getLabelValue());
                    break;
                case 9:
                    try {
                        // A label of "300" sets 300.0, and a null label makes parseDouble throw
                        // NullPointerException, which the catch also absorbs.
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
