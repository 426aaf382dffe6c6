// Stands in for ZXing's package-private com.google.zxing.oned.rss.expanded.decoders.BlockParsedResult.
package app.decoder;

final class DecodeStep {

  private final DecodedString segment;
  private final boolean end;

  DecodeStep(boolean end) {
    this(null, end);
  }

  DecodeStep(DecodedString segment, boolean end) {
    this.segment = segment;
    this.end = end;
  }

  DecodedString getSegment() {
    return segment;
  }

  boolean isEnd() {
    return end;
  }
}
