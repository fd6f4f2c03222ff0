package widgetres;

import com.alvenia.libs.widgets.R;

/** The widget kit's layout resources, read from the kit's R class. */
public final class WidgetLayouts {
    private WidgetLayouts() {
    }

    public static final int layout_snackbar = R.layout.layout_snackbar;
    public static final int lba_layout_notification_bar = R.layout.lba_layout_notification_bar;
    public static final int loader_view = R.layout.loader_view;
}
