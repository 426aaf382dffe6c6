/*
 * Stores one culture's currency patterns in ConfigData before each test. It then checks what
 * CurrencyUtils, GlobalizationAmountUtils and AmountParser make of them: separators, decimal
 * places driven by the exponent, symbol position, negative pattern, rounding, and the round trip
 * from a shown amount back to a number.
 */
package com.obledor.android.core.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.obledor.com.uicomponents.utils.AmountParser;

import com.obledor.android.core.model.database.ConfigData;
import com.obledor.android.core.model.database.CurrencyPatterns;
import com.obledor.android.core.testsupport.TestCoreApplication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Amounts as the transaction and detail screens show and read them, with the culture's currency
 * patterns stored in ConfigData (space grouping, comma decimals, symbol to the right).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestCoreApplication.class)
public class AmountFormattingTest {

    @Before
    public void storeCulturePatterns() {
        // Two currencies are defined, CAD with exponent 2 and symbol $, and JPY with exponent 0
        // and symbol ¥; the group separator is a space and the decimal separator a comma.
        CurrencyPatterns patterns = JSONUtils.gsonConstructor().fromJson("{\"currency_to_the_right\":true,\"currency_symbol\":true,"
                + "\"currency_group_separator\":\" \",\"currency_decimal_separator\":\",\",\"currency_negative_pattern\":\"1\","
                + "\"currency_code\":false,\"currency_spec_list\":{\"CAD\":{\"Code\":\"CAD\",\"Exponent\":2,\"Symbol\":\"$\"},"
                + "\"JPY\":{\"Code\":\"JPY\",\"Exponent\":0,\"Symbol\":\"¥\"}}}", CurrencyPatterns.class);
        ConfigData.setCurrencyPatterns(patterns);
    }

    @Test
    public void amountsFollowTheCurrencyAndCulture() {
        // With both flags true, CAD's amount is padded to its two decimals, giving 1 234,50; the
        // next call, without them, keeps only the digits given: 1 234,5.
        assertEquals("1 234,50", CurrencyUtils.formatCurrencyWithoutSymbol("1234.5", "CAD", true, true));
        assertEquals("1 234,5", CurrencyUtils.formatCurrencyWithoutSymbol("1234.5", "CAD"));
        // With the pattern, -1234.5 gets the minus in front and the symbol after a space, since
        // currency_to_the_right is true.
        assertEquals("-1 234,50 $", CurrencyUtils.formatCurrencyWithPattern("CAD", -1234.5));
        // JPY has no decimals, so 1234.5 is rounded up to 1 235.
        assertEquals("1 235 ¥", CurrencyUtils.formatCurrencyWithPattern("JPY", 1234.5));
        assertEquals(Integer.valueOf(0), GlobalizationAmountUtils.getNumberOfDecimalPlaces("JPY"));
        // An unknown currency gives null, not 0, so callers can tell an unknown currency from one
        // with no decimals.
        assertNull(GlobalizationAmountUtils.getNumberOfDecimalPlaces("not a currency"));
    }

    @Test
    public void theStep4HeaderAmountIsReadBackWithTheCurrencyFormat() {
        String shown = CurrencyUtils.formatCurrencyWithoutSymbol("98765.4", "CAD", true, true);
        // The shown string, 98 765,40, must parse back with CAD's decimal format to 98765.4 within
        // 0.0001.
        assertEquals(98765.4, AmountParser.parseNumber(shown, GlobalizationAmountUtils.getDecimalFormat("CAD", true)), 0.0001);
    }
}
