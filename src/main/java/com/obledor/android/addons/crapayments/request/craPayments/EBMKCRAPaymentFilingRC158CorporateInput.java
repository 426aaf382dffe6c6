/*
 * Builds an RC158 corporate filing input: the constructor makes one RemittanceItem, fills its
 * fields from the contact detail list by id, then passes it to the inherited setItem, while the
 * no-argument constructor skips all of this. The id routing matches the corporate arrears input,
 * with 13 to end of remitting period, 14 to payment date and no case for 15.
 */
package com.obledor.android.addons.crapayments.request.craPayments;

import com.obledor.android.addons.crapayments.request.RemittanceItem;
import com.obledor.android.core.model.network.objects.generic.ContactDetailValue;

import java.util.List;

public class EBMKCRAPaymentFilingRC158CorporateInput extends CRAPaymentsInput {

    public EBMKCRAPaymentFilingRC158CorporateInput() {
    }

    /**
     * Needs a non-null list; with an empty one the item is still created and passed on with every
     * field unset.
     */
    public EBMKCRAPaymentFilingRC158CorporateInput(List<ContactDetailValue> contactDetailValueList) {
        RemittanceItem item = new RemittanceItem();

        // Maps each contact detail id to the matching remittance item field
        for (ContactDetailValue value : contactDetailValueList) {
            // With no default case an id like 7 or 15 is dropped, and duplicates call the same
            // setter again in list order.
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
                        // "42.10" parses to 42.1, and "NaN" parses without error to NaN and is
                        // passed to setPaymentAmount.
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
