package pagerres;

import com.alvenia.libs.widgets.R;

/** The widget kit's styleable resources, read from the kit's R class. */
public final class PagerStyleables {
    private PagerStyleables() {
    }

    public static final int[] CustomViewPager = R.styleable.CustomViewPager;
    public static final int CustomViewPager_swipeEnabled = R.styleable.CustomViewPager_swipeEnabled;
}
