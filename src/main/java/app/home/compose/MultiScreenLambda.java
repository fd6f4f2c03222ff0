/*
 * Recomposition lambda that calls one of three composables with the three captured arguments,
 * picked by kind: 0 calls the store locator button, 1 the header-and-button renderer, and any
 * other value the image-text module renderer. The meaning of first, second and third changes with
 * kind, so whoever builds the lambda must pass values of the types the chosen branch casts to, or
 * invoke throws ClassCastException. Every branch passes the captured changed flags, ORed with 1
 * and run through B0.b_2.D, as the last argument.
 */
package app.home.compose;

import androidx.compose.runtime.Composer;
import app.config3.ImageData;
import app.content.model.ContentModuleLink;
import app.content.model.ImageTextModule;
import app.guesthome.GuestHomeComponent;
import app.util.HomeScreenComposables;
import app.util.TargetComposablesKt;
import app.util.UiState;
import kotlin.Unit;

/**
 * Recomposition lambda that calls one of three composables, chosen by kind, with the captured arguments.
 */
public final class MultiScreenLambda implements kotlin.jvm.functions.Function2 {
    public final int kind;
    /**
     * Stored once at construction; each branch ORs it with 1 before B0.b_2.D, so 4 becomes 5 and 5
     * stays 5.
     */
    public final int changedFlags;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Argument order differs from field order: changed comes second and kind comes last.
     */
    public MultiScreenLambda(Object placeholderGuestHomeComponent,
                             int changed,
                             Object arg2,
                             Object arg3,
                             int kind) {
        this.kind = kind;
        this.changedFlags = changed;
        this.first = placeholderGuestHomeComponent;
        this.second = arg2;
        this.third = arg3;
    }

    @Override
    public final Object invoke(Object composer, Object runChanged) {
        switch (kind) {
            case 0: {
                Composer c = (Composer) composer;
                int changed = ((Number) runChanged).intValue();
                int n = B0.b_2.D(changedFlags | 0x00000001);
                GuestHomeComponent componentHack = (GuestHomeComponent) first;
                androidx.compose.ui.Modifier modifier = (androidx.compose.ui.Modifier) second;
                String label = (String) third;
                TargetComposablesKt.StoreLocatorButton(
                        componentHack,
                        modifier,
                        label,
                        c,
                        n
                );
                return Unit.INSTANCE;
            }
            case 1: {
                Composer c = (Composer) composer;
                int changed = ((Number) runChanged).intValue();
                int n = B0.b_2.D(changedFlags | 0x00000001);
                ImageData imageData = (ImageData) first;
                kotlin.jvm.functions.Function0 onClick = (kotlin.jvm.functions.Function0) second;
                kotlin.jvm.functions.Function0 onSubClick = (kotlin.jvm.functions.Function0) third;
                HomeScreenComposables.renderHeaderAndButton(imageData, onClick, onSubClick, c, n);
                return Unit.INSTANCE;
            }
            // Also catches any kind other than 0 or 1, such as 2 or -1.
            default: {
                Composer c = (Composer) composer;
                int changed = ((Number) runChanged).intValue();
                int n = B0.b_2.D(changedFlags | 0x00000001);
                ImageTextModule content = (ImageTextModule) first;
                kotlin.jvm.functions.Function1 onClick = (kotlin.jvm.functions.Function1) second;
                ContentModuleLink link = (ContentModuleLink) third;
                UiState.renderImageTextModule(content, onClick, link, c, n);
                return Unit.INSTANCE;
            }
        }
    }
}
