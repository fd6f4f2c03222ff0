package app.melrivo;

import app.navigation.ScreenPushTransform;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Pushes the demo screen selected by index onto the navigation stack.
public final class DemoClickAction implements Function0 {
    /**
     * Expected range 0 to 28; any other value, including negatives, falls through to the default
     * branch.
     */
    public final int index;
    public final DelegatingRootComponent host;

    public DemoClickAction(DelegatingRootComponent delegatingRootComponent, int i) {
        this.index = i;
        this.host = delegatingRootComponent;
    }

    public final Object invoke() {
        // Every branch returns Unit so the action fits a no-argument, no-result callback.
        switch (this.index) {
            case 0:
                // Some screens use ScreenPushTransform with StackChangedCallback, others
                // ConfigPushTransform with StackUpdatedCallback; the transform type and its index
                // go together per screen.
                this.host.stackNavigator.navigate(new ScreenPushTransform(AccountVerificationDemo.INSTANCE, 20), new StackChangedCallback(5));
                return Unit.INSTANCE;
            case 1:
                this.host.stackNavigator.navigate(new ConfigPushTransform(PerimeterXDemo.INSTANCE, 0), new StackChangedCallback(15));
                return Unit.INSTANCE;
            case 2:
                this.host.stackNavigator.navigate(new ConfigPushTransform(SingleImageDemo.INSTANCE, 1), new StackChangedCallback(16));
                return Unit.INSTANCE;
            case 3:
                this.host.stackNavigator.navigate(new ConfigPushTransform(NativeCommerceButtonDemo.INSTANCE, 2), new StackChangedCallback(17));
                return Unit.INSTANCE;
            case 4:
                this.host.stackNavigator.navigate(new ScreenPushTransform(FontDemo.INSTANCE, 22), new StackChangedCallback(7));
                return Unit.INSTANCE;
            case 5:
                this.host.stackNavigator.navigate(new ConfigPushTransform(NativeCommerceToggleDemo.INSTANCE, 4), new StackChangedCallback(19));
                return Unit.INSTANCE;
            case 6:
                this.host.stackNavigator.navigate(new ConfigPushTransform(NativeCommerceSearchBarDemo.INSTANCE, 5), new StackChangedCallback(20));
                return Unit.INSTANCE;
            case 7:
                this.host.stackNavigator.navigate(new ConfigPushTransform(NativeCommerceQuantitySelectorDemo.INSTANCE, 6), new StackChangedCallback(21));
                return Unit.INSTANCE;
            case 8:
                this.host.stackNavigator.navigate(new ConfigPushTransform(StandardCardsDemo.INSTANCE, 7), new StackChangedCallback(22));
                return Unit.INSTANCE;
            case 9:
                this.host.stackNavigator.navigate(new ConfigPushTransform(ProductTileDemo.INSTANCE, 8), new StackChangedCallback(23));
                return Unit.INSTANCE;
            case 10:
                this.host.stackNavigator.navigate(new ConfigPushTransform(ProductCarouselDemo.INSTANCE, 9), new StackChangedCallback(24));
                return Unit.INSTANCE;
            case 11:
                this.host.stackNavigator.navigate(new ConfigPushTransform(FullBleedCardDemo.INSTANCE, 10), new StackChangedCallback(25));
                return Unit.INSTANCE;
            case 12:
                this.host.stackNavigator.navigate(new ConfigPushTransform(NumberedCardDemo.INSTANCE, 11), new StackChangedCallback(26));
                return Unit.INSTANCE;
            case 13:
                this.host.stackNavigator.navigate(new ConfigPushTransform(OrderTrackingDemo.INSTANCE, 12), new StackChangedCallback(27));
                return Unit.INSTANCE;
            case 14:
                this.host.stackNavigator.navigate(new ConfigPushTransform(HomeSheetUIDemo.INSTANCE, 13), new StackChangedCallback(28));
                return Unit.INSTANCE;
            case 15:
                // Case 15 uses transform index 3 although it sits after 13, so case order does not
                // follow the transform indices.
                this.host.stackNavigator.navigate(new ConfigPushTransform(ColorDemo.INSTANCE, 3), new StackChangedCallback(18));
                return Unit.INSTANCE;
            case 16:
                this.host.stackNavigator.navigate(new ConfigPushTransform(ProductListPageDemo.INSTANCE, 15), new StackUpdatedCallback(0));
                return Unit.INSTANCE;
            case 17:
                // A fresh instance with a title argument is pushed here, unlike the shared
                // singletons in the other cases.
                this.host.stackNavigator.navigate(new DetailPushTransform(new ProductDetailPageDemo("Test Title"), 0), new StackUpdatedCallback(1));
                return Unit.INSTANCE;
            case 18:
                // A new instance is created on every tap rather than reusing a singleton.
                this.host.stackNavigator.navigate(new ConfigPushTransform(new GiftCardProductDetailPageDemo(), 16), new StackUpdatedCallback(2));
                return Unit.INSTANCE;
            case 19:
                this.host.stackNavigator.navigate(new ConfigPushTransform(NativeCommerceCheckBoxAndRadioDemo.INSTANCE, 17), new StackUpdatedCallback(3));
                return Unit.INSTANCE;
            case 20:
                this.host.stackNavigator.navigate(new ConfigPushTransform(NativeCommerceSpecialPlpHeaderDemo.INSTANCE, 18), new StackUpdatedCallback(4));
                return Unit.INSTANCE;
            case 21:
                this.host.stackNavigator.navigate(new ScreenPushTransform(AppSettingsDemo.INSTANCE, 21), new StackChangedCallback(6));
                return Unit.INSTANCE;
            case 22:
                this.host.stackNavigator.navigate(new ConfigPushTransform(NativeCommerceFeaturedPLPCard.INSTANCE, 19), new StackUpdatedCallback(5));
                return Unit.INSTANCE;
            case 23:
                this.host.stackNavigator.navigate(new ConfigPushTransform(NativeCommerceSnackbarDemo.INSTANCE, 20), new StackUpdatedCallback(6));
                return Unit.INSTANCE;
            case 24:
                this.host.stackNavigator.navigate(new ConfigPushTransform(NativeCommerceTextFieldDemo.INSTANCE, 21), new StackUpdatedCallback(7));
                return Unit.INSTANCE;
            case 25:
                this.host.stackNavigator.navigate(new ConfigPushTransform(NativeCommerceDropdownDemo.INSTANCE, 22), new StackUpdatedCallback(8));
                return Unit.INSTANCE;
            case 26:
                this.host.stackNavigator.navigate(new ConfigPushTransform(NativeCommerceTextInputBoxDemo.INSTANCE, 23), new StackUpdatedCallback(9));
                return Unit.INSTANCE;
            case 27:
                this.host.stackNavigator.navigate(new ConfigPushTransform(SampleViewDemo.INSTANCE, 14), new StackChangedCallback(29));
                return Unit.INSTANCE;
            case 28:
                this.host.stackNavigator.navigate(new ConfigPushTransform(DeliveryOptionsListDemo.INSTANCE, 25), new StackUpdatedCallback(11));
                return Unit.INSTANCE;
            // Catch-all: any index outside 0 to 28 opens this screen instead of failing.
            default:
                this.host.stackNavigator.navigate(new ConfigPushTransform(BrightCoveVideoDemo.INSTANCE, 26), new StackUpdatedCallback(12));
                return Unit.INSTANCE;
        }
    }
}
