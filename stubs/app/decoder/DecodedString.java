// Stands in for ZXing's package-private com.google.zxing.oned.rss.expanded.decoders.DecodedInformation.
package app.decoder;

final class DecodedString {

  private final int position;
  private final String text;
  private final int extra;
  private final boolean hasExtra;

  DecodedString(int position, String text) {
    this.position = position;
    this.text = text;
    this.extra = 0;
    this.hasExtra = false;
  }

  DecodedString(int position, String text, int extra) {
    this.position = position;
    this.text = text;
    this.extra = extra;
    this.hasExtra = true;
  }

  int getPosition() {
    return position;
  }

  String getText() {
    return text;
  }

  boolean hasExtra() {
    return hasExtra;
  }

  int getExtra() {
    return extra;
  }
}
