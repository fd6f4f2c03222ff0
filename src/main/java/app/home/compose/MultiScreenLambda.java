package app.home.compose;

import app.config3.ImageData;
import app.content.model.ContentModuleLink;
import app.content.model.ImageTextModule;
import app.guesthome.GuestHomeComponent;
import app.util.HomeScreenComposables;
import app.util.TargetComposablesKt;
import app.util.UiState;

/**
 * Recomposition lambda that calls one of three composables, chosen by kind, with the captured arguments.
 */
public final class MultiScreenLambda implements wm.n_2 {
    public final int kind;
    public final int changedFlags;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Parameter order (first, changed, second, third, kind) differs from field order; callers must
     * follow it.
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
        // kind picks the composable and so the types first, second and third must hold; a mismatch
        // fails at the casts.
        switch (kind) {
            case 0: {
                B0.n_2 c = (B0.n_2) composer;
                int changed = ((Number) runChanged).intValue();
                // Bit 0 forces recomposition of the restarted call; the runtime's changed value
                // above is unused.
                int n = B0.b_2.D(changedFlags | 0x00000001);
                GuestHomeComponent componentHack = (GuestHomeComponent) first;
                androidx.compose.ui.t_2 modifier = (androidx.compose.ui.t_2) second;
                String label = (String) third;
                TargetComposablesKt.StoreLocatorButton(
                        componentHack,
                        modifier,
                        label,
                        c,
                        n
                );
                return hm.A_2.a;
            }
            case 1: {
                B0.n_2 c = (B0.n_2) composer;
                int changed = ((Number) runChanged).intValue();
                int n = B0.b_2.D(changedFlags | 0x00000001);
                ImageData imageData = (ImageData) first;
                wm.a_2 onClick = (wm.a_2) second;
                wm.a_2 onSubClick = (wm.a_2) third;
                HomeScreenComposables.renderHeaderAndButton(imageData, onClick, onSubClick, c, n);
                return hm.A_2.a;
            }
            default: {
                B0.n_2 c = (B0.n_2) composer;
                int changed = ((Number) runChanged).intValue();
                int n = B0.b_2.D(changedFlags | 0x00000001);
                ImageTextModule content = (ImageTextModule) first;
                wm.k onClick = (wm.k) second;
                ContentModuleLink link = (ContentModuleLink) third;
                UiState.renderImageTextModule(content, onClick, link, c, n);
                return hm.A_2.a;
            }
        }
    }
}
