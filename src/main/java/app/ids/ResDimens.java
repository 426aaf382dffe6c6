/*
 * Mirrors dimension resource ids from R.dimen as int constants, each field copying the value of
 * the same name.
 */
package app.ids;

/**
 * Dimension resource identifiers.
 */
public final class ResDimens {

  public static final int accessibilityMin = R.dimen.accessibilityMin;
  public static final int five_items = R.dimen.five_items;
  public static final int seven_items = R.dimen.seven_items;
  public static final int three_items = R.dimen.three_items;
}
