package w7;

import com.facebook.common.internal.Supplier;
import com.facebook.datasource.DataSources;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipeline;
import com.facebook.imagepipeline.request.ImageRequest;

/** Fresco's image pipeline for the older app's drawee view: a fetches. */
public final class c_2 {
    private c_2() {
    }

    public static Pipeline a() {
        return new Pipeline(Fresco.getImagePipeline());
    }

    public static final class Pipeline {
        final ImagePipeline pipeline;

        Pipeline(ImagePipeline pipeline) {
            this.pipeline = pipeline;
        }

        @SuppressWarnings({"unchecked", "rawtypes"})
        public Supplier k(ImageRequest request, Object callerContext, ImageRequest.RequestLevel lowestLevel) {
            // no image (the view cleared): each fetch fails at once, as the pipeline fails a request it can't make
            if (request == null) return DataSources.getFailedDataSourceSupplier(new NullPointerException("no image request"));
            return (Supplier) pipeline.getDataSourceSupplier(request, callerContext, lowestLevel);
        }
    }
}
