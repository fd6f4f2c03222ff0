package res;

import com.alvenia.libs.widgets.R;

/** The widget kit's color resources, read from the kit's R class. */
public final class Colors {
    private Colors() {
    }

    public static final int default_text = R.color.default_text;
    public static final int error_text = R.color.error_text;
    public static final int input_text = R.color.input_text;
    public static final int progress_fill = R.color.progress_fill;
}
