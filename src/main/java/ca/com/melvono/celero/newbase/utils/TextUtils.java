/*
 * Builds styled text for display: bolding the first match of a substring, and drawing an amount
 * with its integer part at one pixel size and its decimal part at another. The decimal separator
 * comes from a locale's decimal format or, if that lookup throws, from scanning the amount's first
 * space-separated token for its rightmost '.' or ','. The amount is then split on that separator,
 * and text with no usable split is returned whole at the first size.
 */
package ca.com.melvono.celero.newbase.utils;

import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.SpannedString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;

import com.obledor.android.core.utils.GlobalizationAmountUtils;

import kotlin.text.Regex;

public class TextUtils {

    public static SpannableString boldString(String fullString,String stringToPaint){
        // indexOf finds only the first match; if stringToPaint is absent it returns -1 and setSpan
        // throws, so the substring must occur in fullString.
        int startPosition = fullString.indexOf(stringToPaint);
        int endPosition = startPosition+stringToPaint.length();
        SpannableString spannableString = new SpannableString(fullString);
        spannableString.setSpan(new StyleSpan(Typeface.BOLD),startPosition,endPosition,0);
        return spannableString;
    }

    public static SpannedString convertAmountInTwoSizesString(String amount, int firstStringSize, int secondStringSize) {
        String splitter = ".";
        String[] amountSplitSpace = amount.split(" ");
        // Reversed, the first '.' or ',' met is the rightmost in the token: "1.234,56 EUR" gives
        // token "1.234,56", reversed "65,432.1", so ',' is chosen; with neither present, '.'
        // stays.
        char[] amountArray = new StringBuilder(amountSplitSpace[0]).reverse().toString().toCharArray();
        for (char c : amountArray) {
            if (c == '.')
                break;
            else if (c == ',') {
                splitter = ",";
                break;
            }
        }

        // split takes a regex, so the separator is escaped; the plain splitter is passed too so
        // the original character is put back between the parts.
        String regularSplitter = "\\" + splitter;
        // The full amount is split, not the token, so a suffix joins the decimals: "1.234,56 EUR"
        // becomes "1.234" and "56 EUR" at the second size.
        return (SpannedString) convertStringInTwoSizesString(amount, regularSplitter, splitter, firstStringSize, secondStringSize);
    }

    public static SpannedString convertAmountInTwoSizesString(String amount, String symbolsLocale, int firstStringSize, int secondStringSize) {
        String splitter;
        try {
            splitter = String.valueOf(GlobalizationAmountUtils.getDecimalFormat(symbolsLocale, false).getDecimalFormatSymbols().getDecimalSeparator());
        } catch (Exception ex) {
            // Any failure in the locale lookup falls back to the scanning overload.
            return convertAmountInTwoSizesString(amount, firstStringSize, secondStringSize);
        }
        return (SpannedString) convertStringInTwoSizesString(amount, splitter, firstStringSize, secondStringSize);
    }

    public static SpannedString convertStringInTwoSizesString(String string, String splitter, int firstStringSize, int secondStringSize) {
        // Regex.escape quotes the separator, so '.' matches only a literal dot.
        String[] amountArray = string.split(Regex.Companion.escape(splitter));
        Spannable amountSpannable;
        // Only exactly two parts are styled; "1,2,3" on ',' gives three and is shown whole, and
        // since split drops trailing empties, "12." gives one part.
        if (amountArray.length == 2) {
            amountSpannable = new SpannableString(amountArray[0]);
            amountSpannable.setSpan(new AbsoluteSizeSpan(firstStringSize, false), 0, amountArray[0].length(),
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE);

            Spannable decimalSpannable = new SpannableString(amountArray[1]);
            decimalSpannable.setSpan(new AbsoluteSizeSpan(secondStringSize, false), 0, amountArray[1].length(),
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE);

            // concat yields a SpannedString when its pieces include Spanned text, which the cast
            // relies on.
            return (SpannedString) android.text.TextUtils.concat(amountSpannable, splitter, decimalSpannable);
        } else {
            amountSpannable = new SpannableString(string);
            amountSpannable.setSpan(new AbsoluteSizeSpan(firstStringSize, false), 0, string.length(),
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE);

            return SpannedString.valueOf(amountSpannable);
        }
    }

    public static SpannedString convertStringInTwoSizesString(String string, String splitter, String separator, int firstStringSize, int secondStringSize) {
        String[] amountArray = string.split(splitter);
        Spannable amountSpannable;
        // More than one part is enough here and only the first two are kept: "1.2.3" shows as "1",
        // ".", "2".
        if (amountArray.length > 1) {
            amountSpannable = new SpannableString(amountArray[0]);
            amountSpannable.setSpan(new AbsoluteSizeSpan(firstStringSize, false), 0, amountArray[0].length(),
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE);

            Spannable decimalSpannable = new SpannableString(amountArray[1]);
            decimalSpannable.setSpan(new AbsoluteSizeSpan(secondStringSize, false), 0, amountArray[1].length(),
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE);

            return (SpannedString) android.text.TextUtils.concat(amountSpannable, separator, decimalSpannable);
        } else {
            amountSpannable = new SpannableString(string);
            amountSpannable.setSpan(new AbsoluteSizeSpan(firstStringSize, false), 0, string.length(),
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE);

            return SpannedString.valueOf(amountSpannable);
        }
    }
}
