/*
 * Wraps a picker row in c_2.a. Kind 0 treats item as a BottomNavigationTab and any other kind
 * treats it as a MenuEntry. Either way, invoke builds a PickerRowLambda of the matching kind from
 * all captured values and passes it, through ComposableLambdaFactory.composableLambda, as the
 * content of c_2.a.
 */
package app.picker;

import androidx.compose.runtime.Composer;

import app.navigation2.AppRootComponent;

import app.gesture.ComposableLambdaFactory;

import androidx.compose.foundation.layout.c_2;
import androidx.compose.material3.F3_2;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.Modifier;

import bottomnavigation.models.BottomNavigationTab;

import app.navigation.MenuEntry;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function2;

public final class PickerRowWrapper implements Function2 {
    public final int kind;
    public final F3_2 drawerState;
    public final String label;
    public final Modifier modifier;
    public final CoroutineScope scope;
    public final AppRootComponent owner;
    public final Object item;
    public final boolean selected;

    /**
     * The kind passed here decides how invoke casts item, so item must be a BottomNavigationTab
     * for kind 0 and a MenuEntry otherwise, or the cast throws ClassCastException.
     */
    public PickerRowWrapper(F3_2 drawerState, String str, Modifier modifier, CoroutineScope coroutineScope, AppRootComponent appRootComponent, Object obj, boolean z, int i) {
        this.kind = i;
        this.drawerState = drawerState;
        this.label = str;
        this.modifier = modifier;
        this.scope = coroutineScope;
        this.owner = appRootComponent;
        this.item = obj;
        this.selected = z;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                // With the low two bits equal to 2 and composerImpl.H() true, only
                // composerImpl.Y() runs and c_2.a is not called.
                if ((((Number) obj2).intValue() & 3) == 2) {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.H()) {
                        composerImpl.Y();
                        return Unit.INSTANCE;
                    }
                }
                // The composable lambda is created with a fixed key that differs between the two
                // branches, so tab rows and menu rows get separate keys.
                c_2.a(null, null, false, ComposableLambdaFactory.composableLambda(1096108354, new PickerRowLambda(this.drawerState, this.label, this.modifier, this.scope, this.owner, (BottomNavigationTab) this.item, this.selected, 0), composer), composer, 3072, 7);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    ComposerImpl composerImpl2 = (ComposerImpl) composer2;
                    if (composerImpl2.H()) {
                        composerImpl2.Y();
                        return Unit.INSTANCE;
                    }
                }
                c_2.a(null, null, false, ComposableLambdaFactory.composableLambda(-2069176086, new PickerRowLambda(this.drawerState, this.label, this.modifier, this.scope, this.owner, (MenuEntry) this.item, this.selected, 1), composer2), composer2, 3072, 7);
                return Unit.INSTANCE;
        }
    }
}
