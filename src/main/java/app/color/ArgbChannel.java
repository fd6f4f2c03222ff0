/*
 * Computes one channel of a Color2's packed ARGB long as a boxed Float from 0 to 1, chosen by
 * channelIndex: 0 is alpha, 1 red, 2 green and any other index blue.
 */
package app.color;

import kotlin.jvm.functions.Function0;

public final class ArgbChannel implements Function0 {
    public final int channelIndex;
    public final Color2 color;

    public ArgbChannel(Color2 color, int channelIndex) {
        this.channelIndex = channelIndex;
        this.color = color;
    }

    @Override
    public final Object invoke() {
        // Each case masks 8 bits, shifts them down and divides by 255; for argb 0xFF336699, index
        // 1 keeps 0x33 = 51 and returns 0.2.
        switch (channelIndex) {
            case 0:
                return (float) ((color.argb & 0xFF000000L) >> 24) / (float) 255;
            case 1:
                return (float) ((color.argb & (0xFF << 16)) >> 16) / (float) 255;
            case 2:
                return (float) ((color.argb & (0xFF << 8)) >> 8) / (float) 255;
            default:
                return (float) (color.argb & 0xFF) / (float) 255;
        }
    }
}
