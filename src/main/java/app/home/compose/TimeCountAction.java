/*
 * Computes ModuleRenderer.scaledSize from the captured index and the video module's preview image.
 * Every selector uses the same inputs.
 */
package app.home.compose;

import app.content.model.VideoModule;
import app.util.ModuleRenderer;

import kotlin.jvm.functions.Function0;

public final class TimeCountAction implements Function0 {
    public final int selector;
    public final int index;
    public final VideoModule holder;

    public TimeCountAction(int index, VideoModule holder, int selector) {
        this.selector = selector;
        this.index = index;
        this.holder = holder;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            case 0:
            default:
                return ModuleRenderer.scaledSize(index, holder.previewImage);
            case 1:
                return ModuleRenderer.scaledSize(index, holder.previewImage);
            case 2:
                return ModuleRenderer.scaledSize(index, holder.previewImage);
            case 3:
                // Only this branch applies an int cast before the result is boxed. The other
                // branches return scaledSize's result as it is.
                return (int) ModuleRenderer.scaledSize(index, holder.previewImage);
            case 4:
                return ModuleRenderer.scaledSize(index, holder.previewImage);
        }
    }
}
