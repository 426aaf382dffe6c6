/*
 * Mirrors string resource ids from R.string as int constants, each field copying the value of the
 * same name.
 */
package app.ids;

/**
 * String resource identifiers.
 */
public final class StringResources {

  /**
   * The ids are grouped by name prefix (accessibilityGeneral_, general_ and schedulingComponent_),
   * and each group is in alphabetical order; new fields belong in their group at their sorted
   * place.
   */
  public static final int accessibilityGeneral_activate = R.string.accessibilityGeneral_activate;
  public static final int accessibilityGeneral_calendar = R.string.accessibilityGeneral_calendar;
  /**
   * The hide and show ids come in matching pairs, one pair for loading and one for password, so
   * adding one side of a new pair usually means adding the other as well.
   */
  public static final int accessibilityGeneral_hideLoading = R.string.accessibilityGeneral_hideLoading;
  public static final int accessibilityGeneral_hidePassword = R.string.accessibilityGeneral_hidePassword;
  public static final int accessibilityGeneral_picker = R.string.accessibilityGeneral_picker;
  public static final int accessibilityGeneral_selected = R.string.accessibilityGeneral_selected;
  public static final int accessibilityGeneral_showLoading = R.string.accessibilityGeneral_showLoading;
  public static final int accessibilityGeneral_showPassword = R.string.accessibilityGeneral_showPassword;
  public static final int accessibilityGeneral_swipe = R.string.accessibilityGeneral_swipe;
  public static final int accessibilityGeneral_tooltip = R.string.accessibilityGeneral_tooltip;
  public static final int general_error = R.string.general_error;
  public static final int general_ok = R.string.general_ok;
  public static final int general_pickerAllLabel = R.string.general_pickerAllLabel;
  public static final int general_pickerMultipleLabel = R.string.general_pickerMultipleLabel;
  public static final int general_success = R.string.general_success;
  public static final int general_warning = R.string.general_warning;
  /**
   * The suffixes after recurrent name the three ways a recurrence can be limited: a specific date,
   * a number of occurrences, or until cancelled.
   */
  public static final int schedulingComponent_recurrentOptionSpecificDate = R.string.schedulingComponent_recurrentOptionSpecificDate;
  public static final int schedulingComponent_recurrentTransactionOptionAfterNumberOf = R.string.schedulingComponent_recurrentTransactionOptionAfterNumberOf;
  public static final int schedulingComponent_recurrentTransactionOptionWhenCancelled = R.string.schedulingComponent_recurrentTransactionOptionWhenCancelled;
}
