/*
 * Captures every argument of one composable call so the call can be replayed later. When it is
 * invoked with a Composer and an integer, it forwards all stored values and that Composer to
 * com.bumptech.glide.e_2.b. The Composer is the only input taken from the invocation. The two flag
 * words travel with the call: the first has its lowest bit set, and each then passes through
 * B0.b_2.D.
 */
package app.ui.compose4;

import shop.LinkOptions;
import shop.ShopRootState;
import app.pdp.PdpContent;

import kotlin.Unit;
import androidx.compose.runtime.Composer;

public final class ComposeCallLambda implements kotlin.jvm.functions.Function2 {
    public final PdpContent state;
    public final String title;
    public final boolean enabled;
    public final kotlin.jvm.functions.Function0 onClick;
    public final kotlin.jvm.functions.Function0 onLongClick;
    public final kotlin.jvm.functions.Function2 content;
    public final kotlin.jvm.functions.Function0 onAction;
    public final kotlin.jvm.functions.Function0 onSecondaryAction;
    public final ShopRootState data;
    public final String tag;
    public final LinkOptions type;
    public final kotlin.jvm.functions.Function0 onDismiss;
    public final boolean visible;
    /**
     * Only this first flag word gets bit 0 forced on; flags2 is handed to B0.b_2.D as stored.
     */
    public final int flags;
    public final int flags2;

    public ComposeCallLambda(PdpContent state, String title, boolean enabled, kotlin.jvm.functions.Function0 onClick, kotlin.jvm.functions.Function0 onLongClick, kotlin.jvm.functions.Function2 content, kotlin.jvm.functions.Function0 onAction, kotlin.jvm.functions.Function0 onSecondaryAction, ShopRootState data, String tag, LinkOptions type, kotlin.jvm.functions.Function0 onDismiss, boolean visible, int flags, int flags2) {
        this.state = state;
        this.title = title;
        this.enabled = enabled;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.content = content;
        this.onAction = onAction;
        this.onSecondaryAction = onSecondaryAction;
        this.data = data;
        this.tag = tag;
        this.type = type;
        this.onDismiss = onDismiss;
        this.visible = visible;
        this.flags = flags;
        this.flags2 = flags2;
    }

    @Override
    public final Object invoke(Object composer, Object value) {
        Composer composer1 = (Composer) composer;
        ((Integer) value).intValue();
        // Example: flags 4 becomes 5 before B0.b_2.D receives it, while flags 5 stays 5.
        int updatedChanged = B0.b_2.D(this.flags | 1);
        com.bumptech.glide.e_2.b(this.state, this.title, this.enabled, this.onClick, this.onLongClick, this.content, this.onAction, this.onSecondaryAction, this.data, this.tag, this.type, this.onDismiss, this.visible, composer1, updatedChanged, B0.b_2.D(this.flags2));
        return Unit.INSTANCE;
    }

}
