/*
 * Forwards the body link of an image-text module to a callback when the module has one. Selector
 * 0, selector 1 and any other value do the same thing.
 */
package app.home.compose;

import app.content.model.ContentModuleLink;
import app.content.model.ImageTextModule;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class NullableItemCallback implements Function0 {
    public final int selector;
    public final ImageTextModule holder;
    public final Function1 callback;

    public NullableItemCallback(ImageTextModule holder, Function1 callback, int selector) {
        this.selector = selector;
        this.holder = holder;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        ContentModuleLink link;
        switch(this.selector) {
            case 0:
            default:
                link = this.holder.getBodyLink();
                // A module without a body link is skipped: the callback is not called, and Unit is
                // still returned.
                if (link != null) {
                    this.callback.invoke(link);
                }

                return Unit.INSTANCE;
            case 1:
                link = this.holder.getBodyLink();
                if (link != null) {
                    this.callback.invoke(link);
                }

                return Unit.INSTANCE;
        }
    }
}
