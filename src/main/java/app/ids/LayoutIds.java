/*
 * Exposes layout resource ids as int constants, so other code can refer to layouts through this
 * class. Each field only copies the R.layout value of the same name.
 */
package app.ids;

/**
 * Layout resource identifiers.
 */
public final class LayoutIds {

  /**
   * Each field carries the exact name of its resource, so renaming a layout means renaming the
   * field and its R reference together. The list is kept in alphabetical order.
   */
  public static final int adapter_picker_selection_group_item = R.layout.adapter_picker_selection_group_item;
  public static final int adapter_picker_selection_item = R.layout.adapter_picker_selection_item;
  public static final int carousel_page = R.layout.carousel_page;
  public static final int ebk_button_view = R.layout.ebk_button_view;
  public static final int ebk_check_box_view = R.layout.ebk_check_box_view;
  public static final int ebk_edit_text = R.layout.ebk_edit_text;
  public static final int ebk_edit_text_view = R.layout.ebk_edit_text_view;
  public static final int ebk_toggle_view = R.layout.ebk_toggle_view;
  public static final int fragment_alert_view = R.layout.fragment_alert_view;
  /**
   * The three carousel variants differ only by the item count in their names.
   */
  public static final int fragment_carousel_five_items = R.layout.fragment_carousel_five_items;
  public static final int fragment_carousel_seven_items = R.layout.fragment_carousel_seven_items;
  public static final int fragment_carousel_three_items = R.layout.fragment_carousel_three_items;
  public static final int fragment_custom_edit_text_pop_up = R.layout.fragment_custom_edit_text_pop_up;
  public static final int fragment_loading_view = R.layout.fragment_loading_view;
  public static final int fragment_scheduling = R.layout.fragment_scheduling;
  public static final int picker_view = R.layout.picker_view;
}
