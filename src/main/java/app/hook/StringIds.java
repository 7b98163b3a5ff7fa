/*
 * Copies the string resource ids from the app's R.string class into public static final ints of
 * the same names. Code in this package can then refer to these ids through StringIds. Each field
 * is set once, when the class is initialized, and only the private xorMask helper holds any logic.
 */
package app.hook;

import com.calvazo.fishhelper.R;

public final class StringIds {
    /**
     * These abc_ ids cover the action bar home and up buttons, the overflow menu, action mode and
     * the activity chooser.
     */
    public static final int abc_action_bar_home_description = R.string.abc_action_bar_home_description;
    public static final int abc_action_bar_up_description = R.string.abc_action_bar_up_description;
    public static final int abc_action_menu_overflow_description = R.string.abc_action_menu_overflow_description;
    public static final int abc_action_mode_done = R.string.abc_action_mode_done;
    public static final int abc_activity_chooser_view_see_all = R.string.abc_activity_chooser_view_see_all;
    public static final int abc_activitychooserview_choose_application = R.string.abc_activitychooserview_choose_application;
    public static final int abc_capital_off = R.string.abc_capital_off;
    public static final int abc_capital_on = R.string.abc_capital_on;
    /**
     * This group labels the modifier and special keys shown next to menu item shortcuts.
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
     * These ids cover the search hint and the clear, query, search, submit and voice descriptions
     * of the search view.
     */
    public static final int abc_search_hint = R.string.abc_search_hint;
    public static final int abc_searchview_description_clear = R.string.abc_searchview_description_clear;
    public static final int abc_searchview_description_query = R.string.abc_searchview_description_query;
    public static final int abc_searchview_description_search = R.string.abc_searchview_description_search;
    public static final int abc_searchview_description_submit = R.string.abc_searchview_description_submit;
    public static final int abc_searchview_description_voice = R.string.abc_searchview_description_voice;
    /**
     * The share provider titles and the toolbar collapse description follow.
     */
    public static final int abc_shareactionprovider_share_with = R.string.abc_shareactionprovider_share_with;
    public static final int abc_shareactionprovider_share_with_application = R.string.abc_shareactionprovider_share_with_application;
    public static final int abc_toolbar_collapse_description = R.string.abc_toolbar_collapse_description;
    /**
     * The ids from here down are not prefixed with abc_ and cover copying, expanding and not-set
     * text.
     */
    public static final int copy = R.string.copy;
    public static final int expand_button_title = R.string.expand_button_title;
    public static final int not_set = R.string.not_set;
    /**
     * The preference-related ids follow: the copied notice, the search menu title, the
     * notification overflow text and the collapsed list summary.
     */
    public static final int preference_copied = R.string.preference_copied;
    public static final int search_menu_title = R.string.search_menu_title;
    public static final int status_bar_notification_info_overflow = R.string.status_bar_notification_info_overflow;
    public static final int summary_collapsed_preference_list = R.string.summary_collapsed_preference_list;
    /**
     * On and off labels for two-state preferences.
     */
    public static final int v7_preference_off = R.string.v7_preference_off;
    public static final int v7_preference_on = R.string.v7_preference_on;

    // Scrambles each byte of the value with a fixed XOR mask.
    private static int xorMask(int i) {
        // Only the low byte 0x66 of the mask survives the & 255 masks, so each byte is XOR-ed with
        // 0x66. For example, 0 becomes 0x66666666, and a second call restores the input.
        int[] iArr = new int[4];
        iArr[3] = (i >> 24) & 255;
        iArr[2] = (i >> 16) & 255;
        iArr[1] = (i >> 8) & 255;
        iArr[0] = i & 255;
        for (int i2 = 0; i2 < iArr.length; i2++) {
            iArr[i2] ^= 0xf00aa466;
        }
        return (iArr[0] & 255) | ((iArr[1] & 255) << 8) | ((iArr[2] & 255) << 16) | ((iArr[3] & 255) << 24);
    }
}
