/*
 * Decodes one scanned row of a UPC/EAN barcode on top of ZXing's OneDReader. decodeRow first runs
 * findStartGuardPattern. The subclass's decodeMiddle then appends digits to a shared
 * StringBuilder, with decodeDigit and the pattern tables available for this, and decodeEnd finds
 * the closing guard. The result carries points at the guard centres, optional add-on data from
 * UPCEANExtensionSupport and, for EAN-13 and UPC-A, a country from EANManufacturerOrgSupport. When
 * the hints hold a callback, points are also reported to it as each stage finishes.
 */
package vc;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.ChecksumException;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.ResultMetadataType;
import com.google.zxing.ResultPoint;
import com.google.zxing.ResultPointCallback;
import com.google.zxing.common.BitArray;
import com.google.zxing.oned.OneDReader;

import java.util.Arrays;
import java.util.Map;

/**
 * Base for UPC/EAN row readers. It finds the start guard, lets the subclass decode the digits in
 * decodeMiddle, then checks the end guard, the trailing quiet zone, the length and the check digit.
 */
public abstract class UPCEANReader extends OneDReader {

    /**
     * Bar, space, bar of one module each. This is the start guard, and the default end guard in decodeEnd.
     */
    static final int[] START_END_PATTERN = {1, 1, 1};
    /**
     * Five alternating runs of one module each.
     */
    static final int[] MIDDLE_PATTERN = {1, 1, 1, 1, 1};
    /**
     * Six alternating runs of one module each.
     */
    static final int[] END_PATTERN = {1, 1, 1, 1, 1, 1};

    /**
     * Each row of L_PATTERNS lists four run widths in modules and sums to 7; for example, digit 0 is
     * 3+2+1+1.
     */
    static final int[][] L_PATTERNS;
    static final int[][] L_AND_G_PATTERNS;

    static {
        // L-codes for the digits 0 to 9
         L_PATTERNS = new int[][]{
                {3, 2, 1, 1}, // 0
                {2, 2, 2, 1}, // 1
                {2, 1, 2, 2}, // 2
                {1, 4, 1, 1}, // 3
                {1, 1, 3, 2}, // 4
                {1, 2, 3, 1}, // 5
                {1, 1, 1, 4}, // 6
                {1, 3, 1, 2}, // 7
                {1, 2, 1, 3}, // 8
                {3, 1, 1, 2}  // 9
        };

        // Indexes 0–9 hold L_PATTERNS and 10–19 hold the same codes reversed. So index % 10 is the digit,
        // and index >= 10 marks a reversed code.
        L_AND_G_PATTERNS = new int[20][];

        // Only row references are copied, so entries 0 to 9 are the same arrays as L_PATTERNS.
        System.arraycopy(L_PATTERNS, 0, L_AND_G_PATTERNS, 0, 10);

        // entries 10 to 19 are the L-codes in reverse order
        var leftPatternLength = L_PATTERNS.length;
        // Example: digit 0, {3, 2, 1, 1}, is stored at index 10 as {1, 1, 2, 3}.
        for (int i = leftPatternLength; i < (leftPatternLength*2); i++) {
            var leftPattern = L_PATTERNS[i - leftPatternLength];
            var reversedLeftPatterns = new int[leftPattern.length];
            for (var k = 0; k < leftPattern.length; k++) {
                reversedLeftPatterns[k] = leftPattern[leftPattern.length - k - 1];
            }
            L_AND_G_PATTERNS[i] = reversedLeftPatterns;
        }

    }

    /**
     * Every decodeRow call reuses this builder and clears it at the start; the capacity of 20 is
     * only the initial size.
     */
    private final StringBuilder decodeRowStringBuffer;
    /**
     * Consulted after the main code is verified, starting at the end guard's exclusive end.
     */
    private final UPCEANExtensionSupport extensionReader;
    /**
     * Looks up a country for EAN-13 and UPC-A results.
     */
    private final EANManufacturerOrgSupport eanManSupport;

    protected UPCEANReader() {
        this.decodeRowStringBuffer = new StringBuilder(20);
        this.extensionReader = new UPCEANExtensionSupport();
        this.eanManSupport = new EANManufacturerOrgSupport();
    }

