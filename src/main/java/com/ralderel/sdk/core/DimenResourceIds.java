/*
 * Maps names to fixed int numbers as public static final fields, with no methods and no
 * per-instance state; a caller gets a number just by reading a field. The fields fall into two
 * groups that behave differently. Those before the ralderel_ entries take literal initializers.
 * The eleven ralderel_ fields are blank finals, filled in by the static block when the class is
 * initialized. Across both groups the numbers rise strictly from top to bottom, from 2131165195 to
 * 2131166512, so no two fields share a value, though many numbers in that span have no field.
 */
package com.ralderel.sdk.core;

/**
 * Declared final and holding only static fields, so every value is read as
 * DimenResourceIds.fieldName and no subclass can add to the set.
 */
public final class DimenResourceIds {
    /**
     * Each field from here up to the ralderel_ entries is initialized with a literal, which makes it
     * a compile-time constant. The Java compiler copies such values straight into the classes that
     * use them. After a value here changes, every dependent class must be recompiled, or it keeps
     * using the old number.
     */
    public static final int abc_action_bar_content_inset_material = 2131165195;
    /**
     * The first run steps by exactly one per line: the field above is 2131165195, this one is
     * 2131165196, and the run continues unbroken to 2131165253 at
     * abc_select_dialog_padding_start_material, 59 fields in all.
     */
    public static final int abc_action_bar_content_inset_with_nav = 2131165196;
    /**
     * Because these are constant variables, a class that only reads such a field does not cause
     * DimenResourceIds to be loaded or initialized, since the number already sits in the reader's
     * own class file. Reading a ralderel_ field, by contrast, does trigger initialization.
     */
    public static final int abc_action_bar_default_height_material = 2131165197;
    public static final int abc_action_bar_default_padding_end_material = 2131165198;
    public static final int abc_action_bar_default_padding_start_material = 2131165199;
    public static final int abc_action_bar_elevation_material = 2131165200;
    public static final int abc_action_bar_icon_vertical_padding_material = 2131165201;
    public static final int abc_action_bar_overflow_padding_end_material = 2131165202;
    public static final int abc_action_bar_overflow_padding_start_material = 2131165203;
    public static final int abc_action_bar_stacked_max_height = 2131165204;
    public static final int abc_action_bar_stacked_tab_max_width = 2131165205;
    public static final int abc_action_bar_subtitle_bottom_margin_material = 2131165206;
    public static final int abc_action_bar_subtitle_top_margin_material = 2131165207;
    public static final int abc_action_button_min_height_material = 2131165208;
    public static final int abc_action_button_min_width_material = 2131165209;
    public static final int abc_action_button_min_width_overflow_material = 2131165210;
    public static final int abc_alert_dialog_button_bar_height = 2131165211;
    public static final int abc_alert_dialog_button_dimen = 2131165212;
    public static final int abc_button_inset_horizontal_material = 2131165213;
    public static final int abc_button_inset_vertical_material = 2131165214;
    public static final int abc_button_padding_horizontal_material = 2131165215;
    public static final int abc_button_padding_vertical_material = 2131165216;
    public static final int abc_cascading_menus_min_smallest_width = 2131165217;
    /**
     * The name mixes underscores with camel case and is used exactly as spelled; Java identifiers
     * are case-sensitive, so a reference or a reflective lookup by name must match it character
     * for character.
     */
    public static final int abc_config_prefDialogWidth = 2131165218;
    public static final int abc_control_corner_material = 2131165219;
    public static final int abc_control_inset_material = 2131165220;
    public static final int abc_control_padding_material = 2131165221;
    public static final int abc_dialog_corner_radius_material = 2131165222;
    public static final int abc_dialog_fixed_height_major = 2131165223;
    public static final int abc_dialog_fixed_height_minor = 2131165224;
    public static final int abc_dialog_fixed_width_major = 2131165225;
    public static final int abc_dialog_fixed_width_minor = 2131165226;
    public static final int abc_dialog_list_padding_bottom_no_buttons = 2131165227;
    public static final int abc_dialog_list_padding_top_no_title = 2131165228;
    public static final int abc_dialog_min_width_major = 2131165229;
    public static final int abc_dialog_min_width_minor = 2131165230;
    public static final int abc_dialog_padding_material = 2131165231;
    public static final int abc_dialog_padding_top_material = 2131165232;
    public static final int abc_dialog_title_divider_material = 2131165233;
    /**
     * Being a compile-time constant also lets a value appear as a case label or an annotation
     * element value. Because every number in this class is distinct, any set of these constants
     * can share one switch without a duplicate-label compile error.
     */
    public static final int abc_disabled_alpha_material_dark = 2131165234;
    public static final int abc_disabled_alpha_material_light = 2131165235;
    public static final int abc_dropdownitem_icon_width = 2131165236;
    public static final int abc_dropdownitem_text_padding_left = 2131165237;
    public static final int abc_dropdownitem_text_padding_right = 2131165238;
    public static final int abc_edit_text_inset_bottom_material = 2131165239;
    public static final int abc_edit_text_inset_horizontal_material = 2131165240;
    public static final int abc_edit_text_inset_top_material = 2131165241;
    public static final int abc_floating_window_z = 2131165242;
    public static final int abc_list_item_height_large_material = 2131165243;
    public static final int abc_list_item_height_material = 2131165244;
    public static final int abc_list_item_height_small_material = 2131165245;
    public static final int abc_list_item_padding_horizontal_material = 2131165246;
    public static final int abc_panel_menu_list_width = 2131165247;
    public static final int abc_progress_bar_height_material = 2131165248;
    public static final int abc_search_view_preferred_height = 2131165249;
    public static final int abc_search_view_preferred_width = 2131165250;
    public static final int abc_seekbar_track_background_height_material = 2131165251;
    public static final int abc_seekbar_track_progress_height_material = 2131165252;
    public static final int abc_select_dialog_padding_start_material = 2131165253;
    /**
     * The numbering skips here: the field above holds 2131165253 and this one holds 2131165257, so
     * 2131165254 through 2131165256 match no field in this class. A new run of 19 consecutive
     * values starts here and ends at 2131165275 on abc_text_size_title_material_toolbar.
     */
    public static final int abc_switch_padding = 2131165257;
    public static final int abc_text_size_body_1_material = 2131165258;
    public static final int abc_text_size_body_2_material = 2131165259;
    public static final int abc_text_size_button_material = 2131165260;
    public static final int abc_text_size_caption_material = 2131165261;
    public static final int abc_text_size_display_1_material = 2131165262;
    public static final int abc_text_size_display_2_material = 2131165263;
    public static final int abc_text_size_display_3_material = 2131165264;
    public static final int abc_text_size_display_4_material = 2131165265;
    public static final int abc_text_size_headline_material = 2131165266;
    public static final int abc_text_size_large_material = 2131165267;
    public static final int abc_text_size_medium_material = 2131165268;
    public static final int abc_text_size_menu_header_material = 2131165269;
    public static final int abc_text_size_menu_material = 2131165270;
    public static final int abc_text_size_small_material = 2131165271;
    public static final int abc_text_size_subhead_material = 2131165272;
    public static final int abc_text_size_subtitle_material_toolbar = 2131165273;
    public static final int abc_text_size_title_material = 2131165274;
    public static final int abc_text_size_title_material_toolbar = 2131165275;
    /**
     * Another gap, from 2131165275 on the line above to 2131165282 here, leaves six numbers
     * without a field. From this point the fields come in shorter runs, so the distance between
     * two neighbours can no longer be taken to be one.
     */
    public static final int action_bar_size = 2131165282;
    /**
     * This value is 37 above its neighbour (2131165282 to 2131165319), and the next line is 31
     * higher again. Under the ascending order the class keeps, a field placed between two
     * neighbours carries a number strictly between theirs.
     */
    public static final int appcompat_dialog_background_inset = 2131165319;
    public static final int cardview_compat_inset_shadow = 2131165350;
    public static final int cardview_default_elevation = 2131165351;
    public static final int cardview_default_radius = 2131165352;
    /**
     * From cardview_default_radius at 2131165352 the numbering jumps to 2131165361, so the eight
     * numbers 2131165353 through 2131165360 have no field. The compat_ fields then run by ones to
     * 2131165367.
     */
    public static final int compat_button_inset_horizontal_material = 2131165361;
    public static final int compat_button_inset_vertical_material = 2131165362;
    public static final int compat_button_padding_horizontal_material = 2131165363;
    public static final int compat_button_padding_vertical_material = 2131165364;
    public static final int compat_control_corner_material = 2131165365;
    public static final int compat_notification_large_icon_max_height = 2131165366;
    public static final int compat_notification_large_icon_max_width = 2131165367;
    /**
     * The step from 2131165367 to 2131165429 is 62. The design_ fields that start here run by ones
     * through 2131165437, then skip 2131165438 before continuing at 2131165439 on the next field
     * but one.
     */
    public static final int design_appbar_elevation = 2131165429;
    public static final int design_bottom_navigation_active_item_max_width = 2131165430;
    public static final int design_bottom_navigation_active_item_min_width = 2131165431;
    public static final int design_bottom_navigation_active_text_size = 2131165432;
    public static final int design_bottom_navigation_elevation = 2131165433;
    public static final int design_bottom_navigation_height = 2131165434;
    public static final int design_bottom_navigation_icon_size = 2131165435;
    public static final int design_bottom_navigation_item_max_width = 2131165436;
    public static final int design_bottom_navigation_item_min_width = 2131165437;
    public static final int design_bottom_navigation_margin = 2131165439;
    public static final int design_bottom_navigation_shadow_height = 2131165440;
    public static final int design_bottom_navigation_text_size = 2131165441;
    public static final int design_bottom_sheet_elevation = 2131165442;
    public static final int design_bottom_sheet_modal_elevation = 2131165443;
    public static final int design_bottom_sheet_peek_height_min = 2131165444;
    public static final int design_fab_border_width = 2131165445;
    public static final int design_fab_elevation = 2131165446;
    public static final int design_fab_image_size = 2131165447;
    public static final int design_fab_size_mini = 2131165448;
    public static final int design_fab_size_normal = 2131165449;
    public static final int design_fab_translation_z_hovered_focused = 2131165450;
    public static final int design_fab_translation_z_pressed = 2131165451;
    public static final int design_navigation_elevation = 2131165452;
    public static final int design_navigation_icon_padding = 2131165453;
    public static final int design_navigation_icon_size = 2131165454;
    public static final int design_navigation_item_horizontal_padding = 2131165455;
    public static final int design_navigation_item_icon_padding = 2131165456;
    /**
     * A single-number gap: design_navigation_item_icon_padding is 2131165456 and this field is
     * 2131165458, so 2131165457 matches nothing here. The run then proceeds by ones to 2131165476.
     */
    public static final int design_navigation_max_width = 2131165458;
    public static final int design_navigation_padding_bottom = 2131165459;
    public static final int design_navigation_separator_vertical_padding = 2131165460;
    public static final int design_snackbar_action_inline_max_width = 2131165461;
    public static final int design_snackbar_action_text_color_alpha = 2131165462;
    public static final int design_snackbar_background_corner_radius = 2131165463;
    public static final int design_snackbar_elevation = 2131165464;
    public static final int design_snackbar_extra_spacing_horizontal = 2131165465;
    public static final int design_snackbar_max_width = 2131165466;
    public static final int design_snackbar_min_width = 2131165467;
    public static final int design_snackbar_padding_horizontal = 2131165468;
    public static final int design_snackbar_padding_vertical = 2131165469;
    public static final int design_snackbar_padding_vertical_2lines = 2131165470;
    public static final int design_snackbar_text_size = 2131165471;
    public static final int design_tab_max_width = 2131165472;
    public static final int design_tab_scrollable_min_width = 2131165473;
    public static final int design_tab_text_size = 2131165474;
    public static final int design_tab_text_size_2line = 2131165475;
    public static final int design_textinput_caption_translate_y = 2131165476;
    /**
     * The step from 2131165476 to 2131165487 leaves the ten numbers 2131165477 through 2131165486
     * without a field.
     */
    public static final int disabled_alpha_material_dark = 2131165487;
    public static final int disabled_alpha_material_light = 2131165488;
    /**
     * This value is 23 above the one before (2131165488 to 2131165511). The three fastscroll_
     * fields that follow are consecutive, ending at 2131165513.
     */
    public static final int fastscroll_default_thickness = 2131165511;
    public static final int fastscroll_margin = 2131165512;
    public static final int fastscroll_minimum_range = 2131165513;
    /**
     * The step from fastscroll_minimum_range at 2131165513 to 2131165629 here is 116, the
     * second-widest step between neighbouring literal values in the class.
     */
    public static final int highlight_alpha_material_colored = 2131165629;
    public static final int highlight_alpha_material_dark = 2131165630;
    public static final int highlight_alpha_material_light = 2131165631;
    public static final int hint_alpha_material_dark = 2131165632;
    public static final int hint_alpha_material_light = 2131165633;
    public static final int hint_pressed_alpha_material_dark = 2131165634;
    public static final int hint_pressed_alpha_material_light = 2131165635;
    /**
     * Six numbers, 2131165636 through 2131165641, lie between the last hint_ value and this
     * field's 2131165642.
     */
    public static final int item_touch_helper_max_drag_scroll_per_frame = 2131165642;
    public static final int item_touch_helper_swipe_escape_max_velocity = 2131165643;
    public static final int item_touch_helper_swipe_escape_velocity = 2131165644;
    /**
     * This is the widest step between neighbouring literal values: 2131165644 on the line above,
     * then 2131166069 here, a difference of 425. The next field skips one more number, landing on
     * 2131166071 rather than 2131166070.
     */
    public static final int material_emphasis_disabled = 2131166069;
    public static final int material_emphasis_high_type = 2131166071;
    public static final int material_emphasis_medium = 2131166072;
    /**
     * From 2131166072 to 2131166131 is a step of 59. The mtrl_ fields beginning here mostly step
     * by one, with short gaps inside them.
     */
    public static final int mtrl_alert_dialog_background_inset_bottom = 2131166131;
    public static final int mtrl_alert_dialog_background_inset_end = 2131166132;
    public static final int mtrl_alert_dialog_background_inset_start = 2131166133;
    public static final int mtrl_alert_dialog_background_inset_top = 2131166134;
    public static final int mtrl_alert_dialog_picker_background_inset = 2131166135;
    public static final int mtrl_badge_horizontal_edge_offset = 2131166136;
    public static final int mtrl_badge_long_text_horizontal_padding = 2131166137;
    /**
     * 2131166138 is skipped between mtrl_badge_long_text_horizontal_padding at 2131166137 and this
     * field at 2131166139.
     */
    public static final int mtrl_badge_text_horizontal_edge_offset = 2131166139;
    public static final int mtrl_badge_text_size = 2131166140;
    /**
     * Three numbers, 2131166141 through 2131166143, fall between mtrl_badge_text_size and this
     * field.
     */
    public static final int mtrl_bottomappbar_fabOffsetEndMode = 2131166144;
    public static final int mtrl_bottomappbar_fab_bottom_margin = 2131166145;
    public static final int mtrl_bottomappbar_fab_cradle_margin = 2131166146;
    public static final int mtrl_bottomappbar_fab_cradle_rounded_corner_radius = 2131166147;
    public static final int mtrl_bottomappbar_fab_cradle_vertical_offset = 2131166148;
    public static final int mtrl_bottomappbar_height = 2131166149;
    public static final int mtrl_btn_corner_radius = 2131166150;
    public static final int mtrl_btn_dialog_btn_min_width = 2131166151;
    public static final int mtrl_btn_disabled_elevation = 2131166152;
    public static final int mtrl_btn_disabled_z = 2131166153;
    public static final int mtrl_btn_elevation = 2131166154;
    public static final int mtrl_btn_focused_z = 2131166155;
    public static final int mtrl_btn_hovered_z = 2131166156;
    public static final int mtrl_btn_icon_btn_padding_left = 2131166157;
    public static final int mtrl_btn_icon_padding = 2131166158;
    public static final int mtrl_btn_inset = 2131166159;
    public static final int mtrl_btn_letter_spacing = 2131166160;
    /**
     * The mtrl_btn_ values skip 2131166161 here, and later 2131166167 at mtrl_btn_stroke_size, so
     * their order is ascending without being contiguous.
     */
    public static final int mtrl_btn_padding_bottom = 2131166162;
    public static final int mtrl_btn_padding_left = 2131166163;
    public static final int mtrl_btn_padding_right = 2131166164;
    public static final int mtrl_btn_padding_top = 2131166165;
    public static final int mtrl_btn_pressed_z = 2131166166;
    public static final int mtrl_btn_stroke_size = 2131166168;
    public static final int mtrl_btn_text_btn_icon_padding = 2131166169;
    public static final int mtrl_btn_text_btn_padding_left = 2131166170;
    public static final int mtrl_btn_text_btn_padding_right = 2131166171;
    public static final int mtrl_btn_text_size = 2131166172;
    public static final int mtrl_btn_z = 2131166173;
    /**
     * After a one-number skip over 2131166174, an unbroken run of 81 values starts here. It goes
     * from 2131166175 to 2131166255 at mtrl_min_touch_target_size, which is the longest
     * consecutive run in the class.
     */
    public static final int mtrl_calendar_action_height = 2131166175;
    public static final int mtrl_calendar_action_padding = 2131166176;
    public static final int mtrl_calendar_bottom_padding = 2131166177;
    public static final int mtrl_calendar_content_padding = 2131166178;
    public static final int mtrl_calendar_day_corner = 2131166179;
    public static final int mtrl_calendar_day_height = 2131166180;
    public static final int mtrl_calendar_day_horizontal_padding = 2131166181;
    public static final int mtrl_calendar_day_today_stroke = 2131166182;
    public static final int mtrl_calendar_day_vertical_padding = 2131166183;
    public static final int mtrl_calendar_day_width = 2131166184;
    public static final int mtrl_calendar_days_of_week_height = 2131166185;
    public static final int mtrl_calendar_dialog_background_inset = 2131166186;
    public static final int mtrl_calendar_header_content_padding = 2131166187;
    public static final int mtrl_calendar_header_content_padding_fullscreen = 2131166188;
    public static final int mtrl_calendar_header_divider_thickness = 2131166189;
    public static final int mtrl_calendar_header_height = 2131166190;
    public static final int mtrl_calendar_header_height_fullscreen = 2131166191;
    public static final int mtrl_calendar_header_selection_line_height = 2131166192;
    public static final int mtrl_calendar_header_text_padding = 2131166193;
    public static final int mtrl_calendar_header_toggle_margin_bottom = 2131166194;
    public static final int mtrl_calendar_header_toggle_margin_top = 2131166195;
    public static final int mtrl_calendar_landscape_header_width = 2131166196;
    public static final int mtrl_calendar_maximum_default_fullscreen_minor_axis = 2131166197;
    public static final int mtrl_calendar_month_horizontal_padding = 2131166198;
    public static final int mtrl_calendar_month_vertical_padding = 2131166199;
    public static final int mtrl_calendar_navigation_bottom_padding = 2131166200;
    public static final int mtrl_calendar_navigation_height = 2131166201;
    public static final int mtrl_calendar_navigation_top_padding = 2131166202;
    public static final int mtrl_calendar_pre_l_text_clip_padding = 2131166203;
    public static final int mtrl_calendar_selection_baseline_to_top_fullscreen = 2131166204;
    public static final int mtrl_calendar_selection_text_baseline_to_bottom = 2131166205;
    public static final int mtrl_calendar_selection_text_baseline_to_bottom_fullscreen = 2131166206;
    public static final int mtrl_calendar_selection_text_baseline_to_top = 2131166207;
    public static final int mtrl_calendar_text_input_padding_top = 2131166208;
    public static final int mtrl_calendar_title_baseline_to_top = 2131166209;
    public static final int mtrl_calendar_title_baseline_to_top_fullscreen = 2131166210;
    public static final int mtrl_calendar_year_corner = 2131166211;
    public static final int mtrl_calendar_year_height = 2131166212;
    public static final int mtrl_calendar_year_horizontal_padding = 2131166213;
    public static final int mtrl_calendar_year_vertical_padding = 2131166214;
    public static final int mtrl_calendar_year_width = 2131166215;
    public static final int mtrl_card_checked_icon_margin = 2131166216;
    public static final int mtrl_card_checked_icon_size = 2131166217;
    public static final int mtrl_card_corner_radius = 2131166218;
    public static final int mtrl_card_dragged_z = 2131166219;
    public static final int mtrl_card_elevation = 2131166220;
    public static final int mtrl_card_spacing = 2131166221;
    public static final int mtrl_chip_pressed_translation_z = 2131166222;
    public static final int mtrl_chip_text_size = 2131166223;
    public static final int mtrl_exposed_dropdown_menu_popup_elevation = 2131166224;
    public static final int mtrl_exposed_dropdown_menu_popup_vertical_offset = 2131166225;
    public static final int mtrl_exposed_dropdown_menu_popup_vertical_padding = 2131166226;
    public static final int mtrl_extended_fab_bottom_padding = 2131166227;
    public static final int mtrl_extended_fab_disabled_elevation = 2131166228;
    public static final int mtrl_extended_fab_disabled_translation_z = 2131166229;
    public static final int mtrl_extended_fab_elevation = 2131166230;
    public static final int mtrl_extended_fab_end_padding = 2131166231;
    public static final int mtrl_extended_fab_end_padding_icon = 2131166232;
    public static final int mtrl_extended_fab_icon_size = 2131166233;
    public static final int mtrl_extended_fab_icon_text_spacing = 2131166234;
    public static final int mtrl_extended_fab_min_height = 2131166235;
    public static final int mtrl_extended_fab_min_width = 2131166236;
    public static final int mtrl_extended_fab_start_padding = 2131166237;
    public static final int mtrl_extended_fab_start_padding_icon = 2131166238;
    public static final int mtrl_extended_fab_top_padding = 2131166239;
    public static final int mtrl_extended_fab_translation_z_base = 2131166240;
    public static final int mtrl_extended_fab_translation_z_hovered_focused = 2131166241;
    public static final int mtrl_extended_fab_translation_z_pressed = 2131166242;
    public static final int mtrl_fab_elevation = 2131166243;
    public static final int mtrl_fab_min_touch_target = 2131166244;
    public static final int mtrl_fab_translation_z_hovered_focused = 2131166245;
    public static final int mtrl_fab_translation_z_pressed = 2131166246;
    public static final int mtrl_high_ripple_default_alpha = 2131166247;
    public static final int mtrl_high_ripple_focused_alpha = 2131166248;
    public static final int mtrl_high_ripple_hovered_alpha = 2131166249;
    public static final int mtrl_high_ripple_pressed_alpha = 2131166250;
    public static final int mtrl_low_ripple_default_alpha = 2131166251;
    public static final int mtrl_low_ripple_focused_alpha = 2131166252;
    public static final int mtrl_low_ripple_hovered_alpha = 2131166253;
    public static final int mtrl_low_ripple_pressed_alpha = 2131166254;
    public static final int mtrl_min_touch_target_size = 2131166255;
    /**
     * 2131166256 and 2131166257 have no field between mtrl_min_touch_target_size and this one.
     */
    public static final int mtrl_navigation_elevation = 2131166258;
    public static final int mtrl_navigation_item_horizontal_padding = 2131166259;
    public static final int mtrl_navigation_item_icon_padding = 2131166260;
    public static final int mtrl_navigation_item_icon_size = 2131166261;
    public static final int mtrl_navigation_item_shape_horizontal_margin = 2131166262;
    public static final int mtrl_navigation_item_shape_vertical_margin = 2131166263;
    /**
     * The step from 2131166263 to 2131166287 is 24, leaving 23 numbers without a field.
     */
    public static final int mtrl_shape_corner_size_large_component = 2131166287;
    public static final int mtrl_shape_corner_size_medium_component = 2131166288;
    public static final int mtrl_shape_corner_size_small_component = 2131166289;
    public static final int mtrl_slider_halo_radius = 2131166290;
    public static final int mtrl_slider_label_padding = 2131166291;
    public static final int mtrl_slider_label_radius = 2131166292;
    public static final int mtrl_slider_label_square_side = 2131166293;
    public static final int mtrl_slider_thumb_elevation = 2131166294;
    public static final int mtrl_slider_thumb_radius = 2131166295;
    /**
     * 2131166296 is skipped between mtrl_slider_thumb_radius and this field.
     */
    public static final int mtrl_slider_track_height = 2131166297;
    public static final int mtrl_slider_track_side_padding = 2131166298;
    public static final int mtrl_slider_widget_height = 2131166299;
    public static final int mtrl_snackbar_action_text_color_alpha = 2131166300;
    public static final int mtrl_snackbar_background_corner_radius = 2131166301;
    public static final int mtrl_snackbar_background_overlay_color_alpha = 2131166302;
    public static final int mtrl_snackbar_margin = 2131166303;
    /**
     * The numbering jumps from 2131166303 to 2131166307, and the next field jumps again to
     * 2131166312, so the seven numbers 2131166304 through 2131166306 and 2131166308 through
     * 2131166311 match nothing in this class.
     */
    public static final int mtrl_switch_thumb_elevation = 2131166307;
    public static final int mtrl_textinput_box_corner_radius_medium = 2131166312;
    public static final int mtrl_textinput_box_corner_radius_small = 2131166313;
    public static final int mtrl_textinput_box_label_cutout_padding = 2131166314;
    public static final int mtrl_textinput_box_stroke_width_default = 2131166315;
    public static final int mtrl_textinput_box_stroke_width_focused = 2131166316;
    public static final int mtrl_textinput_counter_margin_start = 2131166317;
    public static final int mtrl_textinput_end_icon_margin_start = 2131166318;
    public static final int mtrl_textinput_outline_box_expanded_padding = 2131166319;
    public static final int mtrl_textinput_start_icon_margin_end = 2131166320;
    public static final int mtrl_toolbar_default_height = 2131166321;
    /**
     * The mtrl_tooltip_ names switch to camel case after the underscore prefix; their values still
     * follow on by ones from 2131166321 to 2131166327.
     */
    public static final int mtrl_tooltip_arrowSize = 2131166322;
    public static final int mtrl_tooltip_cornerSize = 2131166323;
    public static final int mtrl_tooltip_minHeight = 2131166324;
    public static final int mtrl_tooltip_minWidth = 2131166325;
    public static final int mtrl_tooltip_padding = 2131166326;
    public static final int mtrl_transition_shared_axis_slide_distance = 2131166327;
    /**
     * Nine numbers, 2131166328 through 2131166336, sit between the last mtrl_ field and this first
     * notification_ field, which starts a run by ones to 2131166351.
     */
    public static final int notification_action_icon_size = 2131166337;
    public static final int notification_action_text_size = 2131166338;
    public static final int notification_big_circle_margin = 2131166339;
    public static final int notification_content_margin_start = 2131166340;
    public static final int notification_large_icon_height = 2131166341;
    public static final int notification_large_icon_width = 2131166342;
    public static final int notification_main_column_padding_top = 2131166343;
    public static final int notification_media_narrow_margin = 2131166344;
    public static final int notification_right_icon_size = 2131166345;
    public static final int notification_right_side_padding_top = 2131166346;
    public static final int notification_small_icon_background_padding = 2131166347;
    public static final int notification_small_icon_size_as_large = 2131166348;
    public static final int notification_subtext_size = 2131166349;
    public static final int notification_top_pad = 2131166350;
    public static final int notification_top_pad_large_text = 2131166351;
    /**
     * The step from 2131166351 to 2131166476 is 125. Only the 425-wide and 116-wide steps earlier
     * in the class are wider.
     */
    public static final int tooltip_corner_radius = 2131166476;
    public static final int tooltip_horizontal_padding = 2131166477;
    /**
     * 2131166478 and 2131166479 are skipped between tooltip_horizontal_padding and tooltip_margin.
     */
    public static final int tooltip_margin = 2131166480;
    public static final int tooltip_precise_anchor_extra_offset = 2131166481;
    public static final int tooltip_precise_anchor_threshold = 2131166482;
    public static final int tooltip_vertical_padding = 2131166483;
    public static final int tooltip_y_offset_non_touch = 2131166484;
    /**
     * This is the last literal-initialized field and, at 2131166485, the largest compile-time
     * constant here. Everything below it gets its number only when the class is initialized.
     */
    public static final int tooltip_y_offset_touch = 2131166485;
    /**
     * The ralderel_ fields are blank finals, declared without an initializer. They are not constant
     * expressions, even though each one gets a fixed number in the static block. Callers therefore
     * read them from this class at run time instead of having the value copied in. A new value
     * takes effect without recompiling the callers, but these fields cannot serve as switch case
     * labels or in other places that need a constant.
     */
    public static final int ralderel_ui_button_elevation_default;
    /**
     * Like the field above, this one has no initializer. The compiler accepts that only because
     * the static block assigns each such field exactly once; removing its assignment, or adding a
     * second one, fails compilation.
     */
    public static final int ralderel_ui_button_internal_margin;
    /**
     * A new blank final added to this group needs a matching assignment in the static block for
     * the same reason, and that assignment must be a plain store, not one guarded by a branch that
     * could skip it.
     */
    public static final int ralderel_ui_button_notification_badge_elevation;
    public static final int ralderel_ui_button_notification_badge_internal_margin_bottom;
    public static final int ralderel_ui_button_notification_badge_internal_margin_left;
    public static final int ralderel_ui_button_notification_badge_internal_margin_right;
    public static final int ralderel_ui_button_notification_badge_internal_margin_top;
    public static final int ralderel_ui_button_notification_badge_internal_padding_bottom;
    public static final int ralderel_ui_button_notification_badge_internal_padding_left;
    public static final int ralderel_ui_button_notification_badge_internal_padding_right;
    public static final int ralderel_ui_button_notification_badge_internal_padding_top;

