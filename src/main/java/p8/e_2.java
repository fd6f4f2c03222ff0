package p8;

import com.facebook.imagepipeline.common.ResizeOptions;

/** The decode size of an image request, handed to Fresco's ResizeOptions. */
public class e_2 {
    final ResizeOptions options;

    public e_2(int width, int height) {
        this.options = new ResizeOptions(width, height);
    }

    public ResizeOptions options() {
        return options;
    }
}