    /**
     * True when the last character equals the check digit computed over the rest. Empty input
     * gives false. A non-digit in the prefix throws FormatException, and a non-digit last
     * character gives -1, which never matches.
     */
    static boolean checkStandardUPCEANChecksum(final CharSequence s) throws FormatException {
        var length = s.length();
        if (length == 0) {
            return false;
        }

        // Example: "036000291452" splits into the prefix "03600029145", whose check digit is 2,
        // and a last digit of 2, so the result is true.
        var check = Character.digit(s.charAt(length - 1), 10);
        return UPCEANReader.getStandardUPCEANChecksum(s.subSequence(0, length - 1)) == check;
    }

    /**
     * Returns the index of the pattern with the lowest variance, below 0.48, with no single run
     * off by more than 0.7. Callers read the measured run widths back from counters to step past
     * the digit.
     */
    static int decodeDigit(BitArray from, int[] counters, int rowOffset, int[][] patterns) throws NotFoundException {
        // recordPattern fills counters with the widths of the next counters.length alternating
        // runs from rowOffset, and throws NotFoundException if the row ends first.
        recordPattern(from, rowOffset, counters);
        float bestVariance = 0.48f; // worst variance we'll accept
        var bestMatch = -1;
        int max = patterns.length;
        for (int i = 0; i < max; i++) {
            int[] pattern = patterns[i];
            var variance = patternMatchVariance(counters, pattern, 0.7f);
            // The comparison is strict, so on equal variance the lower index wins; with
            // L_AND_G_PATTERNS this prefers the L code.
            if (variance < bestVariance) {
                bestVariance = variance;
                bestMatch = i;
            }
        }
        if (bestMatch >= 0) {
            return bestMatch;
        } else {
            throw NotFoundException.getNotFoundInstance();
        }
    }

    /**
     * Searches with a fresh, zeroed counter array sized to the pattern.
     */
    static int[] findGuardPattern(BitArray row, int rowOffset, boolean whiteFirst, int[] pattern) throws NotFoundException {
        return findGuardPattern(row, rowOffset, whiteFirst, pattern, new int[pattern.length]);
    }

    /**
     * Slides a window of pattern-length alternating runs from rowOffset and returns {start, end}
     * of the first match, end exclusive. counters must be zero on entry. A run still open when the
     * row ends is never tested, so a pattern touching the last pixel is not found.
     */
    private static int[] findGuardPattern(BitArray row, int rowOffset, boolean whiteFirst, int[] startGuardPatternTmp, int[] counters) throws NotFoundException {
        var width = row.getSize();
        // The first window starts on the first pixel at or after rowOffset that has the starting
        // colour; whiteFirst picks white (unset) or black (set).
        int patternStart = whiteFirst ? row.getNextUnset(rowOffset) : row.getNextSet(rowOffset);
        var counterPosition = 0;
        var patternLength = startGuardPatternTmp.length;
        var isWhite = whiteFirst;
        for (int x = patternStart; x < width; x++) {
            // A set bit is black, so the pixel extends the current run when its colour matches:
            // unset while isWhite is true, set otherwise.
            if (row.get(x) != isWhite) {
                counters[counterPosition]++;
            } else {
                // All runs of the window are counted and the pixel at x has begun a run beyond
                // them, so the window can be scored.
                if (counterPosition == patternLength - 1) {
                    if (patternMatchVariance(counters, startGuardPatternTmp, 0.7f)
                            < 0.48f) {
                        return new int[]{patternStart, x};
                    }
                    // On a miss, drop the first bar and space together so the window still starts
                    // on the same colour.
                    patternStart += counters[0] + counters[1];

                    // The first two runs are shifted out. For a 3-run guard, {a, b, c} becomes {c,
                    // 0, 0} and counterPosition drops to 1, then the line below sets run 1 to the
                    // new pixel.
                    var lastPos = counterPosition-1;
                    System.arraycopy(counters, 2, counters, 0, lastPos);
                    counters[lastPos] = 0;
                    counters[counterPosition] = 0;
                    counterPosition--;
                } else {
                    counterPosition++;
                }
                // The pixel at x begins the new run, so it already counts as 1.
                counters[counterPosition] = 1;
                isWhite = !isWhite;
            }
        }
        throw NotFoundException.getNotFoundInstance();
    }

