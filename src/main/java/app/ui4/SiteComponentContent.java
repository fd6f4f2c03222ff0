/*
 * Restart lambda that re-renders one of three site component screens with the saved changed mask:
 * variant 0 the site settings, 1 the site settings dialog, and any other value the dispatch
 * screen.
 */
package app.ui4;

import app.featureflags.SiteComponent;

import androidx.compose.runtime.Composer;
import app.functions.ComposeHelpers;

import app.dispatch.DispatchScreen;

import screens.ComposableScreens;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class SiteComponentContent implements Function2 {
    public final int variant;
    public final SiteComponent siteComponent;
    public final int changed;

    public SiteComponentContent(SiteComponent siteComponent, int changed, int variant) {
        this.variant = variant;
        this.siteComponent = siteComponent;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        switch (i) {
            case 0:
                // Each case ORs 1 into the saved mask and passes it through updateChangedFlags; a
                // saved 0 goes in as 1.
                ComposableScreens.renderSiteSettings(this.siteComponent, composer, ComposeHelpers.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 1:
                ComposableScreens.renderSiteSettingsDialog(this.siteComponent, composer, ComposeHelpers.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            // Only 0 and 1 are matched explicitly, so negative and larger variants render the
            // dispatch screen.
            default:
                DispatchScreen.renderDispatch(this.siteComponent, composer, ComposeHelpers.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
