/*
 * Checks two conversions in the CRA payments add-on without any network. A list of form values,
 * each tagged with a contact detail id, becomes a RemittanceItem, and a list of server output
 * parameters becomes confirmation rows and an SMS label map. The helpers field and param build
 * those inputs so each test states only ids, labels, values and visibility.
 */
package com.obledor.android.addons.crapayments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.obledor.android.addons.crapayments.request.RemittanceItem;
import com.obledor.android.addons.crapayments.request.craPayments.EBMKCRAPayrollSourceDeductionInput;
import com.obledor.android.addons.crapayments.util.ConvertUtils;
import com.obledor.android.core.model.network.objects.generic.ContactDetailValue;
import com.obledor.android.core.model.network.objects.generic.ObjectDetailValue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * The rules a CRA payment rests on before it is sent: the form values become the remittance item,
 * and the server's output parameters become the confirmation rows and the SMS labels.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CRAPaymentsFormRulesTest {

    @Test
    public void payrollFormValuesFillTheRemittanceItemByContactDetailId() {
        // Per the assertions below, ids 3, 9, 18 and 12 carry the business number, payment amount,
        // employee count and description, and id 13 carries an unparsable gross payroll. Id 12
        // appears twice, and 77 matches none of the checked fields, so it is expected to be
        // dropped without an error.
        EBMKCRAPayrollSourceDeductionInput input = new EBMKCRAPayrollSourceDeductionInput(Arrays.asList(
                field(3, "123456789RP0001"),
                field(9, "125.50"),
                field(13, "not a number"),
                field(18, "12.0"),
                field(12, "first"),
                field(12, "March payroll"),
                field(77, "ignored")));

        RemittanceItem item = input.getItem();
        assertEquals("123456789RP0001", item.getBusinessNumber());
        // "125.50" is expected to parse to 125.5; the boxed Double is compared by equals, so no
        // delta is needed.
        assertEquals(Double.valueOf(125.5), item.getPaymentAmount());
        assertNull("unparsable gross payroll stays unset", item.getGrossPayroll());
        // "12.0" is a valid number but not a whole one, so the expected null means the count is
        // not rounded from a decimal.
        assertNull("the employee count takes whole numbers only", item.getEmployeesNumber());
        assertEquals("the last value of a repeated id wins", "March payroll", item.getDescription());
    }

    @Test
    public void hiddenOutputParametersAreLeftOffTheConfirmationButKeptForTheSms() {
        List<OutParametersCollection> out = new ArrayList<>();
        out.add(param(1, "Amount", "125.50", true));
        out.add(param(2, "Reference", "R-9", false));
        // This parameter is visible but its value is empty, which checks that empty values are
        // left out of both outputs.
        out.add(param(3, "Empty", "", true));

        // Only Amount survives: Reference is hidden and Empty has no value.
        ArrayList<Object> rows = ConvertUtils.generateConfirmDetailsList(out);
        assertEquals(1, rows.size());
        assertEquals("Amount", ((ObjectDetailValue) rows.get(0)).getText());
        assertEquals("125.50", ((ObjectDetailValue) rows.get(0)).getValue());

        // The SMS map is keyed by the label id as a string and ignores visibility, so hidden
        // Reference stays and only the empty value is left out.
        HashMap<String, String> sms = ConvertUtils.generateLabelsForSMS(out);
        assertEquals(2, sms.size());
        assertEquals("125.50", sms.get("1"));
        assertEquals("R-9", sms.get("2"));
    }

    /**
     * Sets only the id and the text, the two fields this test varies.
     */
    private static ContactDetailValue field(int id, String value) {
        ContactDetailValue v = new ContactDetailValue();
        v.setContactDetailId(id);
        v.setLabelValue(value);
        return v;
    }

    private static OutParametersCollection param(int labelId, String label, String value, boolean visible) {
        OutParametersCollection p = new OutParametersCollection();
        p.setLabelId(labelId);
        p.setTranslatedLabel(label);
        p.setValue(value);
        p.setIsVisible(visible);
        return p;
    }
}