    /**
     * Repeats the guard search until a candidate has a white quiet zone before it at least as wide
     * as itself. Candidates too near the row start are skipped, and findGuardPattern throws NotFoundException
     * once the row runs out.
     */
    static int[] findStartGuardPattern(BitArray row) throws NotFoundException {
        var isFilled = false;
        var nextStart = 0;
        int[] startRange = null;
        // One counter array serves every attempt, so it is zeroed before each search, as the
        // private findGuardPattern requires.
        var counters = new int[START_END_PATTERN.length];
        while (!isFilled) {
            Arrays.fill(counters, 0, START_END_PATTERN.length, 0);
            startRange = findGuardPattern(row, nextStart, false, START_END_PATTERN, counters);
            var start = startRange[0];
            // The next attempt starts at this candidate's end, so a rejected guard is never tried
            // again.
            nextStart = startRange[1];

            // the guard needs a quiet zone before it at least as wide as the guard itself
            var quietStart = start - (nextStart - start);
            // Example: a guard spanning 10..13 needs pixels 7..10 white.
            if (quietStart >= 0) {
                // isRange checks that every pixel from quietStart up to start, not including
                // start, is white. A negative quietStart leaves isFilled false, and the search
                // moves on.
                isFilled = row.isRange(quietStart, start, false);
            }
        }
        return startRange;
    }

    /**
     * Digits from the right take weights 3, 1, 3, 1…, and the result tops the sum up to a multiple
     * of 10. For "03600029145": 3×14 + 16 = 58, and (1000 − 58) % 10 = 2.
     */
    static int getStandardUPCEANChecksum(CharSequence s) throws FormatException {
        var length = s.length();
        var evenSum = 0;
        var value = 0;
        // The positions weighted 3 are the odd ones counted from the right: the last, the
        // third-to-last, and so on.
        for (int i = length - 1; i >= 0; i -= 2) {
            // Subtracting '0' puts any non-digit outside 0 to 9, including characters below '0'.
            int digit = s.charAt(i) - '0';
            if (digit < 0 || digit > 9) {
                throw FormatException.getFormatInstance();
            }
            evenSum += digit;
        }
        evenSum *= 3;
        for (int i = length - 2; i >= 0; i -= 2) {
            int digit = s.charAt(i) - '0';
            if (digit < 0 || digit > 9) {
                throw FormatException.getFormatInstance();
            }
            value += digit;
        }
        var i = evenSum + value;
        // 1000 − i keeps the operand positive, and % 10 maps a sum that is already a multiple of
        // 10 to 0; for example, 60 gives 0, not 10.
        return (1000-i) % 10;
    }

    @Override
    public Result decodeRow(int rowNumber, BitArray row, Map<DecodeHintType, ?> hints)
            throws ChecksumException, FormatException, NotFoundException {
        // A NotFoundException from the start guard search propagates unchanged.
        return decodeRow(rowNumber, row, findStartGuardPattern(row), hints);
    }

    /**
     * Checksum hook; a subclass may rewrite s before it is checked.
     */
    @SuppressWarnings("MagicNumber")
    boolean checkChecksum(String s) throws FormatException {
        return checkStandardUPCEANChecksum(s);
    }

    abstract BarcodeFormat getBarcodeFormat();

    /**
     * Appends the decoded digits to result and returns the row offset where the end guard search
     * starts.
     */
    protected abstract int decodeMiddle(BitArray row,
                             int[] startRange,
                             StringBuilder result) throws NotFoundException;

    /**
     * End guard search, black first; subclasses may use another pattern or colour.
     */
    int[] decodeEnd(BitArray row, int rowOffset) throws NotFoundException {
        // rowOffset is where decodeMiddle stopped, and the returned range is {start, end} with the
        // end exclusive.
        return findGuardPattern(row, rowOffset, false, START_END_PATTERN);
    }

