/*
 * Turns a list of ContactDetailValue entries into one RemittanceItem for adding a payment,
 * dispatching on each entry's contact detail id to a RemittanceItem setter. It differs from
 * EBMKCRA160CorpAddInput only in ids 13 to 15, which here also carry a start period. The item is
 * stored through the inherited setItem, while the customer id and transaction id (0 by default)
 * are set by the caller.
 */
package com.obledor.android.addons.crapayments.request.craPayments;

import com.obledor.android.addons.crapayments.request.RemittanceItem;
import com.obledor.android.core.model.network.objects.generic.ContactDetailValue;

import java.util.List;

public class EBMKCRA160RemittanceAddInput extends CRAPaymentsInput {

    public EBMKCRA160RemittanceAddInput() {
        super();
    }

    public EBMKCRA160RemittanceAddInput(List<ContactDetailValue> contactDetailValues) {
        super();

        RemittanceItem remittanceItem = new RemittanceItem();

        // A null list throws NullPointerException here, and an empty list produces an item with no
        // values. Ids without a case, such as 7, are ignored. With duplicate ids, the later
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
                        // A null or non-numeric label makes parseDouble throw. The empty catch
                        // swallows it, so setPaymentAmount is not called and the build carries on
                        // without an amount. A label of "250.00" sets 250.0.
                        remittanceItem.setPaymentAmount(Double.parseDouble(item.getLabelValue()));
                    }catch (Exception e){}
                    break;
                // Ids 13, 14 and 15 mean start period, end period and payment date here, while the
                // corporate form uses 13 for end period and 14 for payment date, so the same id
                // lands in different setters.
                case 13 :// First Remittence Period
                    remittanceItem.setPeriodStartDate(item.getLabelValue());
                    break;
                case 14 :// Final Remittence Period
                    remittanceItem.setEndRemittingPeriod(item.getLabelValue());
                    break;
                case 15: // Payment Day
                    remittanceItem.setPaymentDate(item.getLabelValue());
            }
        }
        // Runs once after the loop. If an entry throws outside the amount parse, for example a
        // null element, the constructor fails before any item is attached.
        setItem(remittanceItem);
    }

}
