package widgetres;

import com.alvenia.libs.widgets.R;

/** The widget kit's styleable resources, read from the kit's R class. */
public final class WidgetStyleables {
    private WidgetStyleables() {
    }

    public static final int[] AnimatedDraweeView = R.styleable.AnimatedDraweeView;
    public static final int AnimatedDraweeView_resizeEnabled = R.styleable.AnimatedDraweeView_resizeEnabled;
    public static final int AnimatedDraweeView_resizeFactor = R.styleable.AnimatedDraweeView_resizeFactor;
    public static final int[] LoaderView = R.styleable.LoaderView;
    public static final int LoaderView_idleImage = R.styleable.LoaderView_idleImage;
    public static final int LoaderView_image = R.styleable.LoaderView_image;
    public static final int LoaderView_loadingText = R.styleable.LoaderView_loadingText;
    public static final int LoaderView_progressDrawable = R.styleable.LoaderView_progressDrawable;
}
