/*
 * Re-exports the state attribute ids from app.ids.R as constants, so callers in this package can
 * refer to them without the R class.
 */
package ids;

import app.ids.R;

/**
 * Custom drawable state attributes merged into the components' drawable states.
 */
public final class StateAttrs {

  public static final int state_disabled = R.attr.state_disabled;
  public static final int state_error = R.attr.state_error;
  public static final int state_ghost = R.attr.state_ghost;
  public static final int state_primary = R.attr.state_primary;
  public static final int state_secondary = R.attr.state_secondary;
  public static final int state_success = R.attr.state_success;
}
