/*
 * Republishes string resource IDs from the generated R.string class under identical names as
 * public static final int fields, so other code can reach them through one class. The values are
 * taken from R unchanged, never computed here. The earlier groups are assigned at their
 * declarations. The last group is declared without initializers and filled in by the static block
 * at the end.
 */
package app.hook;

import com.calvazo.fishhelper.R;

/**
 * 简化的 R.string 资源 ID 容器。
 * 保留了由 Material 组件和 SDK 引用的 string 资源 ID。
 */
public final class MaterialStringIds {

    // Material bottom sheet 行为
    public static final int bottom_sheet_behavior = R.string.bottom_sheet_behavior;
    /**
     * Like the field above, each value is the R.string constant of the same name; renaming or
     * deleting that resource makes this line fail to compile, so a missing resource shows up at
     * build time rather than at run time.
     */
    public static final int appbar_scrolling_view_behavior = R.string.appbar_scrolling_view_behavior;
    public static final int hide_bottom_view_on_scroll_behavior = R.string.hide_bottom_view_on_scroll_behavior;
    public static final int fab_transformation_sheet_behavior = R.string.fab_transformation_sheet_behavior;
    public static final int fab_transformation_scrim_behavior = R.string.fab_transformation_scrim_behavior;
    /**
     * Every field in this class is final, so callers can read these IDs but never replace them.
     */
    public static final int icon_content_description = R.string.icon_content_description;

    // Material chip
    public static final int chip_text = R.string.chip_text;

    // Material picker
    public static final int mtrl_picker_text_input_date_hint = R.string.mtrl_picker_text_input_date_hint;
    /**
     * The picker IDs form one run with no gaps between them; adding a picker resource that other
     * code needs means adding a matching field here with the same name.
     */
    public static final int mtrl_picker_date_header_title = R.string.mtrl_picker_date_header_title;
    public static final int mtrl_picker_date_header_selected = R.string.mtrl_picker_date_header_selected;
    public static final int mtrl_picker_date_header_unselected = R.string.mtrl_picker_date_header_unselected;
    public static final int mtrl_picker_confirm = R.string.mtrl_picker_confirm;
    public static final int mtrl_picker_cancel = R.string.mtrl_picker_cancel;
    public static final int mtrl_picker_save = R.string.mtrl_picker_save;
    /**
     * The three invalid and out-of-range IDs are separate resources, so each input error case can
     * point at its own text.
     */
    public static final int mtrl_picker_invalid_format = R.string.mtrl_picker_invalid_format;
    public static final int mtrl_picker_out_of_range = R.string.mtrl_picker_out_of_range;
    public static final int mtrl_picker_invalid_range = R.string.mtrl_picker_invalid_range;
    public static final int mtrl_picker_range_header_title = R.string.mtrl_picker_range_header_title;
    public static final int mtrl_picker_range_header_selected = R.string.mtrl_picker_range_header_selected;
    public static final int mtrl_picker_range_header_unselected = R.string.mtrl_picker_range_header_unselected;
    /**
     * Start-only and end-only header IDs are separate fields alongside the selected and unselected
     * ones, so each of these header states has its own resource ID.
     */
    public static final int mtrl_picker_range_header_only_start_selected = R.string.mtrl_picker_range_header_only_start_selected;
    public static final int mtrl_picker_range_header_only_end_selected = R.string.mtrl_picker_range_header_only_end_selected;
    /**
     * The example and use variants of the invalid-format string are separate resource IDs, not one
     * ID with a suffix.
     */
    public static final int mtrl_picker_invalid_format_example = R.string.mtrl_picker_invalid_format_example;
    public static final int mtrl_picker_invalid_format_use = R.string.mtrl_picker_invalid_format_use;
    public static final int mtrl_picker_text_input_date_range_start_hint = R.string.mtrl_picker_text_input_date_range_start_hint;
    public static final int mtrl_picker_text_input_date_range_end_hint = R.string.mtrl_picker_text_input_date_range_end_hint;
    public static final int mtrl_picker_text_input_day_abbr = R.string.mtrl_picker_text_input_day_abbr;
    public static final int mtrl_picker_text_input_month_abbr = R.string.mtrl_picker_text_input_month_abbr;
    public static final int mtrl_picker_text_input_year_abbr = R.string.mtrl_picker_text_input_year_abbr;

    // 无障碍
    public static final int mtrl_picker_a11y_next_month = R.string.mtrl_picker_a11y_next_month;
    /**
     * Next and previous month IDs are kept as a pair; both must exist in R for this class to
     * compile.
     */
    public static final int mtrl_picker_a11y_prev_month = R.string.mtrl_picker_a11y_prev_month;

