/*
 * Renders one of nineteen composables, each taking a single captured target plus the Composer and
 * flags. kind selects the composable, and target is cast to that composable's parameter type only
 * when invoke runs, so a kind paired with the wrong target type fails with ClassCastException
 * during composition, not at construction. Every branch sets the low bit of changedFlags, passes
 * it through updateChangedFlags and returns Unit; the Integer second argument is unboxed and
 * ignored.
 */
package app.birthday;

import badges.BackgroundStatusBadge;
import app.catalog.FeaturedProductContent;
import checkout.ComponentHolder;
import app.demo.ComponentContextDelegate;
import app.config3.ImageData;
import app.melrivo.DemoItem;
import app.melrivo.DemoScreen;
import androidx.compose.runtime.Composer;
import app.functions.ComposerConstants;
import app.guesthome.DelegatingRootComponent;
import app.guesthome.LoyaltyOverlayComponent;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import app.listing2.ProductListComponent;
import app.mixed.ModeSwitchHolder;
import app.modal.ModeComponentDelegate;
import app.content.model.ContentModule;
import navigation.NavigationContextDelegate;
import app.demo.PreviewComponent;
import preview.PreviewContextDelegate;
import strings.StringHolder;
import theme.AppColors;
import app.util.CheckoutComposables;
import app.util.CommerceComposables;
import app.util.CommerceComposables2;
import app.util.ComposeFunctionUtils;
import app.util.DialogAndDatabaseHelpers;
import util.Header;
import app.util.HomeScreenComposables;
import util.ListingSectionHolder;
import app.util.MediaModules;
import app.util.OrderScreens;
import util.PreviewContent;
import app.util.PriceFilter;
import util.ProductSectionHolder;
import app.util.ProfileSections;
import app.util.ShopComposables;
import util.ThemeComposables;
import app.util.ThreadUiComponents;
import app.util.UiState;

public final class SwitchedComposeLambda implements Function2 {
    public final int kind;
    public final Object target;
    public final int changedFlags;

    /**
     * The argument order differs from the field order: the second argument becomes changedFlags
     * and the third becomes kind, so (target, 0, 5) calls ThemedTopBar with flags 0.
     */
    public SwitchedComposeLambda(Object obj, int i, int i2) {
        this.kind = i2;
        this.target = obj;
        this.changedFlags = i;
    }

