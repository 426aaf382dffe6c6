/*
 * Re-exports two drawable ids from app.ids.R as constants of this package.
 */
package ids;

import app.ids.R;

/**
 * Drawable resource identifiers.
 */
public final class DrawableResources {

  public static final int ic_other_field_hide_pwd = R.drawable.ic_other_field_hide_pwd;
  public static final int ic_other_field_show_pwd = R.drawable.ic_other_field_show_pwd;
}
