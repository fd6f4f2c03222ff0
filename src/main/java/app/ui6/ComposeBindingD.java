/*
 * Dispatches a (Composer, Integer) call to one of nine composable renderers chosen by kind. Each
 * renderer gets the two captured objects, the Composer and the captured changed mask with bit 0
 * set. The objects are held as Object and cast only inside each case, so a kind paired with
 * objects of the wrong types builds without complaint and fails with ClassCastException only when
 * invoked. Kinds 0 to 7 each select one renderer, and every other value goes to the lifecycle
 * renderer.
 */
package app.ui6;

import androidx.compose.ui.Modifier;
import app.content.model.ContentModule;
import kotlin.Unit;
import app.demo.ComponentWrapper;
import app.demo.PrivacyLegalStore;
import app.demo.ProductDetailComponent;
import app.demo.StorySectionData;
import app.functions.ComposeHelpers;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.util.UiState;
import app.ui3.ShakeDetector;
import app.util.HomeScreenComposables;
import app.util.LifecycleScreens;
import app.util.PrivacyLegalScreens;
import app.util.ProductScreens;
import app.util.SelectionScreens;
import app.util.ShakeFeedbackScreens;
import app.util.WrapperScreens;

public final class ComposeBindingD implements Function2 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final int changed;

    /**
     * Argument order differs from field order: the third argument is the changed mask and the
     * fourth is the kind. For example, new ComposeBindingD(data, modifier, 0, 2) renders
     * StoryScreenKt.StorySection with mask 0.
     */
    public ComposeBindingD(Object obj, Object obj2, int i, int i2) {
        this.kind = i2;
        this.first = obj;
        this.second = obj2;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The Integer is kept here and unboxed inside each case, so a null second argument throws
        // NullPointerException only after the switch has chosen a branch.
        Integer integer = (Integer) obj2;
        switch (this.kind) {
            case 0: {
                integer.intValue();
                ProductScreens.renderDetail((ProductDetailComponent) this.first, (Modifier) this.second, composer, ComposeHelpers.updateChangedFlags(this.changed | 1));
                break;
            }
            case 1: {
                integer.intValue();
                PrivacyLegalScreens.render((PrivacyLegalStore) this.first, (Modifier) this.second, composer, ComposeHelpers.updateChangedFlags(this.changed | 1));
                break;
            }
            case 2: {
                integer.intValue();
                StoryScreenKt.StorySection((StorySectionData) this.first, (Modifier) this.second, composer, ComposeHelpers.updateChangedFlags(this.changed | 1));
                break;
            }
            case 3: {
                integer.intValue();
                WrapperScreens.render((ComponentWrapper) this.first, (Modifier) this.second, composer, ComposeHelpers.updateChangedFlags(this.changed | 1));
                break;
            }
            case 4: {
                integer.intValue();
                // Kind 4 needs both captured objects to be Function1 values, and no Modifier is
                // passed.
                SelectionScreens.render((Function1) this.first, (Function1) this.second, composer, ComposeHelpers.updateChangedFlags(this.changed | 1));
                break;
            }
            case 5: {
                integer.intValue();
                HomeScreenComposables.renderContentModule((ContentModule) this.first, (Modifier) this.second, composer, ComposeHelpers.updateChangedFlags(this.changed | 1));
                break;
            }
            case 6: {
                integer.intValue();
                // Kind 6 expects a Function1 first and a String second, not a Modifier.
                HomeScreenComposables.renderTextWithAction((Function1) this.first, (String) this.second, composer, ComposeHelpers.updateChangedFlags(this.changed | 1));
                break;
            }
            case 7: {
                integer.intValue();
                ShakeFeedbackScreens.render((ShakeDetector) this.first, (Function1) this.second, composer, ComposeHelpers.updateChangedFlags(this.changed | 1));
                break;
            }
            // Any kind outside 0 to 7, including negative values, lands here. In that case second
            // must be a UiState and first must be the lifecycle type cast below.
            default: {
                integer.intValue();
                int flags = ComposeHelpers.updateChangedFlags(this.changed | 1);
                UiState uiState = (UiState) this.second;
                LifecycleScreens.render((androidx.lifecycle.v_2) this.first, uiState, composer, flags);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
