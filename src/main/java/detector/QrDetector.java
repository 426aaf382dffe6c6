/*
 * Finds the four corners of a code in a binary image and resamples its module grid. detect gets
 * four rough corners from the white-rectangle finder and counts colour changes along four sides
 * with transitionsBetween. It takes the two sides with the fewest changes to meet at the
 * bottom-left corner, and the corner on neither side becomes top-right. Change counts toward
 * top-right set the grid size, estimateAlignment or estimateAlignmentDual may move that corner,
 * and sampleGrid maps the quadrilateral onto the grid. Every helper reads the image held since
 * construction.
 */
package detector;

import com.google.zxing.NotFoundException;
import com.google.zxing.ResultPoint;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;

import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.DetectorResult;
import com.google.zxing.common.GridSampler;
import com.google.zxing.common.detector.MathUtils;
import com.google.zxing.common.detector.WhiteRectangleDetector;

/**
 * <p>Locates the corners of a two-dimensional code in an image and samples its module grid.</p>
 *
 */
public final class QrDetector {

  /**
   * The binary image read by every transition count and by grid sampling; nothing here modifies
   * it.
   */
  private final BitMatrix image;
  /**
   * Supplies the four rough corner points; building it is the only step in the constructor that
   * can raise the declared NotFoundException.
   */
  private final WhiteRectangleDetector finder;

  /**
   * <p>Creates a detector for the given image.</p>
   *
   * @param image image to detect code in
   */
  public QrDetector(BitMatrix image) throws NotFoundException {
    this.image = image;
    finder = new WhiteRectangleDetector(image);
  }

