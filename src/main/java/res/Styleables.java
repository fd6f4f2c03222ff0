package res;

import com.alvenia.libs.widgets.R;

/** The widget kit's styleable resources, read from the kit's R class. */
public final class Styleables {
    private Styleables() {
    }

    public static final int[] LBANotificationBar = R.styleable.LBANotificationBar;
    public static final int LBANotificationBar_closeColor = R.styleable.LBANotificationBar_closeColor;
    public static final int LBANotificationBar_icon = R.styleable.LBANotificationBar_icon;
    public static final int LBANotificationBar_iconColor = R.styleable.LBANotificationBar_iconColor;
    public static final int LBANotificationBar_message = R.styleable.LBANotificationBar_message;
    public static final int[] LBAProgressBar = R.styleable.LBAProgressBar;
    public static final int LBAProgressBar_backgroundColor = R.styleable.LBAProgressBar_backgroundColor;
    public static final int LBAProgressBar_fillColor = R.styleable.LBAProgressBar_fillColor;
    public static final int LBAProgressBar_fullLoadDuration = R.styleable.LBAProgressBar_fullLoadDuration;
    public static final int LBAProgressBar_progressDirection = R.styleable.LBAProgressBar_progressDirection;
    public static final int[] LBARatingBar = R.styleable.LBARatingBar;
    public static final int LBARatingBar_emptyResource = R.styleable.LBARatingBar_emptyResource;
    public static final int LBARatingBar_filledResource = R.styleable.LBARatingBar_filledResource;
    public static final int LBARatingBar_itemHeight = R.styleable.LBARatingBar_itemHeight;
    public static final int LBARatingBar_itemMargin = R.styleable.LBARatingBar_itemMargin;
    public static final int LBARatingBar_itemWidth = R.styleable.LBARatingBar_itemWidth;
    public static final int LBARatingBar_maxRating = R.styleable.LBARatingBar_maxRating;
    public static final int LBARatingBar_rating = R.styleable.LBARatingBar_rating;
}
