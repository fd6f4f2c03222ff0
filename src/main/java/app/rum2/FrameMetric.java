/*
 * Three frame-timing metric kinds, with ordinals 0 to 2 in declaration order.
 */
package app.rum2;

public enum FrameMetric {
    FLUTTER_BUILD_TIME,
    FLUTTER_RASTER_TIME,
    JS_FRAME_TIME;

}
