/*
 * Exposes one drawable resource ID from the app's R class as a constant.
 */
package res;

import app.res.R;

/**
 * Drawable resource identifiers.
 */
public final class ResDrawables {

  public static final int ic_user_photo_list_60 = R.drawable.ic_user_photo_list_60;
}
