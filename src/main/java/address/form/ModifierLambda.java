/*
 * Composable lambda that renders one of two parts of the address form from a captured
 * LazySerializable. Kind 0 calls AddressFormKt.FormBody and every other kind calls
 * AddressFormKt.TitleSection. Both pass the composer and B0.b_2.D(changed | 1).
 */
package address.form;

import androidx.compose.runtime.Composer;

import app.support.AddressFormKt;

import kotlin.Unit;

import serialization.lazy.LazySerializable;

import kotlin.jvm.functions.Function2;

public final class ModifierLambda implements Function2 {
    public final int kind;
    public final LazySerializable data;
    public final int changed;

    public ModifierLambda(LazySerializable lazySerializable, int changed, int kind) {
        this.kind = kind;
        this.data = lazySerializable;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The Integer argument is unboxed but unused, so a null argument throws; the flag word is
        // derived from changed instead.
        switch (kind) {
            case 0:
                {
                    int flags = B0.b_2.D(this.changed | 1);
                    AddressFormKt.FormBody(this.data, composer, flags);
                    return Unit.INSTANCE;
                }
            default:
                {
                    int flags = B0.b_2.D(this.changed | 1);
                    AddressFormKt.TitleSection(this.data, composer, flags);
                    return Unit.INSTANCE;
                }
        }
    }
}
