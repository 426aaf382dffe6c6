/*
 * Robolectric test of AmountParser.parseNumber with German number symbols, covering grouped
 * amounts, trailing text, a lone separator and a null format.
 */
package android.obledor.com.uicomponents.utils;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import ca.com.melvono.celero.R;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AmountParserTest {

    @Test
    public void parsesAmountsTypedInTheAppsLocale() {
        Application app = RuntimeEnvironment.getApplication();
        // Resolving app_name confirms that the resource class from the celero package is usable
        // under this runner.
        assertEquals("Celero", app.getString(R.string.app_name));

        // Symbols use '.' for grouping and ',' for decimals.
        DecimalFormat french = new DecimalFormat("#,##0.00", DecimalFormatSymbols.getInstance(Locale.GERMANY));
        assertEquals(1234.56, AmountParser.parseNumber("1.234,56", french), 0.0001);
        // A grouped whole amount, as formatGrouping writes it, is a thousand and more, not a fraction.
        assertEquals(1234.0, AmountParser.parseNumber("1.234", french), 0.0001);
        // The trailing " kr" is ignored, leaving 12.
        assertEquals(12.0, AmountParser.parseNumber("12 kr", french), 0.0001);
        // A lone decimal separator parses to 0.
        assertEquals(0.0, AmountParser.parseNumber(",", french), 0.0);
        // Unparseable text with a null format gives 0 rather than an exception.
        assertEquals(0.0, AmountParser.parseNumber("abc", null), 0.0);
    }
}
