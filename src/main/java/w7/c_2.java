package w7;

import com.facebook.common.internal.Supplier;
import com.facebook.datasource.DataSources;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.imagepipeline.core.ImagePipeline;

import z8.a_2;

/** Fresco's entry points for the older app's drawee view: g builds a controller, a fetches. */
public final class c_2 {
    private c_2() {
    }

    public static ControllerBuilder g() {
        return new ControllerBuilder(Fresco.newDraweeControllerBuilder());
    }

    public static Pipeline a() {
        return new Pipeline(Fresco.getImagePipeline());
    }

    public static final class ControllerBuilder {
        final PipelineDraweeControllerBuilder builder;

        ControllerBuilder(PipelineDraweeControllerBuilder builder) {
            this.builder = builder;
        }

        @SuppressWarnings({"unchecked", "rawtypes"})
        public ControllerBuilder B(Supplier supplier) {
            builder.setDataSourceSupplier(supplier);
            return this;
        }

        public DraweeController build() {
            return builder.build();
        }
    }

    public static final class Pipeline {
        final ImagePipeline pipeline;

        Pipeline(ImagePipeline pipeline) {
            this.pipeline = pipeline;
        }

        @SuppressWarnings({"unchecked", "rawtypes"})
        public Supplier k(a_2 request, Object callerContext, a_2.c_2 lowestLevel) {
            // no image (the view cleared): each fetch fails at once, as the pipeline fails a request it can't make
            if (request.request() == null) return DataSources.getFailedDataSourceSupplier(new NullPointerException("no image request"));
            return (Supplier) pipeline.getDataSourceSupplier(request.request(), callerContext, lowestLevel.level());
        }
    }
}
