/*
 * Draws one clickable text row for a picker, for either a BottomNavigationTab (kind 0) or a
 * MenuEntry (any other kind). Both branches take the same steps. They fill the modifier, cap its
 * width from the incoming box constraints, and keep two click callbacks that are rebuilt only when
 * their inputs change. They then render the label with the typography from
 * ProducerHelpers.currentLocalClock at a 14-unit size, in a selected or unselected color. The
 * first callback launches a coroutine over the drawer state through LaunchActionLambda. The second
 * is built from the owner and the item.
 */
package app.picker;

import app.functions.ComposerConstants;
import app.functions.ComposerEmpty;
import androidx.compose.runtime.Composer;

import app.navigation2.AppRootComponent;

import app.color.Color2;
import app.color.TypographyStyle;

import app.support.AppText;
import app.support.ProducerHelpers;

import app.theme.DesignSystem;

import app.util.UnitConverter;

import app.cart3.SelectMenuEntryAction;

import androidx.compose.foundation.v_2;
import androidx.compose.foundation.layout.J0_2;
import androidx.compose.foundation.layout.z_2;
import androidx.compose.material3.F3_2;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.Modifier;

import bottomnavigation.models.BottomNavigationTab;

import app.navigation.MenuEntry;

import brush.ButtonModifier;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.unit.AutomationStoreSession;
import app.unit.UiHelpers;

public final class PickerRowContent implements Function2 {
    public final int kind;
    public final String label;
    public final Modifier modifier;
    public final z_2 constraints;
    public final CoroutineScope scope;
    public final F3_2 drawerState;
    public final AppRootComponent owner;
    public final Object item;
    public final boolean selected;

