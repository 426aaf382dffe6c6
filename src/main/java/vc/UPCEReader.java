/*
 * Decodes UPC-E symbols from one row of pixels. decodeMiddle reads six digits after the start
 * guard and records, as a six-bit mask, which of them used even-parity codes.
 * determineNumSysAndCheckDigit then turns that mask into a leading number-system digit and a
 * trailing check digit. decodeEnd locates the six-module end guard, and checkChecksum verifies the
 * check digit only after convertUPCEtoUPCA expands the eight digits into UPC-A form. The only
 * per-instance state is the counter array that decodeMiddle reuses.
 */
package vc;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.common.BitArray;

/**
 * UPC-E reader. Six digits sit between the guards, and the number system and check digit are
 * carried only by their parity pattern.
 */
@SuppressWarnings("PMD.FinalClass")
public final class UPCEReader extends UPCEANReader {

    /**
     * UPC-E end guard: six one-module runs starting with a space, so decodeEnd searches white first.
     */
    private static final int[] MIDDLE_END_PATTERN = {1, 1, 1, 1, 1, 1};

    // For an UPC-E barcode, the final digit is represented by the parities used
    // to encode the middle six digits, according to the table below.
    //
    //                Parity of next 6 digits
    //    Digit   0     1     2     3     4     5
    //       0    Even   Even   Even Odd  Odd   Odd
    //       1    Even   Even   Odd  Even Odd   Odd
    //       2    Even   Even   Odd  Odd  Even  Odd
    //       3    Even   Even   Odd  Odd  Odd   Even
    //       4    Even   Odd    Even Even Odd   Odd
    //       5    Even   Odd    Odd  Even Even  Odd
    //       6    Even   Odd    Odd  Odd  Even  Even
    //       7    Even   Odd    Even Odd  Even  Odd
    //       8    Even   Odd    Even Odd  Odd   Even
    //       9    Even   Odd    Odd  Even Odd   Even
    //
    // The encoding is represented by the following array, which is a bit pattern
    // using Odd = 0 and Even = 1. For example, 5 is represented by:
    //
    //              Odd Even Even Odd Odd Even
    // in binary:
    //                0    1    1   0   0    1   == 0x19
    //
    /**
     * These values represent patterns of even-odd parity encodings of digits that
     * imply both the number system (0 or 1) used, and the check digit.
     */
    static final int[][] NUMSYS_AND_CHECK_DIGIT_PATTERNS = {
            {0x38, 0x34, 0x32, 0x31, 0x2C, 0x26, 0x23, 0x2A, 0x29, 0x25},
            {0x07, 0x0B, 0x0D, 0x0E, 0x13, 0x19, 0x1C, 0x15, 0x16, 0x1A}

    };

    /**
     * Scratch run widths for decodeDigit, owned by this reader and shared by every decodeMiddle
     * call on it.
     */
    private final int[] decodeMiddleCounters;

    public UPCEReader() {
        // Four counters, one per bar or space run of a single digit.
        this.decodeMiddleCounters = new int[4];
    }

    /**
     * Expands a UPC-E value back into its full, equivalent UPC-A code value.
     *
     * @param upce UPC-E code as string of digits
     * @return equivalent UPC-A code as string of digits
     */
    public static String convertUPCEtoUPCA(String upce) {
        // Needs at least 7 characters, and pres[5] decides where the zeros go. Example: "01234565"
        // expands to "012345000065".
        var pres = new char[6];
        // Copies characters 1 to 6, the six encoded digits, leaving out the number system at index
        // 0 and any check digit at index 7.
        upce.getChars(1, 7, pres, 0);
        var result = new StringBuilder(12);
        result.append(upce.charAt(0));
        var lastChar = pres[5];
        // Every branch appends ten characters, so the result holds eleven digits before the check
        // digit. Example: "01234505" has pres[5] '0' and builds "0" + "12" + "0" + "0000" + "345",
        // and the check digit then gives "012000003455".
        switch (lastChar) {
            case '0': case '1': case '2': {
                result.append(pres, 0, 2);
                result.append(lastChar);
                result.append("0000");
                result.append(pres, 2, 3);
                break;
            }
            // Example: "0123453" gives "0" + "123" + "00000" + "45", which is "01230000045".
            case '3': {
                result.append(pres, 0, 3);
                result.append("00000");
                result.append(pres, 3, 2);
                break;
            }
            // Example: "0123454" gives "0" + "1234" + "00000" + "5", which is "01234000005".
            case '4': {
                result.append(pres, 0, 4);
                result.append("00000");
                result.append(pres[4]);
                break;
            }
            // Last digits 5 to 9 keep their own place at the end, after the first five digits and
            // four zeros.
            default: {
                result.append(pres, 0, 5);
                result.append("0000");
                result.append(lastChar);
            }
        }

        // A 7-character input has no check digit, giving an 11-digit result.
        if (upce.length() >= 8) {
            result.append(upce.charAt(7));

        }
        return result.toString();
    }

