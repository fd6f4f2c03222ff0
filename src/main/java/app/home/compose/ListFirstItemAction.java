/*
 * Computes ModuleRenderer.scaledSize from the captured index and the first image of an image-text
 * module. Selectors 0, 1 and 2, and any other value, all run this same expression.
 */
package app.home.compose;

import app.content.model.ContentModuleImage;
import app.content.model.ImageTextModule;
import app.util.ModuleRenderer;
import collections.CollectionExtensions;

import java.util.List;

import kotlin.jvm.functions.Function0;

public final class ListFirstItemAction implements Function0 {
    public final int selector;
    public final int index;
    public final ImageTextModule dataHolder;

    public ListFirstItemAction(int index, ImageTextModule dataHolder, int selector) {
        this.selector = selector;
        this.index = index;
        this.dataHolder = dataHolder;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            case 0:
            default:
                // The first entry of the image list is cast to ContentModuleImage, so a list whose
                // first entry is another type throws ClassCastException here.
                return ModuleRenderer.scaledSize(index, (ContentModuleImage) CollectionExtensions.first((List) dataHolder.images));
            case 1:
                return ModuleRenderer.scaledSize(index, (ContentModuleImage) CollectionExtensions.first((List) dataHolder.images));
            case 2:
                return ModuleRenderer.scaledSize(index, (ContentModuleImage) CollectionExtensions.first((List) dataHolder.images));
        }
    }
}
