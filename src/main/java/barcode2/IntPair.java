package barcode2;

/**
 * An immutable pair of integers.
 */
public class IntPair {

  private final int first;
  private final int second;

  /**
   * Creates instance
   *
   * @param first  first value
   * @param second second value
   */
  public IntPair(int first, int second) {
    this.first = first;
    this.second = second;
  }

  /**
   * @return second value
   */
  public final int getSecond() {
    return second;
  }

  /**
   * @return first value
   */
  public final int getFirst() {
    return first;
  }

  @Override
  public final boolean equals(Object o) {
    // Final, so CountedPoint compares by the two values only, ignoring count and row.
    if (!(o instanceof IntPair)) {
      return false;
    }
    IntPair other = (IntPair) o;
    return this.first == other.first && this.second == other.second;
  }

  @Override
  public final int hashCode() {
    // Swapped pairs such as (2,5) and (5,2) hash alike; equals still tells them apart.
    return first ^ second;
  }

  @Override
  public final String toString() {
    // Format is first(second), e.g. 3(7).
    return first + "(" + second + ')';
  }
}
