package res;

import com.alvenia.libs.widgets.R;

/** The widget kit's layout resources, read from the kit's R class. */
public final class Layouts {
    private Layouts() {
    }

    public static final int form_edit_text = R.layout.form_edit_text;
    public static final int notification_bar = R.layout.notification_bar;
    public static final int rating_item = R.layout.rating_item;
}
