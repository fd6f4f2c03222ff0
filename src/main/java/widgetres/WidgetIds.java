package widgetres;

import com.alvenia.libs.widgets.R;

/** The widget kit's id resources, read from the kit's R class. */
public final class WidgetIds {
    private WidgetIds() {
    }

    public static final int loader_idle = R.id.loader_idle;
    public static final int loader_image = R.id.loader_image;
    public static final int loader_progress = R.id.loader_progress;
    public static final int loader_text = R.id.loader_text;
}
