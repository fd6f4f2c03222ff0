/*
 * Composable lambda carrying two strings and a Function1. Kind 0 calls
 * PriceAndAddressViews.showAddressChoices and every other value calls
 * RecentlyViewedComponents.renderRecentlyViewedItem. Both callees get first, second and callback
 * in that order, then the composer and B0.b_2.D(changed | 1).
 */
package address.form;

import androidx.compose.runtime.Composer;

import app.support.PriceAndAddressViews;

import com.dorsazo.bbw.ui.nativeCommerce.components.RecentlyViewedComponents;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TextLambda implements Function2 {
    public final int kind;
    public final String first;
    public final String second;
    public final Function1 callback;
    public final int changed;

    public TextLambda(String str, String str2, Function1 function1, int changed, int kind) {
        this.kind = kind;
        this.first = str;
        this.second = str2;
        this.callback = function1;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The Integer argument is unboxed but never read, so only a null value affects the call,
        // by throwing.
        switch (kind) {
            case 0:
                {
                    int flags = B0.b_2.D(this.changed | 1);
                    PriceAndAddressViews.showAddressChoices(this.first, this.second, this.callback, composer, flags);
                    return Unit.INSTANCE;
                }
            default:
                {
                    int flags = B0.b_2.D(this.changed | 1);
                    RecentlyViewedComponents.renderRecentlyViewedItem(this.first, this.second, this.callback, composer, flags);
                    return Unit.INSTANCE;
                }
        }
    }
}
