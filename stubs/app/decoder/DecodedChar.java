// Stands in for ZXing's package-private com.google.zxing.oned.rss.expanded.decoders.DecodedChar.
package app.decoder;

final class DecodedChar {

  static final char FNC1 = '$';

  private final int newPosition;
  private final char value;

  DecodedChar(int newPosition, char value) {
    this.newPosition = newPosition;
    this.value = value;
  }

  int getNewPosition() {
    return newPosition;
  }

  char getValue() {
    return value;
  }

  boolean isFnc1() {
    return value == FNC1;
  }
}