    /**
     * Prepends the number system digit and appends the check digit implied by the parity pattern.
     *
     * @param result the decoded middle digits
     * @param parities the pattern of parities that indicated which UPC-E encoding pattern was used
     */
    private static void determineNumSysAndCheckDigit(StringBuilder result, int parities) throws NotFoundException {
        // A parity combination not found in NUMSYS_AND_CHECK_DIGIT_PATTERNS is rejected with NotFoundException.
        for (var patternType = 0; patternType <= 1; patternType++) {
            // Scans row 0 before row 1, so patternType becomes the number-system digit and
            // lastDigit the check digit.
            for (var lastDigit = 0; lastDigit < 10; lastDigit++) {
                // Every row-0 value has bit 5 set and no row-1 value does. So the first digit's
                // parity alone picks the number system, and at most one entry matches.
                if (parities == NUMSYS_AND_CHECK_DIGIT_PATTERNS[patternType][lastDigit]) {
                    // Example: middle "123456" with parities 0x26 matches row 0 at index 5, giving
                    // "01234565".
                    result.insert(0, (char) ('0' + patternType));
                    result.append((char) ('0' + lastDigit));
                    return;
                }
            }
        }
        throw NotFoundException.getNotFoundInstance();
    }

    @Override
    @SuppressWarnings("MagicNumber")
    protected boolean checkChecksum(String s) throws FormatException {
        // The check digit is verified on the expanded UPC-A form; the decoded text stays in UPC-E
        // form.
        return super.checkChecksum(UPCEReader.convertUPCEtoUPCA(s));
    }

    @Override
    BarcodeFormat getBarcodeFormat() {
        return BarcodeFormat.UPC_E;
    }

    @Override
    protected int[] decodeEnd(BitArray row, int rowOffset) throws NotFoundException {
        return UPCEANReader.findGuardPattern(row, rowOffset, true, UPCEReader.MIDDLE_END_PATTERN);
    }

    @Override
    protected int decodeMiddle(BitArray row, int[] startRange, StringBuilder result)
            throws NotFoundException {
        var counters = this.decodeMiddleCounters;
        // The counter array is an instance field reused across rows.
        counters[0] = 0;
        counters[1] = 0;
        counters[2] = 0;
        counters[3] = 0;
        var end = row.getSize();
        // startRange[1] is where the start guard ends, so the first digit is read from there.
        var rowOffset = startRange[1];

        var lgPatternFound = 0;

        // Stops early if the row ends; a short result then fails the length check in decodeRow.
        for (var x = 0; x < 6 && rowOffset < end; x++) {
            // The returned index points into L_AND_G_PATTERNS: 0 to 9 for odd-parity codes and 10
            // to 19 for even ones.
            int bestMatch = UPCEANReader.decodeDigit(row, counters, rowOffset, UPCEANReader.L_AND_G_PATTERNS);
            // Indexes 10–19 are the reversed, even-parity codes for the same digits.
            result.append((char) ('0' + bestMatch % 10));
            // Adding the four run widths moves rowOffset past this digit to the start of the next
            // one.
            for (var counter : counters) {
                rowOffset += counter;
            }
            // Example: parities even, odd, odd, even, even, odd set bits 5, 2 and 1, giving 0x20 +
            // 0x04 + 0x02 = 0x26.
            if (bestMatch >= 10) {
                // The first digit sets bit 5, so bits read left to right like the NUMSYS_AND_CHECK_DIGIT_PATTERNS table.
                lgPatternFound |= 1 << (5 - x);
            }
        }

        // On success, result holds eight digits: the number system, the six decoded digits and the
        // implied check digit.
        determineNumSysAndCheckDigit(result, lgPatternFound);

        // The returned position lies just past the sixth digit.
        return rowOffset;
    }

}