    /**
     * Decodes a row from an already-found start guard. A missing end guard, quiet zone or allowed
     * extension throws NotFoundException, fewer than 8 digits throws FormatException, and a bad
     * check digit throws ChecksumException.
     */
    public Result decodeRow(int rowNumber,
                    BitArray row,
                    int[] startGuardRange,
                    Map<DecodeHintType, ?> hints) throws ChecksumException, FormatException, NotFoundException {

        // hints may be null; when the callback entry is present it must be a ResultPointCallback,
        // or the cast fails.
        ResultPointCallback resultPointCallback =
                hints == null ? null : (ResultPointCallback) hints.get(DecodeHintType.NEED_RESULT_POINT_CALLBACK);

        if (resultPointCallback != null) {
            // Reports the centre of the start guard as the first point on this row.
            resultPointCallback.foundPossibleResultPoint(new ResultPoint(
                    (startGuardRange[0] + startGuardRange[1]) / 2.0f, rowNumber));
        }

        // The builder is an instance field reused on every call, so one instance must decode one
        // row at a time.
        var result = this.decodeRowStringBuffer;
        result.setLength(0);
        // Any NotFoundException from the subclass ends the row here, before the end guard search.
        int endStart = decodeMiddle(row, startGuardRange, result);

        if (resultPointCallback != null) {
            // Reports the position where digit decoding stopped.
            resultPointCallback.foundPossibleResultPoint(new ResultPoint(endStart, rowNumber));
        }

        var endRange = decodeEnd(row, endStart);

        if (resultPointCallback != null) {
            resultPointCallback.foundPossibleResultPoint(new ResultPoint(
                    (endRange[0] + endRange[1]) / 2.0f, rowNumber));
        }

        // Make sure there is a quiet zone at least as big as the end pattern after the end
        var end = endRange[1];
        // Example: an end guard at 95..98 needs white through 101, and 101 must lie inside the
        // row.
        var quietEnd = end + (end - endRange[0]);
        // quietEnd must lie strictly inside the row before isRange checks that the pixels from end
        // up to quietEnd, exclusive, are white.
        if (quietEnd >= row.getSize() || !row.isRange(end, quietEnd, false)) {
            throw NotFoundException.getNotFoundInstance();
        }

        var resultString = result.toString();

        // UPC-E yields 8 digits (number system, six digits, check digit), the fewest accepted
        // here.
        if (resultString.length() < 8) {
            throw FormatException.getFormatInstance();
        }

        // checkChecksum may be overridden; a FormatException from a non-digit propagates instead
        // of a ChecksumException.
        if (!checkChecksum(resultString)) {
            throw ChecksumException.getChecksumInstance();
        }

        // The guard centres become the result's left and right points on this row.
        float left = (startGuardRange[1] + startGuardRange[0]) / 2.0f;
        float right = (endRange[1] + endRange[0]) / 2.0f;

        var format = getBarcodeFormat();
        // No raw bytes are supplied: only the text, the two points and the subclass's format.
        var decodeResult = new Result(
                resultString,
                null,
                new ResultPoint[]{
                        new ResultPoint(left, rowNumber),
                        new ResultPoint(right, rowNumber)
                },
                format);

        var extensionLength = 0;

        try {
            // The extension is optional. Any ReaderException leaves extensionLength at 0 and keeps
            // the main result.
            var extensionResult = extensionReader.decodeRow(rowNumber, row, endRange[1]);
            decodeResult.putMetadata(ResultMetadataType.UPC_EAN_EXTENSION, extensionResult.getText());
            // The add-on's metadata may add entries beside UPC_EAN_EXTENSION, and its points
            // follow the two guard centres.
            decodeResult.putAllMetadata(extensionResult.getResultMetadata());
            decodeResult.addResultPoints(extensionResult.getResultPoints());
            extensionLength = extensionResult.getText().length();
        } catch (ReaderException ignored) {
        }

        int[] allowedExtensions;

        if (hints == null) {
            allowedExtensions = null;
        } else {
            // The hint value must be an int[] of accepted add-on lengths; for example, {0, 5}
            // accepts no add-on or a five-digit one but rejects a two-digit one.
            allowedExtensions = (int[]) hints.get(DecodeHintType.ALLOWED_EAN_EXTENSIONS);
        }
        // With the hint set, the extension length must be listed; include 0 to also accept codes
        // without one. Without the hint, any extension is kept.
        if (allowedExtensions != null) {
            var valid = false;
            for (var ext : allowedExtensions) {
                if (extensionLength == ext) {
                    valid = true;
                    break;
                }
            }
            if (!valid) {
                // The main code decoded correctly, but an add-on length that is not listed rejects
                // the whole row.
                throw NotFoundException.getNotFoundInstance();
            }
        }

        if (format == BarcodeFormat.EAN_13 || format == BarcodeFormat.UPC_A) {
            // The full decoded string, check digit included, is passed to the lookup; a null
            // country adds no metadata.
            String countryID = eanManSupport.lookupCountryIdentifier(resultString);
            if (countryID != null) {
                decodeResult.putMetadata(ResultMetadataType.POSSIBLE_COUNTRY, countryID);
            }
        }

        return decodeResult;
    }
}
