package res;

import com.alvenia.libs.widgets.R;

/** The widget kit's drawable resources, read from the kit's R class. */
public final class Drawables {
    private Drawables() {
    }

    public static final int background_error = R.drawable.background_error;
    public static final int background_focused = R.drawable.background_focused;
    public static final int background_normal = R.drawable.background_normal;
    public static final int ic_close = R.drawable.ic_close;
}
