/*
 * Composable lambda that draws one of three screens from the same captured account, data and
 * modifier. Kind 0 goes to AddressFormScreen, kind 1 to CardScreen and any other kind to
 * FormScreen. Each callee receives the flag word B0.b_2.D(changed | 1) first, then the composer,
 * account, data and modifier, an order unlike either constructor's.
 */
package address.form;

import androidx.compose.runtime.Composer;

import app.checkout2.AccountComponent;
import app.support.AddressFormKt;
import app.support.CardScreens;
import app.support.FormScreens;

import androidx.compose.ui.Modifier;

import kotlin.Unit;

import serialization.lazy.LazySerializable;

import kotlin.jvm.functions.Function2;

public final class ScreenLambda implements Function2 {
    public final int kind;
    public final AccountComponent account;
    public final LazySerializable data;
    public final Modifier modifier;
    public final int changed;

    public ScreenLambda(AccountComponent accountComponent, LazySerializable lazySerializable, Modifier modifier, int changed, int kind) {
        this.kind = kind;
        this.account = accountComponent;
        this.data = lazySerializable;
        this.modifier = modifier;
        this.changed = changed;
    }

    /**
     * This constructor fixes kind at 0, so instances built with it always render
     * AddressFormScreen.
     */
    public ScreenLambda(Modifier modifier, AccountComponent accountComponent, LazySerializable lazySerializable, int changed) {
        this.kind = 0;
        this.modifier = modifier;
        this.account = accountComponent;
        this.data = lazySerializable;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The Integer argument is only null-checked through getClass, and its value never feeds
        // the flag word.
        switch (kind) {
            case 0:
                AddressFormKt.AddressFormScreen(B0.b_2.D(this.changed | 1), composer, this.account, this.data, this.modifier);
                return Unit.INSTANCE;
            case 1:
                CardScreens.CardScreen(B0.b_2.D(this.changed | 1), composer, this.account, this.data, this.modifier);
                return Unit.INSTANCE;
            default:
                FormScreens.FormScreen(B0.b_2.D(this.changed | 1), composer, this.account, this.data, this.modifier);
                return Unit.INSTANCE;
        }
    }
}
