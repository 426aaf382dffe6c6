package barcode2;

import com.google.zxing.NotFoundException;

import com.google.zxing.oned.OneDReader;

/**
 * Shared counters and helpers for pattern-based row readers.
 */
public abstract class AbstractPatternReader extends OneDReader {

  private final int[] pairCounts = new int[4];
  private final int[] counts = new int[8];
  private final float[] averages = new float[4];
  private final float[] variances = new float[4];
  /**
   * Both halves are sized from counts, so changing its length resizes them too.
   */
  private final int[] evenCounts = new int[counts.length / 2];
  private final int[] oddCounts = new int[counts.length / 2];

  /**
   * Subclasses must invoke this constructor.
   */
  protected AbstractPatternReader() {
  }

  /**
   * Decrements the entry of {@code array} at the index of the smallest value in {@code minimum}.
   *
   * @param array   counts to adjust
   * @param minimum values compared per index
   */
  protected static void decrementMinimum(int[] array, float[] minimum) {
    // Ties keep the lowest index; only array.length entries of minimum are read, so it needs at
    // least that many.
    int min = 0;
    float minimumValue = minimum[0];
    for (int i = 1; i < array.length; i++) {
      float v = minimum[i];
      if (v < minimumValue) {
        min = i;
        minimumValue = v;
      }
    }
    array[min]--;
  }

  /**
   * Increments the entry of {@code array} at the index of the largest value in {@code minimum}.
   *
   * @param array   counts to adjust
   * @param minimum values compared per index
   */
  protected static void incrementMaximum(int[] array, float[] minimum) {
    // Ties keep the lowest index, as in decrementMinimum.
    int max = 0;
    float minimumValue = minimum[0];
    for (int i = 1; i < array.length; i++) {
      float v = minimum[i];
      if (v > minimumValue) {
        max = i;
        minimumValue = v;
      }
    }
    array[max]++;
  }

  protected static boolean isValidWidthRatio(int[] start) {
    // For example, {8, 11, 3, 2} gives 19/24 and passes. A zero total gives NaN, which fails the
    // range check.
    float ratio = (float) (start[0] + start[1]) / (start[0] + start[1] + start[2] + start[3]);
    // The first two elements must make up between 19/24 and 25/28 of the total width
    if (!(ratio >= 0.7916667f && ratio <= 0.89285713f)) {
      return false;
    }
    int minElement = Integer.MAX_VALUE;
    int maxElement = Integer.MIN_VALUE;
    for (int i : start) {
      if (i > maxElement) {
        maxElement = i;
      }
      if (i < minElement) {
        minElement = i;
      }
    }
    // Rejects when the widest element is ten or more times the narrowest; a zero-width element
    // always rejects.
    if (maxElement >= minElement * 10) {
      return false;
    }

    return true;
  }

  protected static int findMatchingPattern(int[] array, int[][] patterns)
      throws NotFoundException {
    // The first pattern in array order scoring below 0.2 wins, so order sets priority; no match
    // throws.
    for (int i = 0; i < patterns.length; i++) {
      // Look for pattern at this index
      if (OneDReader.patternMatchVariance(array, patterns[i], 0.45f) < 0.2f) {
        return i;
      }
    }
    throw NotFoundException.getNotFoundInstance();
  }

  /**
   * Getters return the live arrays, so callers share and change this reader's state.
   */
  protected final int[] getCounts() {
    return counts;
  }

  protected final int[] getPairCounts() {
    return pairCounts;
  }

  protected final int[] getOddCounts() {
    return oddCounts;
  }

  protected final float[] getVariances() {
    return variances;
  }

  protected final int[] getEvenCounts() {
    return evenCounts;
  }

  protected final float[] getAverages() {
    return averages;
  }
}
