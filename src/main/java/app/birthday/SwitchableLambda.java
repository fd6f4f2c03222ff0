/*
 * Two composable calls share this Function2. The constructor taking a ContentModuleImage sets mode
 * 0, for which invoke calls OfferComposables.OfferCard. The constructor taking two Function0
 * callbacks first sets mode 1, and any mode other than 0 calls
 * ComponentRenderers.renderNavigationBar. The Object fields target, text1, text2, text3, extra and
 * option change type with the mode and are cast back in invoke.
 */
package app.birthday;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import app.content.model.ContentModuleImage;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import navigation.BrowserCallback;
import navigation.BrowserNavigator;
import app.offer.OfferComposables;
import app.util.ComponentRenderers;
import app.webview2.PageWebViewClient;
import app.webview2.ProgressWebChromeClient;

public final class SwitchableLambda implements Function2 {
    /**
     * In mode 1, target holds a PageWebViewClient, text1 a BrowserNavigator, text2 a
     * ProgressWebChromeClient, text3 a BrowserCallback, extra a Function0 and option the Modifier.
     */
    public SwitchableLambda(Function0 onClick, Function0 onLongClick, PageWebViewClient target, BrowserNavigator text1, ProgressWebChromeClient text2, BrowserCallback text3, Function1 onValueChange, Function0 extra, boolean enabled, Modifier option, int changedFlags) {
        this.mode = 1;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.target = target;
        this.text1 = text1;
        this.text2 = text2;
        this.text3 = text3;
        this.onValueChange = onValueChange;
        this.extra = extra;
        this.enabled = enabled;
        this.option = option;
        this.changedFlags = changedFlags;
    }
    public final int mode;
    public final Object target;
    public final Object text1;
    public final Object text2;
    public final Object text3;
    public final boolean enabled;
    public final Object extra;
    public final Object option;
    public final Function1 onValueChange;
    public final Function0 onClick;
    public final Function0 onLongClick;
    public final int changedFlags;
    
    /**
     * In mode 0, target is the image, text1 to text3 and extra are Strings, and option is a
     * Boolean.
     */
    public SwitchableLambda(ContentModuleImage target, String text1, String text2, String text3, boolean enabled, String extra, Boolean option, Function1 onValueChange, Function0 onClick, Function0 onLongClick, int changedFlags) {
        this.mode = 0;
        this.target = target;
        this.text1 = text1;
        this.text2 = text2;
        this.text3 = text3;
        this.enabled = enabled;
        this.extra = extra;
        this.option = option;
        this.onValueChange = onValueChange;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.changedFlags = changedFlags;
    }
    
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch(this.mode) {
            case 0: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // Unlike mode 1, onValueChange, onClick and onLongClick come last here. Only
                // changedFlags gets bit 1 forced, so 0 becomes 1.
                OfferComposables.OfferCard(((ContentModuleImage) this.target), ((String) this.text1), ((String) this.text2), ((String) this.text3), this.enabled, ((String) this.extra), ((Boolean) this.option), this.onValueChange, this.onClick, this.onLongClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                // Here onClick and onLongClick lead the list, and the Modifier sits last before
                // the composer.
                ComponentRenderers.renderNavigationBar(this.onClick, this.onLongClick, ((PageWebViewClient) this.target), ((BrowserNavigator) this.text1), ((ProgressWebChromeClient) this.text2), ((BrowserCallback) this.text3), this.onValueChange, ((Function0) this.extra), this.enabled, ((Modifier) this.option), composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            }
        }
    }
}
