package res;

import com.alvenia.libs.widgets.R;

/** The widget kit's id resources, read from the kit's R class. */
public final class Ids {
    private Ids() {
    }

    public static final int background_container = R.id.background_container;
    public static final int biometrics_icon = R.id.biometrics_icon;
    public static final int clear_icon = R.id.clear_icon;
    public static final int edit_text = R.id.edit_text;
    public static final int error_view = R.id.error_view;
    public static final int expandable_view = R.id.expandable_view;
    public static final int label_view = R.id.label_view;
    public static final int notification_close = R.id.notification_close;
    public static final int notification_icon = R.id.notification_icon;
    public static final int notification_message = R.id.notification_message;
    public static final int rating_empty = R.id.rating_empty;
    public static final int rating_fill_clip = R.id.rating_fill_clip;
    public static final int rating_filled = R.id.rating_filled;
    public static final int show_password_toggle = R.id.show_password_toggle;
    public static final int status_icon = R.id.status_icon;
}
