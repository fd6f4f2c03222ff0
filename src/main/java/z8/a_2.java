package z8;

import android.net.Uri;

import com.facebook.imagepipeline.request.ImageRequest;

/** An image request, handed to Fresco's ImageRequest. */
public class a_2 {
    /** The lowest level a request may be served from, as Fresco's RequestLevel. */
    public enum c_2 {
        FULL_FETCH(ImageRequest.RequestLevel.FULL_FETCH),
        DISK_CACHE(ImageRequest.RequestLevel.DISK_CACHE),
        ENCODED_MEMORY_CACHE(ImageRequest.RequestLevel.ENCODED_MEMORY_CACHE),
        BITMAP_MEMORY_CACHE(ImageRequest.RequestLevel.BITMAP_MEMORY_CACHE);

        final ImageRequest.RequestLevel level;

        c_2(ImageRequest.RequestLevel level) {
            this.level = level;
        }

        public ImageRequest.RequestLevel level() {
            return level;
        }
    }

    final ImageRequest request;

    a_2(ImageRequest request) {
        this.request = request;
    }

    public ImageRequest request() {
        return request;
    }

    public static a_2 a(Uri uri) {
        return new a_2(ImageRequest.fromUri(uri));
    }
}