    // Material clock
    public static final int material_hour_selection = R.string.material_hour_selection;
    /**
     * Hour and minute selection IDs sit next to their suffix IDs; each is a plain resource ID, and
     * none of them is formatted here.
     */
    public static final int material_minute_selection = R.string.material_minute_selection;
    public static final int material_hour_suffix = R.string.material_hour_suffix;
    public static final int material_minute_suffix = R.string.material_minute_suffix;
    /**
     * The PM field comes before the AM field, but the order of fields has no effect, because each
     * one is read by name.
     */
    public static final int material_timepicker_pm = R.string.material_timepicker_pm;
    public static final int material_timepicker_am = R.string.material_timepicker_am;
    public static final int material_timepicker_hour = R.string.material_timepicker_hour;
    public static final int material_timepicker_minute = R.string.material_timepicker_minute;
    public static final int material_timepicker_select_time = R.string.material_timepicker_select_time;
    public static final int material_timepicker_text_input_mode_description = R.string.material_timepicker_text_input_mode_description;
    public static final int material_timepicker_clock_mode_description = R.string.material_timepicker_clock_mode_description;
    /**
     * The divider ID is stored as an int like the others; whatever text it names is resolved from
     * resources elsewhere, not here.
     */
    public static final int material_clock_display_divider = R.string.material_clock_display_divider;

    // Material clock toggle
    public static final int material_clock_toggle_content_description = R.string.material_clock_toggle_content_description;

    // Material slider
    public static final int material_slider_range_start = R.string.material_slider_range_start;
    public static final int material_slider_range_end = R.string.material_slider_range_end;

    // Material motion easing
    public static final int material_motion_easing_linear = R.string.material_motion_easing_linear;
    /**
     * The easing IDs are resource IDs only; which curve each resource describes is decided by its
     * resource value, not by anything in this class.
     */
    public static final int material_motion_easing_standard = R.string.material_motion_easing_standard;
    public static final int material_motion_easing_accelerated = R.string.material_motion_easing_accelerated;
    public static final int material_motion_easing_decelerated = R.string.material_motion_easing_decelerated;
    public static final int material_motion_easing_emphasized = R.string.material_motion_easing_emphasized;

    /**
     * This field sits outside any commented group, but it is declared and assigned in the same way
     * as its neighbours.
     */
    public static final int bottomsheet_action_expand_halfway = R.string.bottomsheet_action_expand_halfway;

    // Path strings
    public static final int path_password_eye = R.string.path_password_eye;
    /**
     * The path IDs follow the same one-to-one rule: each field mirrors the resource named in its
     * initializer.
     */
    public static final int path_password_eye_mask_strike_through = R.string.path_password_eye_mask_strike_through;
    public static final int path_password_eye_mask_visible = R.string.path_password_eye_mask_visible;
    public static final int path_password_strike_through = R.string.path_password_strike_through;

    // === 以下为 SDK 中被引用的 string IDs ===
    public static final int abc_action_bar_home_description = R.string.abc_action_bar_home_description;
    /**
     * From here the IDs come from the app-compat set named with the abc_ prefix; they are mirrored
     * in exactly the same way as the Material ones above.
     */
    public static final int abc_action_bar_up_description = R.string.abc_action_bar_up_description;
    public static final int abc_action_menu_overflow_description = R.string.abc_action_menu_overflow_description;
    public static final int abc_action_mode_done = R.string.abc_action_mode_done;
    public static final int abc_activity_chooser_view_see_all = R.string.abc_activity_chooser_view_see_all;
    public static final int abc_activitychooserview_choose_application = R.string.abc_activitychooserview_choose_application;
    public static final int abc_capital_off = R.string.abc_capital_off;
    public static final int abc_capital_on = R.string.abc_capital_on;
    /**
     * The shortcut label IDs form one block, one field for each modifier or key name, and none of
     * them depends on another.
     */
    public static final int abc_menu_alt_shortcut_label = R.string.abc_menu_alt_shortcut_label;
    public static final int abc_menu_ctrl_shortcut_label = R.string.abc_menu_ctrl_shortcut_label;
    public static final int abc_menu_delete_shortcut_label = R.string.abc_menu_delete_shortcut_label;
    public static final int abc_menu_enter_shortcut_label = R.string.abc_menu_enter_shortcut_label;
    public static final int abc_menu_function_shortcut_label = R.string.abc_menu_function_shortcut_label;
    public static final int abc_menu_meta_shortcut_label = R.string.abc_menu_meta_shortcut_label;
    public static final int abc_menu_shift_shortcut_label = R.string.abc_menu_shift_shortcut_label;
    public static final int abc_menu_space_shortcut_label = R.string.abc_menu_space_shortcut_label;
    public static final int abc_menu_sym_shortcut_label = R.string.abc_menu_sym_shortcut_label;
    public static final int abc_prepend_shortcut_label = R.string.abc_prepend_shortcut_label;
    /**
     * The search view IDs cover the hint and each button description as separate resources.
     */
    public static final int abc_search_hint = R.string.abc_search_hint;
    public static final int abc_searchview_description_clear = R.string.abc_searchview_description_clear;
    public static final int abc_searchview_description_query = R.string.abc_searchview_description_query;
    public static final int abc_searchview_description_search = R.string.abc_searchview_description_search;
    public static final int abc_searchview_description_submit = R.string.abc_searchview_description_submit;
    public static final int abc_searchview_description_voice = R.string.abc_searchview_description_voice;
    public static final int abc_shareactionprovider_share_with = R.string.abc_shareactionprovider_share_with;
    public static final int abc_shareactionprovider_share_with_application = R.string.abc_shareactionprovider_share_with_application;
    public static final int abc_toolbar_collapse_description = R.string.abc_toolbar_collapse_description;
    public static final int search_menu_title = R.string.search_menu_title;
    /**
     * This is the last inline-initialized field; every field below must instead receive its value
     * in the static block.
     */
    public static final int status_bar_notification_info_overflow = R.string.status_bar_notification_info_overflow;

