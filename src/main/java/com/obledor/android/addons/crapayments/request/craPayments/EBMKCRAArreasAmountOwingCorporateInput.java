/*
 * Builds a corporate arrears input from contact detail values: one pass over the list copies each
 * label into the RemittanceItem field selected by its contact detail id, and the finished item
 * goes to the inherited setItem. Here 13 fills end of remitting period, 14 the payment date, and
 * id 15 has no case.
 */
package com.obledor.android.addons.crapayments.request.craPayments;

import com.obledor.android.addons.crapayments.request.RemittanceItem;
import com.obledor.android.core.model.network.objects.generic.ContactDetailValue;

import java.util.List;

public class EBMKCRAArreasAmountOwingCorporateInput extends CRAPaymentsInput {

    public EBMKCRAArreasAmountOwingCorporateInput() {
    }

    /**
     * The no-argument constructor above sets no item; this one needs a non-null list, and an empty
     * list yields an item with no fields set.
     */
    public EBMKCRAArreasAmountOwingCorporateInput(List<ContactDetailValue> contactDetailValueList) {
        RemittanceItem item = new RemittanceItem();

        // Maps each contact detail id to the matching remittance item field
        for (ContactDetailValue value : contactDetailValueList) {
            // Ids with no case fall out of the switch untouched; when an id repeats, the later
            // entry's setter call runs last.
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
                        // A label such as "80" gives 80.0, while text like "$80" throws
                        // NumberFormatException and is caught below like any other exception from
                        // this call.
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