    /**
     * item is typed Object because its class depends on kind; invoke casts it, so a mismatched
     * item throws ClassCastException.
     */
    public PickerRowContent(String str, Modifier modifier, z_2 constraints, CoroutineScope coroutineScope, F3_2 drawerState, AppRootComponent appRootComponent, Object obj, boolean z, int i) {
        this.kind = i;
        this.label = str;
        this.modifier = modifier;
        this.constraints = constraints;
        this.scope = coroutineScope;
        this.drawerState = drawerState;
        this.owner = appRootComponent;
        this.item = obj;
        this.selected = z;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                // When the low two bits of the incoming flags equal 2 and composerImpl.H() is
                // true, only composerImpl.Y() runs and the row is not rebuilt; any other flag
                // value falls through to the full body.
                if ((((Number) obj2).intValue() & 3) == 2) {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.H()) {
                        composerImpl.Y();
                        return Unit.INSTANCE;
                    }
                }
                Modifier wrapped = J0_2.v(this.modifier, null, true, 1);
                z_2 boxScope = this.constraints;
                long packedConstraints = boxScope.b;
                // Starts unbounded, so an unconstrained box imposes no cap; only a bounded max
                // width in constraints.b is converted through constraints.a.H and used.
                float maxWidth = Float.POSITIVE_INFINITY;
                if (UiHelpers.hasBoundedWidth(packedConstraints)) {
                    maxWidth = boxScope.a.H(UiHelpers.maxWidth(packedConstraints));
                }
                // The cap is the box's max width plus the extraWidth from the current density
                // local; with an infinite width, the sum stays infinite for any finite extraWidth.
                Modifier widthIn = J0_2.m(wrapped, maxWidth + ProducerHelpers.currentLocalDensity(composer).extraWidth);
                ComposerImpl composerImpl2 = (ComposerImpl) composer;
                // Each e0 call here is closed by an s(false) before the next one opens, and each
                // branch and color choice uses its own constant key.
                composerImpl2.e0(-436935979);
                boolean scopeChanged = composerImpl2.j(this.scope);
                F3_2 drawerState = this.drawerState;
                // Uses the non-short-circuit | so that j runs for both scope and drawerState on
                // every pass, even when the first already reports a change.
                boolean launchInputsChanged = scopeChanged | composerImpl2.j(drawerState);
                // S() yields the stored slot value. That value is reused unless j reported a
                // change or the slot still holds ComposerConstants.EMPTY; in either of those cases
                // a new LaunchActionLambda of kind 0 is stored with p0.
                Object launchRemembered = composerImpl2.S();
                ComposerEmpty composerEmpty = ComposerConstants.EMPTY;
                if (launchInputsChanged || launchRemembered == composerEmpty) {
                    launchRemembered = new LaunchActionLambda(this.scope, drawerState, 0);
                    composerImpl2.p0(launchRemembered);
                }
                Function0 function0 = (Function0) launchRemembered;
                composerImpl2.s(false);
                composerImpl2.e0(-436946705);
                AppRootComponent appRootComponent = this.owner;
                boolean ownerChanged = composerImpl2.j(appRootComponent);
                BottomNavigationTab bottomNavigationTab = (BottomNavigationTab) this.item;
                // The same check applies to the select callback, keyed on the owner and the tab; a
                // change to either, or an EMPTY slot, builds a new SelectItemAction of kind 1.
                boolean selectInputsChanged = composerImpl2.j(bottomNavigationTab) | ownerChanged;
                Object selectRemembered = composerImpl2.S();
                if (selectInputsChanged || selectRemembered == composerEmpty) {
                    selectRemembered = new SelectItemAction(appRootComponent, bottomNavigationTab, 1);
                    composerImpl2.p0(selectRemembered);
                }
                Function0 function02 = (Function0) selectRemembered;
                composerImpl2.s(false);
                // Both callbacks are handed to v_2.n along with the width-capped modifier, the
                // launch callback first.
                Modifier modifierClickable = v_2.n(widthIn, function0, function02);
                TypographyStyle typographyStyle = ProducerHelpers.currentLocalClock(composer).typography;
                // The 14 from UnitConverter.dpToUnit is converted with DesignSystem.sizeToEm and
                // flattened to a float before it goes into the style copy.
                float fontSize = AutomationStoreSession.toFloat(DesignSystem.sizeToEm(UnitConverter.dpToUnit(14), composer));
                Color2 color;
                // selected picks the selectedColor or unselectedColor from the current locale
                // local, each read inside its own group.
                if (this.selected) {
                    composerImpl2.e0(-659547926);
                    Color2 selectedColor = ProducerHelpers.currentLocalLocale(composer).selectedColor;
                    composerImpl2.s(false);
                    color = selectedColor;
                } else {
                    composerImpl2.e0(-659404272);
                    Color2 unselectedColor = ProducerHelpers.currentLocalLocale(composer).unselectedColor;
                    composerImpl2.s(false);
                    color = unselectedColor;
                }
                // The style passed is a copy of the typography with fontSize and color
                // substituted; the label goes out through AppText.text with the clickable
                // modifier.
                AppText.text(this.label, modifierClickable, TypographyStyle.copy(typographyStyle, null, fontSize, 0.0f, 0.0f, color, false, false, 237), new ButtonModifier(3), 1, 0, composer, 24576, 32);
                return Unit.INSTANCE;
            // Mirrors case 0 step for step, except that item is cast to MenuEntry, the launch
            // callback is LaunchActionLambda kind 1, and the select callback is
            // SelectMenuEntryAction.
            default:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    ComposerImpl composerImpl3 = (ComposerImpl) composer2;
                    if (composerImpl3.H()) {
                        composerImpl3.Y();
                        return Unit.INSTANCE;
                    }
                }
                Modifier wrapped2 = J0_2.v(this.modifier, null, true, 1);
                z_2 boxScope2 = this.constraints;
                long packedConstraints2 = boxScope2.b;
                float maxWidth2 = Float.POSITIVE_INFINITY;
                if (UiHelpers.hasBoundedWidth(packedConstraints2)) {
                    maxWidth2 = boxScope2.a.H(UiHelpers.maxWidth(packedConstraints2));
                }
                Modifier widthIn2 = J0_2.m(wrapped2, maxWidth2 + ProducerHelpers.currentLocalDensity(composer2).extraWidth);
                ComposerImpl composerImpl4 = (ComposerImpl) composer2;
                composerImpl4.e0(1589079593);
                boolean scopeChanged2 = composerImpl4.j(this.scope);
                F3_2 drawerState2 = this.drawerState;
                boolean launchInputsChanged2 = scopeChanged2 | composerImpl4.j(drawerState2);
                Object launchRemembered2 = composerImpl4.S();
                ComposerEmpty composerEmpty2 = ComposerConstants.EMPTY;
                if (launchInputsChanged2 || launchRemembered2 == composerEmpty2) {
                    launchRemembered2 = new LaunchActionLambda(this.scope, drawerState2, 1);
                    composerImpl4.p0(launchRemembered2);
                }
                Function0 function03 = (Function0) launchRemembered2;
                composerImpl4.s(false);
                composerImpl4.e0(1589068960);
                AppRootComponent appRootComponent2 = this.owner;
                boolean ownerChanged2 = composerImpl4.j(appRootComponent2);
                MenuEntry menuEntry = (MenuEntry) this.item;
                // Keyed on the owner and the menu entry, again evaluating both j calls.
                boolean selectInputsChanged2 = composerImpl4.j(menuEntry) | ownerChanged2;
                Object selectRemembered2 = composerImpl4.S();
                if (selectInputsChanged2 || selectRemembered2 == composerEmpty2) {
                    selectRemembered2 = new SelectMenuEntryAction(appRootComponent2, menuEntry, 1);
                    composerImpl4.p0(selectRemembered2);
                }
                Function0 function04 = (Function0) selectRemembered2;
                composerImpl4.s(false);
                Modifier modifierClickable2 = v_2.n(widthIn2, function03, function04);
                TypographyStyle typographyStyle2 = ProducerHelpers.currentLocalClock(composer2).typography;
                float fontSize2 = AutomationStoreSession.toFloat(DesignSystem.sizeToEm(UnitConverter.dpToUnit(14), composer2));
                Color2 color2;
                if (this.selected) {
                    composerImpl4.e0(2017392662);
                    Color2 selectedColor = ProducerHelpers.currentLocalLocale(composer2).selectedColor;
                    composerImpl4.s(false);
                    color2 = selectedColor;
                } else {
                    composerImpl4.e0(2017536316);
                    Color2 unselectedColor = ProducerHelpers.currentLocalLocale(composer2).unselectedColor;
                    composerImpl4.s(false);
                    color2 = unselectedColor;
                }
                AppText.text(this.label, modifierClickable2, TypographyStyle.copy(typographyStyle2, null, fontSize2, 0.0f, 0.0f, color2, false, false, 237), new ButtonModifier(3), 1, 0, composer2, 24576, 32);
                return Unit.INSTANCE;
        }
    }
}
