package barcode2;

/**
 * A pair with an associated row and a counter that can be incremented.
 */
final class CountedPoint extends IntPair {

  /**
   * Starts at zero and changes only through increment; inherited equals ignores it.
   */
  private int count;
  private final CodeRow row;

  /**
   * Creates instance
   *
   * @param x first value
   * @param y second value
   */
  CountedPoint(int x, int y, CodeRow row) {
    super(x, y);
    this.row = row;
  }

  int getCount() {
    return count;
  }

  CodeRow getRow() {
    return row;
  }

  void increment() {
    count++;
  }
}
