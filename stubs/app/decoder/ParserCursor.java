// Stands in for ZXing's package-private com.google.zxing.oned.rss.expanded.decoders.CurrentParsingState
// (core 3.4.1): position and encodation of the general-purpose field decoder.
package app.decoder;

final class ParserCursor {

  private enum Mode { NUMERIC, ALPHA, ISO_IEC_646 }

  private int position;
  private Mode mode = Mode.NUMERIC;

  int getPosition() {
    return position;
  }

  void setPosition(int position) {
    this.position = position;
  }

  void advance(int delta) {
    position += delta;
  }

  boolean isAlphaMode() {
    return mode == Mode.ALPHA;
  }

  boolean isByteMode() {
    return mode == Mode.ISO_IEC_646;
  }

  /** The 000 latch: back to the numeric encodation that a segment starts in. */
  void setAtEnd() {
    mode = Mode.NUMERIC;
  }

  /** The 00100 latch out of the alphanumeric table leads to the ISO/IEC 646 table. */
  void enterNumericMode() {
    mode = Mode.ISO_IEC_646;
  }

  void enterAlphaMode() {
    mode = Mode.ALPHA;
  }
}