    // Material 额外保留
    public static final int character_counter_content_description;
    public static final int character_counter_overflowed_content_description;
    public static final int character_counter_pattern;
    public static final int clear_text_end_icon_content_description;
    public static final int error_icon_content_description;
    public static final int exposed_dropdown_menu_content_description;
    public static final int item_view_role_description;
    public static final int mtrl_badge_numberless_content_description;
    public static final int mtrl_chip_close_icon_content_description;
    public static final int mtrl_exceed_max_badge_number_content_description;
    public static final int mtrl_exceed_max_badge_number_suffix;
    public static final int mtrl_picker_announce_current_selection;
    public static final int mtrl_picker_day_of_week_column_header;
    public static final int mtrl_picker_navigate_to_year_description;
    public static final int mtrl_picker_toggle_to_calendar_input_mode;
    public static final int mtrl_picker_toggle_to_day_selection;
    public static final int mtrl_picker_toggle_to_text_input_mode;
    public static final int mtrl_picker_toggle_to_year_selection;
    /**
     * This blank final is the last one declared; its assignment is also the last line of the
     * static block.
     */
    public static final int password_toggle_content_description;

    private static int unmaskInt(int value) {
        int[] parts = new int[4];
        parts[3] = value >> 24 & 0xff;
        parts[2] = value >> 16 & 0xff;
        parts[1] = value >> 8 & 0xff;
        parts[0] = value & 0xff;
        for (int i = 0; i < parts.length; i++) {
            parts[i] ^= 0xf1a546a1;
        }
        return parts[0] & 0xff | (parts[1] & 0xff) << 8 | (parts[2] & 0xff) << 16 | (parts[3] & 0xff) << 24;
    }

    static {
        // The static block runs once, when the class is initialized, before any outside read of
        // these fields completes; the assignments are independent, so their order does not matter.
        character_counter_content_description = R.string.character_counter_content_description;
        character_counter_overflowed_content_description = R.string.character_counter_overflowed_content_description;
        character_counter_pattern = R.string.character_counter_pattern;
        clear_text_end_icon_content_description = R.string.clear_text_end_icon_content_description;
        error_icon_content_description = R.string.error_icon_content_description;
        exposed_dropdown_menu_content_description = R.string.exposed_dropdown_menu_content_description;
        item_view_role_description = R.string.item_view_role_description;
        mtrl_badge_numberless_content_description = R.string.mtrl_badge_numberless_content_description;
        mtrl_chip_close_icon_content_description = R.string.mtrl_chip_close_icon_content_description;
        mtrl_exceed_max_badge_number_content_description = R.string.mtrl_exceed_max_badge_number_content_description;
        mtrl_exceed_max_badge_number_suffix = R.string.mtrl_exceed_max_badge_number_suffix;
        mtrl_picker_announce_current_selection = R.string.mtrl_picker_announce_current_selection;
        mtrl_picker_day_of_week_column_header = R.string.mtrl_picker_day_of_week_column_header;
        mtrl_picker_navigate_to_year_description = R.string.mtrl_picker_navigate_to_year_description;
        mtrl_picker_toggle_to_calendar_input_mode = R.string.mtrl_picker_toggle_to_calendar_input_mode;
        mtrl_picker_toggle_to_day_selection = R.string.mtrl_picker_toggle_to_day_selection;
        mtrl_picker_toggle_to_text_input_mode = R.string.mtrl_picker_toggle_to_text_input_mode;
        mtrl_picker_toggle_to_year_selection = R.string.mtrl_picker_toggle_to_year_selection;
        // Every blank final declared above is assigned in this block, one statement each, matching
        // the declarations in order.
        password_toggle_content_description = R.string.password_toggle_content_description;
    }
}
