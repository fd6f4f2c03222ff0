package res;

import com.alvenia.libs.widgets.R;

/** The widget kit's dimen resources, read from the kit's R class. */
public final class Dimens {
    private Dimens() {
    }

    public static final int clear_icon_vertical_padding = R.dimen.clear_icon_vertical_padding;
    public static final int compact_horizontal_margin = R.dimen.compact_horizontal_margin;
    public static final int compact_input_height = R.dimen.compact_input_height;
    public static final int field_padding = R.dimen.field_padding;
    public static final int input_raised_padding_top = R.dimen.input_raised_padding_top;
    public static final int label_animation_offset = R.dimen.label_animation_offset;
    public static final int label_margin = R.dimen.label_margin;
    public static final int label_raised_text_size = R.dimen.label_raised_text_size;
}