  /**
   * <p>Estimates a corrected position for the fourth corner of a square code.</p>
   *
   * @param br the corner whose position is estimated
   * @return {@link ResultPoint} the better estimate inside the image, or null if none lies inside
   * @see #detect()
   */
  private ResultPoint estimateAlignment(ResultPoint tl, ResultPoint tr, ResultPoint bl, ResultPoint br, int e) {
    // Candidate B2 is br pushed outward along the bl-to-br direction by one step, taken as the
    // tl-tr length divided by e. Example: a tl-tr length of 200 with e of 20 gives a 10-pixel
    // step; uy is normalised here while ux is normalised inline.
    float dr = QrDetector.distance(tl, tr) / (float)e;
    int tlbl = QrDetector.distance(bl, br);
    float ux = (br.getX() - bl.getX());
    float uy = (br.getY() - bl.getY()) / (float)tlbl;
    float m2_x = br.getX() + ux / (float)tlbl * dr;
    float m2_y = br.getY() + uy * dr;
    ResultPoint B2 = new ResultPoint(m2_x, m2_y);
    // Candidate C2 is br pushed along the tr-to-br direction by the tl-bl length divided by e.
    dr = QrDetector.distance(tl, bl) / (float)e;
    int trbr = QrDetector.distance(tr, br);
    ux = (br.getX() - tr.getX());
    uy = (br.getY() - tr.getY()) / (float)trbr;
    float m3_x = br.getX() + ux / (float)trbr * dr;
    float m3_y = br.getY() + uy * dr;
    ResultPoint C2 = new ResultPoint(m3_x, m3_y);
    boolean b2 = this.isInside(B2);
    boolean c2 = this.isInside(C2);
    // A candidate outside the image is dropped; if both are outside, null tells the caller to keep
    // its original corner.
    if (!b2) {
      return c2 ? C2 : null;
    }
    if (!c2) {
      return B2;
    }
    // With both candidates inside, keep the one whose sides to bl and tr have the closest change
    // counts, preferring B2 on a tie. Example: B2 sees 18 and 18 (gap 0) while C2 sees 18 and 15
    // (gap 3), so B2 is returned.
    int tlb2 = this.transitionsBetween(bl, B2).getTransitions();
    int trb2 = this.transitionsBetween(tr, B2).getTransitions();
    if (Math.abs(tlb2 - trb2) <= Math.abs(this.transitionsBetween(bl, C2).getTransitions() - this.transitionsBetween(tr, C2).getTransitions())) {
      return B2;
    }
    return C2;
  }
  // Like estimateAlignment, but for rectangular codes with separate dimensions per side.
  private ResultPoint estimateAlignmentDual(ResultPoint tl, ResultPoint tr, ResultPoint bl, ResultPoint br, int eb, int ec) {
    // Uses the same construction as estimateAlignment, except that the step toward B2 divides by
    // eb and the step toward C2 divides by ec.
    float dr = (float)QrDetector.distance(tl, tr) / (float)eb;
    int tlbl = QrDetector.distance(bl, br);
    float ux = (br.getX() - bl.getX());
    float uy = (br.getY() - bl.getY()) / (float)tlbl;
    float m2_x = br.getX() + ux / (float)tlbl * dr;
    float m2_y = br.getY() + uy * dr;
    ResultPoint B2 = new ResultPoint(m2_x, m2_y);
    dr = (float)QrDetector.distance(tl, bl) / (float)ec;
    int trbr = QrDetector.distance(tr, br);
    ux = (br.getX() - tr.getX());
    uy = (br.getY() - tr.getY()) / (float)trbr;
    float m3_x = br.getX() + ux / (float)trbr * dr;
    float m3_y = br.getY() + uy * dr;
    ResultPoint C2 = new ResultPoint(m3_x, m3_y);
    boolean b2 = this.isInside(B2);
    boolean c2 = this.isInside(C2);
    if (!b2) {
      return c2 ? C2 : null;
    }
    if (!c2) {
      return B2;
    }
    // Each candidate is scored by the summed distance of its two side counts from eb and ec; the
    // lower score wins, with B2 on a tie. Example: with eb 24 and ec 12, B2 counts of 23 and 12
    // score 1 and C2 counts of 24 and 10 score 2.
    int tlb2 = this.transitionsBetween(bl, B2).getTransitions();
    int trb2 = this.transitionsBetween(tr, B2).getTransitions();
    if (Math.abs(eb - tlb2) + Math.abs(ec - trb2) <= Math.abs(eb - this.transitionsBetween(bl, C2).getTransitions()) + Math.abs(ec - this.transitionsBetween(tr, C2).getTransitions())) {
      return B2;
    }
    return C2;
  }
  /**
   * Rounds the Euclidean distance to a whole pixel, so each step-size estimate starts from an
   * integer length.
   */
  private static int distance(ResultPoint a, ResultPoint b) {
    return MathUtils.round(ResultPoint.distance(a, b));
  }
  /**
   * Tallies how many of the chosen sides end at a corner; a corner shared by both sides reaches 2.
   */
  private static void countPoint(Map<ResultPoint, Integer> map, ResultPoint pt) {
    Integer value = map.get(pt);
    int count = value == null ? 1 : value + 1;
    map.put(pt, count);
  }
  private boolean isInside(ResultPoint pt) {
    return pt.getX() >= 0.0f && pt.getX() < (float)this.image.getWidth() && pt.getY() > 0.0f && pt.getY() < (float)this.image.getHeight();
  }
  private static BitMatrix sampleGrid(BitMatrix image, ResultPoint tl, ResultPoint tr, ResultPoint bl, ResultPoint br, int e, int ec) throws NotFoundException {
    // Module centres of an e-wide, ec-tall grid, offset by 0.5, map in turn to tl, br, bl and tr.
    // The arguments must therefore go round the quadrilateral starting from the corner that
    // becomes grid row 0, column 0.
    GridSampler transform = GridSampler.getInstance();
    return transform.sampleGrid(image, e, ec, 0.5f, 0.5f, (float)e - 0.5f, 0.5f, (float)e - 0.5f, (float)ec - 0.5f, 0.5f, (float)ec - 0.5f, tl.getX(), tl.getY(), br.getX(), br.getY(), bl.getX(), bl.getY(), tr.getX(), tr.getY());
  }
  // Counts black/white changes along the line between two points (Bresenham).
  private Transition transitionsBetween(ResultPoint from, ResultPoint to) {
    // Coordinates are truncated to whole pixels before the line is walked.
    int fromX = (int)from.getX();
    int fromY = (int)from.getY();
    int toX = (int)to.getX();
    int toY = (int)to.getY();
    int transitions = 0;
    // For lines steeper than 45 degrees, x and y are swapped so the loop steps one pixel at a time
    // along the longer axis; each image read swaps them back.
    boolean steep = Math.abs(toY - fromY) > Math.abs(toX - fromX);
    if (steep) {
      int temp = fromX;
      fromX = fromY;
      fromY = temp;
      temp = toX;
      toX = toY;
      toY = temp;
    }
    int dx = Math.abs(toX - fromX);
    int dy = Math.abs(toY - fromY);
    // error starts at minus half the major span and decides when the minor coordinate advances, as
    // in Bresenham's line algorithm.
    int error = -dx / 2;
    int ystep = fromY < toY ? 1 : -1;
    int xstep = fromX < toX ? 1 : -1;
    // The start pixel's colour is the reference, so that pixel never counts as a change; the loop
    // stops before reading the end pixel.
    boolean inBlack = this.image.get(steep ? fromY : fromX, steep ? fromX : fromY);
    for (int x = fromX, y = fromY; x != toX; x += xstep) {
      int ey;
      int ex = steep ? y : x;
      boolean isBlack = this.image.get(ex, ey = steep ? x : y);
      if (isBlack != inBlack) {
        ++transitions;
        inBlack = isBlack;
      }
      if ((error += dy) <= 0) continue;
      // The minor coordinate stops advancing once it reaches toY.
      if (y == toY) break;
      y += ystep;
      error -= dx;
    }
    return new Transition(from, to, transitions);
  }

