/*
 * Wrapper for header-style composables that take a title and a subtitle string. Kind 0 calls
 * LoyaltyComposablesKt.SectionHeader, kind 1 calls GiftCardComposablesKt.GradientHeader, and any
 * other value calls SampleResponseViews.RenderApiResponse. Each branch refreshes flags with bit 0
 * set and passes them along with the Composer, modifier, title and subtitle, and invoke returns
 * Unit.
 */
package app.ui;

import app.birthday.GiftCardComposablesKt;

import app.functions.ComposeHelpers;
import androidx.compose.runtime.Composer;

import app.util.LoyaltyComposablesKt;
import app.util.SampleResponseViews;

import androidx.compose.ui.Modifier;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class StringPairLambda implements Function2 {

    public final int kind;
    public final Modifier modifier;
    public final String title;
    public final String subtitle;
    public final int flags;

    /**
     * Fixes kind at 0, so an instance built this way always renders SectionHeader.
     */
    public StringPairLambda(final Modifier modifier, final String title, final String subtitle, final int flags) {
        this.kind = 0;
        this.modifier = modifier;
        this.title = title;
        this.subtitle = subtitle;
        this.flags = flags;
    }

    /**
     * Takes kind explicitly and places the strings before the modifier. With kind 0 it behaves
     * exactly like the other constructor.
     */
    public StringPairLambda(
        final String title,
        final String subtitle,
        final Modifier modifier,
        final int flags,
        final int kind
    ) {
        this.kind = kind;
        this.title = title;
        this.subtitle = subtitle;
        this.modifier = modifier;
        this.flags = flags;
    }

    @Override
    public final Object invoke(final Object arg0, final Object arg1) {

        final Composer composer = (Composer) arg0;
        // The cast happens before the switch, so a second argument that is not an Integer throws
        // ClassCastException for every kind. A null second argument throws NullPointerException
        // when intValue is called.
        final Integer changed = (Integer) arg1;

        switch (kind) {
            case 0 : {
                changed.intValue();
                // ORs in bit 0 before the update, so flags 2 becomes 3.
                int updatedFlags = ComposeHelpers.updateChangedFlags(flags | 1);
                LoyaltyComposablesKt.SectionHeader(updatedFlags, composer, modifier, title, subtitle);
                break;
            }
            case 1 : {
                changed.intValue();
                final int updatedFlags = ComposeHelpers.updateChangedFlags(flags | 1);
                GiftCardComposablesKt.GradientHeader(updatedFlags, composer, modifier, title, subtitle);
                break;
            }
            default : {
                changed.intValue();
                final int updatedFlags = ComposeHelpers.updateChangedFlags(flags | 1);
                SampleResponseViews.RenderApiResponse(updatedFlags, composer, modifier, title, subtitle);
                break;
            }
        }

        return Unit.INSTANCE;
    }
}
