package barcode2;

import gc.p_2;

/**
 * <p>
 * Encapsulate row starting and ending point
 */
public final class CodeRow {

  private final int key;
  private final int[] bounds;
  private final p_2[] points;

  public CodeRow(int key, int[] bounds, int startX, int endX, int rowNumber) {
    this.key = key;
    // Stored as given and returned directly by getBounds, so changes are shared.
    this.bounds = bounds;
    // Start point first, end second; both take rowNumber as their second argument.
    this.points = new p_2[]{
        new p_2(startX, rowNumber),
        new p_2(endX, rowNumber)
    };
  }

  public p_2[] getPoints() {
    return points;
  }

  public int[] getBounds() {
    return bounds;
  }

  public int getKey() {
    return key;
  }

  @Override
  public boolean equals(Object o) {
    // Equality and hash use key alone; bounds and points are ignored.
    if (!(o instanceof CodeRow)) {
      return false;
    }
    CodeRow other = (CodeRow) o;
    return this.key == other.key;
  }

  @Override
  public int hashCode() {
    return key;
  }
}
