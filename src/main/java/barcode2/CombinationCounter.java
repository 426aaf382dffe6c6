package barcode2;

/**
 * <p>Evaluates the total number of possible character combinations for a given
 * set of element widths.</p>
 */
public final class CombinationCounter {
    /**
     * Computes C(n, k), dividing by the smaller factor as it multiplies to keep accum small.
     * C(5,2): 5/1=5, then 5*4/2=10.
     */
    private static int computeBinomial(int n, int k) {
        int minDenom = n - k;
        int maxDenom = k;
        if (minDenom > maxDenom) {
            minDenom = k;
            maxDenom = n - k;
        }
        int accum = 1;
        int i = 1;
        while (n > maxDenom) {
            accum *= n;
            if (i <= minDenom) {
                accum /= i;
                i++;
            }
            n--;
        }
        while (i <= minDenom) {
            accum /= i;
            i++;
        }
        return accum;
    }

  /**
   * @param widths             The element widths
   * @param numModules         The width limit above which combinations are discarded
   * @param constrainedLeading Whether the leading-element constraint applies
   * @return number of combinations
   */
    public static int countCombinations(int[] widths, int numModules, boolean constrainedLeading) {
        int totalWeight = 0;
        for (int width : widths) {
            totalWeight += width;
        }
        int numSymbols = widths.length;
        int wrkSum = 0;
        int total = 0;
        // The last element is skipped; its width follows from the others.
        for (int i = 0; i < numSymbols-1; ++i) {
            int bit = 1<<i;
            wrkSum |= bit;
            int j;
            for (j = 1; j < widths[i]; ++j) {
                int remw = totalWeight - j;
                int combinations = computeBinomial(remw-1, numSymbols-i-2);
                // wrkSum is zero only after this element's first j and once earlier elements
                // cleared their bits, so j = 1 is never constrained.
                if (constrainedLeading && wrkSum == 0) {
                    int maxCount = numSymbols - i - 1;
                    if (totalWeight - j - maxCount >= maxCount) {
                        combinations -= computeBinomial(remw-(numSymbols-i), numSymbols-i-2);
                    }
                }
                // With more than one later element, every later-element width above numModules is
                // removed; with one, a single over-wide case is.
                if ((numSymbols-i-1)>1) {
                    int less = 0;
                    for (int k = remw-(numSymbols-i-2); k > numModules; --k) {
                        less += computeBinomial(remw - k - 1, numSymbols - i - 3);
                    }
                    combinations -= less * (numSymbols - 1 - i);
                } else if (remw > numModules) {
                    combinations -= 1;
                }
                total += combinations;
                // Only the first width of this element keeps its bit set
                wrkSum &= (~bit);
            }
            // j equals widths[i] here when that width is at least 1, so the element's width leaves
            // the remaining total.
            totalWeight -= j;
        }
        return total;
    }
}