    static {
        // Runs once, during initialization of DimenResourceIds, which the first read of any
        // ralderel_ field triggers. The JVM finishes these stores before that read returns, so
        // readers get the numbers below rather than the default 0. The order of the assignments
        // does not matter, since none of them reads another field.
        ralderel_ui_button_elevation_default = 2131166502;
        // The ralderel_ numbers run by ones from 2131166502 to 2131166512, eleven values. They
        // start 17 above the last literal constant, 2131166485, so the class as a whole stays in
        // ascending order.
        ralderel_ui_button_internal_margin = 2131166503;
        ralderel_ui_button_notification_badge_elevation = 2131166504;
        ralderel_ui_button_notification_badge_internal_margin_bottom = 2131166505;
        ralderel_ui_button_notification_badge_internal_margin_left = 2131166506;
        // Changing any of these numbers changes what callers read on their next run without
        // recompiling them. A caller that stored an earlier value elsewhere keeps that old copy.
        ralderel_ui_button_notification_badge_internal_margin_right = 2131166507;
        ralderel_ui_button_notification_badge_internal_margin_top = 2131166508;
        ralderel_ui_button_notification_badge_internal_padding_bottom = 2131166509;
        ralderel_ui_button_notification_badge_internal_padding_left = 2131166510;
        ralderel_ui_button_notification_badge_internal_padding_right = 2131166511;
        // At 2131166512, the largest number in the class is 16317135 below Integer.MAX_VALUE
        // (2147483647), so every value is a positive int; an int literal beyond that maximum would
        // not compile.
        ralderel_ui_button_notification_badge_internal_padding_top = 2131166512;
    }
}
