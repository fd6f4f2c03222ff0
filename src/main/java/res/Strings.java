package res;

import com.alvenia.libs.widgets.R;

/** The widget kit's string resources, read from the kit's R class. */
public final class Strings {
    private Strings() {
    }

    public static final int clear_text_description = R.string.clear_text_description;
    public static final int disabled_value_description = R.string.disabled_value_description;
    public static final int enabled_value_description = R.string.enabled_value_description;
    public static final int field_disabled_description = R.string.field_disabled_description;
    public static final int field_enabled_description = R.string.field_enabled_description;
    public static final int hide_password = R.string.hide_password;
    public static final int hide_password_description = R.string.hide_password_description;
    public static final int password_hidden_announcement = R.string.password_hidden_announcement;
    public static final int password_shown_announcement = R.string.password_shown_announcement;
    public static final int show_password = R.string.show_password;
    public static final int show_password_description = R.string.show_password_description;
}
