/*
 * Mirrors style resource ids from R.style as int constants, one per style. Field names follow the
 * generated R names, in which a dot in a style name becomes an underscore, as in
 * Theme_AppCompat_Light_Dialog_Alert.
 */
package app.ids;

/**
 * Style resource identifiers.
 */
public final class ResStyles {

  public static final int DatePickerDialog = R.style.DatePickerDialog;
  public static final int EbkEditTextFloatLabel = R.style.EbkEditTextFloatLabel;
  public static final int EbkEditTextInputContent = R.style.EbkEditTextInputContent;
  public static final int GenericErrorMessageLabel = R.style.GenericErrorMessageLabel;
  public static final int GenericSuccessMessageLabel = R.style.GenericSuccessMessageLabel;
  public static final int LightStopRed14Text = R.style.LightStopRed14Text;
  public static final int Theme_AppCompat_Light_Dialog_Alert = R.style.Theme_AppCompat_Light_Dialog_Alert;
}
