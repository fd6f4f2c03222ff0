// Stand-in for the session replay SDK's drawable style (see ViewCaptureConfig): the colours and border that its style
// extractors read from a drawable, each 0 until one is found.
package com.lanvotro.instrument.internal;

abstract class ColorStyle {
    int fillColor;
    int cornerRadius;
    int borderWidth;
    int borderColor;
}
