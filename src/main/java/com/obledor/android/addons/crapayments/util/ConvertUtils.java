/*
 * Holds fixed string constants and turns a list of OutParametersCollection items into either
 * on-screen detail rows or an SMS label map. Both methods walk the same list in order and skip
 * items whose value is null or empty. Only the detail-row method also requires the item to be
 * visible. Neither method changes the input list, and each returns a new, possibly empty,
 * collection.
 */
package com.obledor.android.addons.crapayments.util;

import com.obledor.android.addons.crapayments.OutParametersCollection;
import com.obledor.android.core.model.network.objects.generic.ObjectDetailValue;
import com.obledor.android.core.utils.collections.CollectionUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ConvertUtils {
    public static final String CRA_PAYROLL = "PayrollSourceDeduction";
    public static final String CRA_CORPORATE_TAX_RC158 = "CorpTax_RC158";
    public static final String CRA_CORPORATE_TAX_RC159 = "CorpTax_RC159";
    public static final String CRA_CORPORATE_TAX_RC160 = "CorpTax_RC160";
    public static final String CRA_PAYMENT_FILING_REMITANCE_RC158 = "GST/HST_RC158";
    public static final String CRA_PAYMENT_AMOUNT_OWING_REMITTANCE_RC159 = "GST/HST_RC159";
    public static final String CRA_INTERIM_PAYMENTS_REMITTANCE_RC160 = "GST/HST_RC160";
    public static final String CRA_34_FILING_REMITTANCE = "GST/HST_34FR";

    public static final String CAD = "CAD";

    public static final String REGULAR = "Regular";
    public static final String QUARTERLY = "Quarterly";
    public static final String THRESHOLD1 = "AcceleratedThreshold1";
    public static final String THRESHOLD2 = "AcceleratedThreshold2";

    /**
     * Builds one ObjectDetailValue per kept item, paired with its translated label, in input
     * order. When CollectionUtils.isNotEmpty rejects the input, the loop is skipped and an empty
     * list is returned rather than null.
     */
    public static ArrayList<Object> generateConfirmDetailsList(List<OutParametersCollection> overridenOutParams) {
        ArrayList<Object> objectsList = new ArrayList<>();
        if (CollectionUtils.isNotEmpty(overridenOutParams)) {
            for (OutParametersCollection item : overridenOutParams) {
                // An item needs all three checks to pass. A visible item with value "" is dropped,
                // and so is a hidden item with value "100.00".
                if (item.getIsVisible() && item.getValue() != null && !item.getValue().isEmpty()) {
                    objectsList.add(new ObjectDetailValue(item.getTranslatedLabel(), item.getValue()));
                }
            }
        }
        return objectsList;
    }

    /**
     * Unlike generateConfirmDetailsList, this ignores visibility, so hidden items with a value are
     * still included. The result is keyed by label id rather than by translated label.
     */
    public static HashMap<String, String> generateLabelsForSMS(List<OutParametersCollection> overridenOutParams) {

        HashMap<String, String> outputParametersSMS = new HashMap<>();
        if (CollectionUtils.isNotEmpty(overridenOutParams)) {
            for (OutParametersCollection item : overridenOutParams) {
                if (item.getValue() != null && !item.getValue().isEmpty()) {
                    // The key is the label id rendered as text, so id 7 becomes "7". HashMap.put
                    // overwrites, so when two items share an id the later item's value is the one
                    // kept, and iteration order of the map is unspecified.
                    outputParametersSMS.put(String.valueOf(item.getLabelId()), item.getValue());
                }
            }
        }
        return outputParametersSMS;
    }

}
