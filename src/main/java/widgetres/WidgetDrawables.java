package widgetres;

import com.alvenia.libs.widgets.R;

/** The widget kit's drawable resources, read from the kit's R class. */
public final class WidgetDrawables {
    private WidgetDrawables() {
    }

    public static final int loader_idle = R.drawable.loader_idle;
    public static final int loader_image = R.drawable.loader_image;
    public static final int loader_progress = R.drawable.loader_progress;
}
