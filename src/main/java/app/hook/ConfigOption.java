package app.hook;

/**
 * The module's options: the preference key the settings screen writes and its default.
 */
public enum ConfigOption {
    MODULE("module_enabled", false),
    SOUND("mute_sound", false),
    PANEL("panel_save", true),
    CONTEXT("image_long_press_save", true),
    EMPTY_LIST("response_empty_list", false),
    REMOVE_FIELD("response_remove_field", false),
    EMPTY_DATA("response_empty_data", false);

    public final String key;
    public final Object defaultValue;

    ConfigOption(String key, Object defaultValue) {
        this.key = key;
        this.defaultValue = defaultValue;
    }
}
