/*
 * An image frame backed either by an android.media.Image wrapped in a WrappedAdapter, or by a
 * Bitmap. Both constructors route the rotation through validateRotation, whose condition holds
 * only for 0, 90, 180 and 270, and both record width, height and a format code.
 */
package image.frame;

import android.graphics.Bitmap;
import android.media.Image;

import app.core.WrappedAdapter;
import pf.u_2;

public final class ImageFrame {
    public final int format;
    public final int height;
    public final int rotationDegrees;
    public volatile Bitmap bitmap;
    public volatile WrappedAdapter imageProxy;
    public final int width;

    public ImageFrame(Image image, int w, int h, int rotation) {
        this.imageProxy = new WrappedAdapter(image, 6);
        this.width = w;
        this.height = h;
        validateRotation(rotation);
        this.rotationDegrees = rotation;
        // ImageFormat.YUV_420_888
        this.format = 35;
    }

    public ImageFrame(Bitmap bmp) {
        u_2.g(bmp);
        this.bitmap = bmp;
        this.width = bmp.getWidth();
        this.height = bmp.getHeight();
        // Rotation 0 always satisfies the condition that validateRotation hands to u_2.a.
        validateRotation(0);
        this.rotationDegrees = 0;
        // -1 marks a bitmap frame as having no image format.
        this.format = -1;
    }

    public static void validateRotation(int rotation) {
        u_2.a("Invalid rotation. Only 0, 90, 180, 270 are supported currently.", rotation == 0 || rotation == 90 || rotation == 180 || rotation == 270);
    }

    public final Image.Plane[] getPlanes2() {
        // Only the Image constructor sets imageProxy, so bitmap-backed frames return null here.
        if (this.imageProxy == null) {
            return null;
        }
        return ((Image) this.imageProxy.value).getPlanes();
    }
}
