/*
 * Turns a list of ContactDetailValue entries into one RemittanceItem for adding a payment,
 * choosing the RemittanceItem setter from each entry's contact detail id. The finished item is
 * stored through the inherited setItem. The customer id and transaction id are left for the caller
 * to set, and the transaction id stays 0 until then.
 */
package com.obledor.android.addons.crapayments.request.craPayments;

import com.obledor.android.addons.crapayments.request.RemittanceItem;
import com.obledor.android.core.model.network.objects.generic.ContactDetailValue;

import java.util.List;

public class EBMKCRA160CorpAddInput extends CRAPaymentsInput {

    public EBMKCRA160CorpAddInput() {
        super();
    }

    public EBMKCRA160CorpAddInput(List<ContactDetailValue> contactDetailValues) {
        super();

        RemittanceItem remittanceItem = new RemittanceItem();

        // A null list makes this loop throw NullPointerException, and an empty list yields an item
        // with nothing set. Ids without a matching case are skipped. When an id repeats, the later
        // entry's setter call runs last.
        for (ContactDetailValue item : contactDetailValues) {

            switch (item.getContactDetailId()) {
                case 1 ://CRA Payment Type
                    remittanceItem.setCRAPaymentType(item.getLabelValue());
                    break;
                case 2 : // Business Number ID
                    remittanceItem.setBusinessNumberId(item.getLabelValue());
                    break;
                case 3 : // Business Number
                    remittanceItem.setBusinessNumber(item.getLabelValue());
                    break;
                case 4 : // Business Name
                    remittanceItem.setBusinessName(item.getLabelValue());
                    break;
                case 5 : // Contact Name
                    remittanceItem.setContactName(item.getLabelValue());
                    break;
                case 6 : // Contact Number
                    remittanceItem.setContactNumber(item.getLabelValue());
                    break;
                case 1000: // Account Number
                    remittanceItem.setDisplayAccountNumber(item.getLabelValue());
                    break;
                case 12 : // Description
                    remittanceItem.setDescription(item.getLabelValue());
                    break;
                case 9 : // Payment Amount
                    try {
                        // Double.parseDouble throws for a null or non-numeric label such as
                        // "12,50". The empty catch then skips setPaymentAmount, so the amount
                        // keeps the item's default and no error reaches the caller.
                        remittanceItem.setPaymentAmount(Double.parseDouble(item.getLabelValue()));
                    }catch (Exception e){}
                    break;
                // In this form, id 13 sets the end remitting period and 14 the payment date,
                // whereas EBMKCRA160RemittanceAddInput maps 13, 14 and 15 to start period, end
                // period and payment date.
                case 13 :// Final Remittence Period
                    remittanceItem.setEndRemittingPeriod(item.getLabelValue());
                    break;
                case 14: // Payment Day
                    remittanceItem.setPaymentDate(item.getLabelValue());
            }
        }
        setItem(remittanceItem);
    }
}
