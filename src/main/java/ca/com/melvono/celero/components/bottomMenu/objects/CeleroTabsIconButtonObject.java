/*
 * Extends the library tab button item so that the short constructor also applies a caller-given
 * typeface and a fixed text size of 13. The Parcel and full-argument constructors pass everything
 * to the superclass unchanged.
 */
package ca.com.melvono.celero.components.bottomMenu.objects;

import android.obledor.com.uicomponents.selectionTabsView.SelectionTabsButtonClickInterface;
import android.obledor.com.uicomponents.selectionTabsView.SelectionTabsButtonItem;
import android.graphics.Typeface;
import android.os.Parcel;

import androidx.annotation.NonNull;

//Custom SelectionTabsButtonItem with Overriden Constructor
public class CeleroTabsIconButtonObject extends SelectionTabsButtonItem {

  /**
   * Rebuilds the item from a Parcel by delegating straight to the superclass.
   */
  protected CeleroTabsIconButtonObject(Parcel in) {
    super(in);
  }

  public CeleroTabsIconButtonObject(@NonNull String text, @NonNull SelectionTabsButtonClickInterface clickInterface,
                                    @NonNull Integer icon, @NonNull Typeface font) {
    super(text, clickInterface, icon);
    // Font and size are set after the three-argument superclass constructor, which takes neither
    // of them.
    setTextFont(font);
    setTextSize(13);
  }

  /**
   * No fixed size is applied here: text size, colours, paddings, separator and badge all come from
   * the caller.
   */
  public CeleroTabsIconButtonObject(@NonNull String text, @NonNull SelectionTabsButtonClickInterface clickInterface,
                                    @NonNull Integer icon, Integer textNormalColor, Integer textSelectedColor,
                                    Integer iconNormalColor, Integer iconSelectedColor, Typeface textFont, Integer textSize, Integer paddingTop, Integer paddingBottom, boolean hasSeparator, Integer badge) {

    super(text, clickInterface, icon, textNormalColor, textSelectedColor, iconNormalColor, iconSelectedColor, textFont, textSize, paddingTop, paddingBottom, hasSeparator, badge);
  }

}
