package z8;

import android.net.Uri;

import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

/** Builds an image request on Fresco's ImageRequestBuilder. */
public class b_2 {
    final ImageRequestBuilder builder;

    b_2(ImageRequestBuilder builder) {
        this.builder = builder;
    }

    public static b_2 s(Uri uri) {
        return new b_2(ImageRequestBuilder.newBuilderWithSource(uri));
    }

    public b_2 y(boolean progressiveRendering) {
        builder.setProgressiveRenderingEnabled(progressiveRendering);
        return this;
    }

    public b_2 z(a_2.c_2 lowestLevel) {
        builder.setLowestPermittedRequestLevel(lowestLevel.level());
        return this;
    }

    public b_2 B(boolean localThumbnailPreviews) {
        builder.setLocalThumbnailPreviewsEnabled(localThumbnailPreviews);
        return this;
    }

    public b_2 E(ResizeOptions resize) {
        builder.setResizeOptions(resize);
        return this;
    }

    public a_2 a() {
        return new a_2(builder.build());
    }
}
