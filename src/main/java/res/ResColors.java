/*
 * Exposes one color resource ID from the app's R class as a constant.
 */
package res;

import app.res.R;

/**
 * Color resource identifiers.
 */
public final class ResColors {

  public static final int primaryColorAlpha40 = R.color.primaryColorAlpha40;
}