    // Renders the composable selected by kind with the captured target.
    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Kinds 0 to 17 each have their own branch, and kind 18 or any larger or negative value
        // falls to the default, which needs a LoyaltyOverlayComponent target for
        // ProfileSections.ProfileContent.
        switch (i) {
            case 0:
                // For example, changedFlags 0 becomes 1 before the update call, while 3 already
                // has the low bit and stays 3.
                int updatedFlags = ComposerConstants.updateChangedFlags(this.changedFlags | 1);
                BackgroundStatusBadge.render((ModeComponentDelegate) this.target, composer, updatedFlags);
                return Unit.INSTANCE;
            case 1:
                int updatedFlags2 = ComposerConstants.updateChangedFlags(this.changedFlags | 1);
                ShopComposables.StatusIcon((CommerceComposables2) this.target, composer, updatedFlags2);
                return Unit.INSTANCE;
            case 2:
                int updatedFlags3 = ComposerConstants.updateChangedFlags(this.changedFlags | 1);
                DialogAndDatabaseHelpers.ContentWithDismissDialog((DelegatingRootComponent) this.target, composer, updatedFlags3);
                return Unit.INSTANCE;
            case 3:
                int updatedFlags4 = ComposerConstants.updateChangedFlags(this.changedFlags | 1);
                // This target is itself a Function1 and is handed to ShareButton as it is, without
                // being invoked here.
                CommerceComposables.ShareButton((Function1) this.target, composer, updatedFlags4);
                return Unit.INSTANCE;
            case 4:
                int updatedFlags5 = ComposerConstants.updateChangedFlags(this.changedFlags | 1);
                // Kinds 4 and 5 both call into ThreadUiComponents but need different targets, a
                // DemoItem for the row and a DemoScreen for the top bar.
                ThreadUiComponents.BottomBorderThreadRow((DemoItem) this.target, composer, updatedFlags5);
                return Unit.INSTANCE;
            case 5:
                int updatedFlags6 = ComposerConstants.updateChangedFlags(this.changedFlags | 1);
                ThreadUiComponents.ThemedTopBar((DemoScreen) this.target, composer, updatedFlags6);
                return Unit.INSTANCE;
            case 6:
                int updatedFlags7 = ComposerConstants.updateChangedFlags(this.changedFlags | 1);
                PreviewContent.render((PreviewContextDelegate) this.target, composer, updatedFlags7);
                return Unit.INSTANCE;
            case 7:
                int updatedFlags8 = ComposerConstants.updateChangedFlags(this.changedFlags | 1);
                ThemeComposables.render((AppColors) this.target, composer, updatedFlags8);
                return Unit.INSTANCE;
            case 8:
                int updatedFlags9 = ComposerConstants.updateChangedFlags(this.changedFlags | 1);
                // Kinds 8 and 9 take the same ComponentContextDelegate type, so one target object
                // can be paired with either kind to get the price card or the media content.
                PriceFilter.PriceRangeCard((ComponentContextDelegate) this.target, composer, updatedFlags9);
                return Unit.INSTANCE;
            case 9:
                int updatedFlags10 = ComposerConstants.updateChangedFlags(this.changedFlags | 1);
                MediaModules.ImageVideoContent((ComponentContextDelegate) this.target, composer, updatedFlags10);
                return Unit.INSTANCE;
            case 10:
                int updatedFlags11 = ComposerConstants.updateChangedFlags(this.changedFlags | 1);
                OrderScreens.ItemRowWithAction((NavigationContextDelegate) this.target, composer, updatedFlags11);
                return Unit.INSTANCE;
            case 11:
                int updatedFlags12 = ComposerConstants.updateChangedFlags(this.changedFlags | 1);
                CheckoutComposables.ShippingOptionsList((ComponentHolder) this.target, composer, updatedFlags12);
                return Unit.INSTANCE;
            case 12:
                int updatedFlags13 = ComposerConstants.updateChangedFlags(this.changedFlags | 1);
                // Kind 12 casts to ModeSwitchHolder before calling ProductSectionHolder.render,
                // while kind 13 needs a ProductListComponent for ListingSectionHolder.render.
                ProductSectionHolder.render((ModeSwitchHolder) this.target, composer, updatedFlags13);
                return Unit.INSTANCE;
            case 13:
                int updatedFlags14 = ComposerConstants.updateChangedFlags(this.changedFlags | 1);
                ListingSectionHolder.render((ProductListComponent) this.target, composer, updatedFlags14);
                return Unit.INSTANCE;
            case 14:
                int updatedFlags15 = ComposerConstants.updateChangedFlags(this.changedFlags | 1);
                Header.render((PreviewComponent) this.target, composer, updatedFlags15);
                return Unit.INSTANCE;
            case 15:
                int updatedFlags16 = ComposerConstants.updateChangedFlags(this.changedFlags | 1);
                ComposeFunctionUtils.RenderButtonBlock((StringHolder) this.target, composer, updatedFlags16);
                return Unit.INSTANCE;
            case 16:
                int updatedFlags17 = ComposerConstants.updateChangedFlags(this.changedFlags | 1);
                HomeScreenComposables.renderImageLinks((ImageData) this.target, composer, updatedFlags17);
                return Unit.INSTANCE;
            case 17:
                int updatedFlags18 = ComposerConstants.updateChangedFlags(this.changedFlags | 1);
                UiState.render((ContentModule) this.target, composer, updatedFlags18);
                return Unit.INSTANCE;
            default:
                int updatedFlags19 = ComposerConstants.updateChangedFlags(this.changedFlags | 1);
                ProfileSections.ProfileContent((LoyaltyOverlayComponent) this.target, composer, updatedFlags19);
                return Unit.INSTANCE;
        }
    }
}
