/*
 * Captures the arguments of one of several composables plus two int flag words, then on invoke
 * casts them back and calls the composable picked by variant. The four typed constructors fix
 * variant at 1 through 4; the six-argument constructor takes variant from its caller and serves 0
 * and 5 upward. Types are checked only when invoke casts, so an argument of the wrong type fails
 * there with ClassCastException rather than at construction.
 */
package app.ui.compose;

import app.functions.ComposeHelpers;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import app.util.BagRootConfig;
import app.util.MiscUiHelpers;

import app.support.FilterSheetsKt;

import compose.lambda.ContentLambda;
import compose.state.LazyStateHolder;

import com.dorsazo.bbw.ui.nativeCommerce.components.RecentlyViewedComponents;

import icons.IconComposables;
import icons.IconData;

import interaction.InteractionState;

import navigation.NavigationTabType;

import recent.RecentlyViewedData;

import sections.SectionComposables;
import models.SectionModel;
import handlers.SectionHandler;

import androidx.compose.foundation.lazy.layout.M_2;
import androidx.compose.foundation.lazy.layout.V_2;
import androidx.compose.foundation.lazy.layout.m_2;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/* Recomposition restart lambda; variant selects the composable that is invoked again. */
public final class ComposableDispatcher implements Function2 {
    /**
     * Each slot's meaning depends on variant: in variant 2 first holds the String and second the
     * InteractionState, while in variants 3 and 4 third may be any Object.
     */
    public final Object first, second, third;
    /**
     * Variants 1 to 4 pass changed through as an ordinary argument and use changedAlt as the flag
     * word; every other variant uses changed as the flag word and passes changedAlt as it is.
     */
    public final int changed, changedAlt, variant;
    public ComposableDispatcher(int changed, NavigationTabType first, MutableState second, MutableState third, int changedAlt) {
        variant=1; this.changed=changed; this.first=first; this.second=second; this.third=third; this.changedAlt=changedAlt;
    }
    public ComposableDispatcher(InteractionState second, int changed, Function1 third, String first, int changedAlt) {
        variant=2; this.second=second; this.changed=changed; this.third=third; this.first=first; this.changedAlt=changedAlt;
    }
    public ComposableDispatcher(M_2 first, LazyStateHolder second, int changed, Object third, int changedAlt) {
        variant=3; this.first=first; this.second=second; this.changed=changed; this.third=third; this.changedAlt=changedAlt;
    }
    public ComposableDispatcher(Object first, int changed, V_2 second, ContentLambda third, int changedAlt) {
        variant=4; this.first=first; this.changed=changed; this.second=second; this.third=third; this.changedAlt=changedAlt;
    }
    public ComposableDispatcher(Object f, Object s, Object t, int c, int c2, int v) {
        first=f; second=s; third=t; changed=c; changedAlt=c2; variant=v;
    }
    @Override
    public final Object invoke(Object compObj, Object code) {
        Composer comp = (Composer)compObj;
        ((Integer)code).intValue();
        switch (variant) {
            // Setting bit 0 before updateChangedFlags turns, for example, a stored 4 into 5, while
            // 5 stays 5.
            case 0: CouponComposables.CouponField((String)first,(String)second,(Function0)third,comp,ComposeHelpers.updateChangedFlags(changed|1),changedAlt); break;
            case 1: MiscUiHelpers.BadgeOverlay(changed,(NavigationTabType)first,(MutableState)second,(MutableState)third,comp,ComposeHelpers.updateChangedFlags(changedAlt|1)); break;
            case 2: FilterSheetsKt.FilterSheet((InteractionState)second,changed,(Function1)third,(String)first,comp,ComposeHelpers.updateChangedFlags(changedAlt|1)); break;
            case 3: m_2.d((M_2)first,(LazyStateHolder)second,changed,third,comp,ComposeHelpers.updateChangedFlags(changedAlt|1)); break;
            case 4: m_2.b(first,changed,(V_2)second,(ContentLambda)third,comp,ComposeHelpers.updateChangedFlags(changedAlt|1)); break;
            case 5: RecentlyViewedComponents.RecentlyViewedSection((Modifier)first,(RecentlyViewedData)second,(Function2)third,comp,ComposeHelpers.updateChangedFlags(changed|1),changedAlt); break;
            case 6: IconComposables.IconContent((Modifier)first,(IconData)second,(Function1)third,comp,ComposeHelpers.updateChangedFlags(changed|1),changedAlt); break;
            case 7: SectionComposables.Section((Modifier)first,(SectionModel)second,(SectionHandler)third,comp,ComposeHelpers.updateChangedFlags(changed|1),changedAlt); break;
            // Variant values above 7, and negative ones, all land here and expect first and second
            // to be Strings and third a Modifier.
            default: BagRootConfig.render((String)first,(String)second,(Modifier)third,comp,ComposeHelpers.updateChangedFlags(changed|1),changedAlt); break;
        }
        return Unit.INSTANCE;
    }
}
