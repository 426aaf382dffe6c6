// Stands in for ZXing's package-private com.google.zxing.oned.rss.expanded.decoders.DecodedNumeric:
// two digits of a numeric block, where 10 stands for FNC1.
package app.decoder;

import com.google.zxing.FormatException;

final class DecodedNumeric {

  static final int FNC1 = 10;

  private final int newPosition;
  private final int firstDigit;
  private final int secondDigit;

  DecodedNumeric(int newPosition, int firstDigit, int secondDigit) throws FormatException {
    if (firstDigit < 0 || firstDigit > 10 || secondDigit < 0 || secondDigit > 10) {
      throw FormatException.getFormatInstance();
    }
    this.newPosition = newPosition;
    this.firstDigit = firstDigit;
    this.secondDigit = secondDigit;
  }

  int getNewPosition() {
    return newPosition;
  }

  int getFirstDigit() {
    return firstDigit;
  }

  int getSecondDigit() {
    return secondDigit;
  }

  /** The first digit is FNC1. */
  boolean hasFnc1() {
    return firstDigit == FNC1;
  }

  /** The second digit is FNC1, which ends the segment. */
  boolean isEndOfSegment() {
    return secondDigit == FNC1;
  }
}
