/*
 * Checks FinancialOverviewFragment.getAccountGroupPercentage on a product object built in memory:
 * item makes Value entries that carry only their percentage of the group, and the test asks for
 * the share under the product's own type and under another type.
 */
package ca.com.melvono.celero.pvt.financialOverview;

import static org.junit.Assert.assertEquals;

import com.obledor.android.core.features.presenters.integratedPosition.objects.IntegratedPositionProductObject;
import com.obledor.android.core.model.network.objects.integratedPosition.Value;
import com.obledor.android.core.testsupport.TestCoreApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.math.BigDecimal;
import java.util.Arrays;

/**
 * The financial overview's share of an account group: the items' percentages of their group are
 * added up only for the product type asked for.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestCoreApplication.class)
public class FinancialOverviewRulesTest {

    private static Value item(String percentageOfGroup) {
        Value value = new Value(null, false, null, "CAD", true, null, null, null, null, null, null, null, true, null);
        // The percentage that the group share is expected to add up.
        value.setTotalValuePercentageFromGroup(new BigDecimal(percentageOfGroup));
        return value;
    }

    @Test
    public void groupShareAddsTheItemsOfTheMatchingProductTypeOnly() {
        IntegratedPositionProductObject savings = new IntegratedPositionProductObject(2, new BigDecimal("1500"),
                new BigDecimal("60"), Arrays.asList(item("37.5"), item("22.5")));

        // Type 2 matches the object's type, so 37.5 + 22.5 = 60.
        assertEquals(60.0, FinancialOverviewFragment.getAccountGroupPercentage(savings, 2), 1e-9);
        // Type 1 does not match, so nothing is added and the share is 0.
        assertEquals(0.0, FinancialOverviewFragment.getAccountGroupPercentage(savings, 1), 1e-9);
    }
}