  /**
   * <p>Detects a code in an image.</p>
   *
   * @return {@link DetectorResult} encapsulating results of detecting the code
   * @throws NotFoundException if no code can be found
   */
  public DetectorResult detect() throws NotFoundException {
    // The sides measured below pair A with B and C, and D with B and C, so A and D are treated as
    // opposite corners.
    ResultPoint[] cornerPoints = this.finder.detect();
    ResultPoint pointA = cornerPoints[0];
    ResultPoint pointB = cornerPoints[1];
    ResultPoint pointC = cornerPoints[2];
    ResultPoint pointD = cornerPoints[3];
    ArrayList<Transition> transitions = new ArrayList<Transition>(4);
    transitions.add(this.transitionsBetween(pointA, pointB));
    transitions.add(this.transitionsBetween(pointA, pointC));
    transitions.add(this.transitionsBetween(pointB, pointD));
    transitions.add(this.transitionsBetween(pointC, pointD));
    // Sides are sorted by ascending change count, and the first two are taken as the sides meeting
    // at bottom-left.
    Collections.sort(transitions, new ResultDistanceComparator());
    Transition lSideOne = transitions.get(0);
    Transition lSideTwo = transitions.get(1);
    HashMap<ResultPoint, Integer> pointCount = new HashMap<ResultPoint, Integer>();
    // A shared endpoint of the two chosen sides is counted twice; if the sides are opposite each
    // other, no point reaches 2 and detection fails below.
    QrDetector.countPoint(pointCount, lSideOne.getFrom());
    QrDetector.countPoint(pointCount, lSideOne.getTo());
    QrDetector.countPoint(pointCount, lSideTwo.getFrom());
    QrDetector.countPoint(pointCount, lSideTwo.getTo());
    ResultPoint maybeTopLeft = null;
    ResultPoint bottomLeft = null;
    ResultPoint maybeBottomRight = null;
    // The point counted twice becomes bottom-left, and the two points counted once fill the other
    // slots in hash-map iteration order, which orderBestPatterns then corrects.
    for (Map.Entry entry : pointCount.entrySet()) {
      ResultPoint point = (ResultPoint)entry.getKey();
      Integer value = (Integer)entry.getValue();
      if (value == 2) {
        bottomLeft = point;
        continue;
      }
      if (maybeTopLeft == null) {
        maybeTopLeft = point;
        continue;
      }
      maybeBottomRight = point;
    }
    if (maybeTopLeft == null || bottomLeft == null || maybeBottomRight == null) {
      throw NotFoundException.getNotFoundInstance();
    }
    ResultPoint[] corners = new ResultPoint[]{maybeTopLeft, bottomLeft, maybeBottomRight};
    // orderBestPatterns puts the point opposite the longest of the three distances, the
    // right-angle corner, at index 1 and orders the other two by turning direction.
    ResultPoint.orderBestPatterns(corners);
    ResultPoint bottomRight = corners[0];
    bottomLeft = corners[1];
    ResultPoint topLeft = corners[2];
    // Top-right is the one corner missing from pointCount because it lies on neither chosen side;
    // A, B and C are checked in turn, with D as the fallback.
    ResultPoint topRight = pointCount.containsKey(pointA) ? (!pointCount.containsKey(pointB) ? pointB : (!pointCount.containsKey(pointC) ? pointC : pointD)) : pointA;
    int transitionsTop = this.transitionsBetween(topLeft, topRight).getTransitions();
    int transitionsRight = this.transitionsBetween(bottomRight, topRight).getTransitions();
    // Change counts are rounded up to even and 2 is added. Example: 17 changes on the top side
    // give 18 + 2 = 20.
    int dimensionTop = ((transitionsTop & 1) == 1 ? transitionsTop + 1 : transitionsTop) + 2;
    int dimensionRight = ((transitionsRight & 1) == 1 ? transitionsRight + 1 : transitionsRight) + 2;
    BitMatrix bits;
    // Nearly square codes are sampled with one dimension, others as rectangles.
    if (dimensionTop * 4 < dimensionRight * 7 && dimensionRight * 4 < dimensionTop * 7) {
      // The arguments go in as tl=bottomLeft, tr=bottomRight, bl=topLeft and br=topRight, so the
      // estimate moves topRight. Its steps are the bottom-edge and left-edge lengths divided by
      // the smaller dimension.
      ResultPoint correctedTopRight = this.estimateAlignment(bottomLeft, bottomRight, topLeft, topRight, Math.min(dimensionRight, dimensionTop));
      if (correctedTopRight != null) {
        topRight = correctedTopRight;
      }
      // The dimension is recounted against the possibly moved corner as the larger side count plus
      // one, rounded up to even. Example: counts of 17 and 18 give 19, which rounds to 20.
      int dimension = Math.max(this.transitionsBetween(topLeft, topRight).getTransitions(), this.transitionsBetween(bottomRight, topRight).getTransitions()) + 1;
      dimension = (dimension & 1) == 1 ? dimension + 1 : dimension;
      // Passing topLeft, bottomLeft, bottomRight, topRight makes each grid corner land on the
      // image corner of the same name.
      bits = QrDetector.sampleGrid(this.image, topLeft, bottomLeft, bottomRight, topRight, dimension, dimension);
    } else {
      ResultPoint correctedTopRight = this.estimateAlignmentDual(bottomLeft, bottomRight, topLeft, topRight, dimensionTop, dimensionRight);
      if (correctedTopRight != null) {
        topRight = correctedTopRight;
      }
      transitionsTop = this.transitionsBetween(topLeft, topRight).getTransitions();
      transitionsRight = this.transitionsBetween(bottomRight, topRight).getTransitions();
      // Rectangular counts are only rounded up to even, with no added 2, and the grid is sampled
      // dimensionTop wide and dimensionRight tall.
      dimensionTop = (transitionsTop & 1) == 1 ? transitionsTop + 1 : transitionsTop;
      dimensionRight = (transitionsRight & 1) == 1 ? transitionsRight + 1 : transitionsRight;
      bits = QrDetector.sampleGrid(this.image, topLeft, bottomLeft, bottomRight, topRight, dimensionTop, dimensionRight);
    }
    return new DetectorResult(bits, new ResultPoint[]{topLeft, bottomLeft, bottomRight, topRight});
  }
  /**
   * An immutable record of one measured line: its two endpoints and the number of colour changes
   * found between them.
   */
  private static final class Transition {
    private final ResultPoint from;
    private final ResultPoint to;
    private final int transitions;

    private Transition(ResultPoint from, ResultPoint to, int transitions) {
      this.from = from;
      this.to = to;
      this.transitions = transitions;
    }

    ResultPoint getFrom() {
      return this.from;
    }

    ResultPoint getTo() {
      return this.to;
    }

    int getTransitions() {
      return this.transitions;
    }

    @Override
    public String toString() {
      return this.from + "/" + this.to + '/' + this.transitions;
    }
  }
  /**
   * Orders sides by change count alone, ascending; subtracting two non-negative counts cannot
   * overflow.
   */
  private static final class ResultDistanceComparator
  implements Serializable,
  Comparator<Transition> {
    private ResultDistanceComparator() {
    }

    @Override
    public int compare(Transition o1, Transition o2) {
      return o1.getTransitions() - o2.getTransitions();
    }
  }

}
