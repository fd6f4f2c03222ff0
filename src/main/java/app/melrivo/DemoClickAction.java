/*
 * Maps a fixed index to one demo screen. When invoked as a no-argument function, it asks the
 * host's stack navigator to navigate with a TypedTopFilter built around that screen and with a
 * StackChangeCallback. The index is set once in the constructor, so each action object always
 * targets the same screen. The host's stackNavigator field is read at each invoke, not captured at
 * construction. Indexes 0 to 28 pick explicit screens, and every other value, negative or larger,
 * falls through to the default branch.
 */
package app.melrivo;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

// Pushes the demo screen selected by index onto the navigation stack.
public final class DemoClickAction implements Function0<Unit> {
    /**
     * Selects the branch in invoke(); it is not range-checked, since the default branch absorbs
     * out-of-range values.
     */
    public final int index;
    /**
     * Source of stackNavigator; it must be non-null with a non-null navigator by the time invoke
     * runs, or the call throws NullPointerException.
     */
    public final DelegatingRootComponent host;

    /**
     * Argument order is host then index, the reverse of the field declaration order, so callers
     * must pass the index second.
     */
    public DemoClickAction(DelegatingRootComponent delegatingRootComponent, int i) {
        this.index = i;
        this.host = delegatingRootComponent;
    }

    /**
     * Makes exactly one navigate call and returns Unit.INSTANCE as the Function0 result; no other
     * host state is touched in this method.
     */
    public final Unit invoke() {
        // Each case returns straight after navigating, so control never falls through into the
        // next case.
        switch (this.index) {
            case 0:
                // Each screen is pushed unless it is already on top (TypedTopFilter); the
                // completion callback only logs the new and old stacks.
                this.host.stackNavigator.navigate((Function1) new TypedTopFilter(AccountVerificationDemo.INSTANCE, 20), new StackChangeCallback(5));
                return Unit.INSTANCE;
            // The numeric arguments are not screen keys: TypedTopFilter gets 0 here and again at
            // index 17, and StackChangeCallback(5) appears at both index 0 and index 22.
            case 1:
                this.host.stackNavigator.navigate((Function1) new TypedTopFilter(PerimeterXDemo.INSTANCE, 0), new StackChangeCallback(15));
                return Unit.INSTANCE;
            case 2:
                this.host.stackNavigator.navigate((Function1) new TypedTopFilter(SingleImageDemo.INSTANCE, 1), new StackChangeCallback(16));
                return Unit.INSTANCE;
            case 3:
                this.host.stackNavigator.navigate((Function1) new TypedTopFilter(NativeCommerceButtonDemo.INSTANCE, 2), new StackChangeCallback(17));
                return Unit.INSTANCE;
            case 4:
                this.host.stackNavigator.navigate((Function1) new TypedTopFilter(FontDemo.INSTANCE, 22), new StackChangeCallback(7));
                return Unit.INSTANCE;
            case 5:
                this.host.stackNavigator.navigate((Function1) new TypedTopFilter(NativeCommerceToggleDemo.INSTANCE, 4), new StackChangeCallback(19));
                return Unit.INSTANCE;
            case 6:
                this.host.stackNavigator.navigate((Function1) new TypedTopFilter(NativeCommerceSearchBarDemo.INSTANCE, 5), new StackChangeCallback(20));
                return Unit.INSTANCE;
            case 7:
                this.host.stackNavigator.navigate((Function1) new TypedTopFilter(NativeCommerceQuantitySelectorDemo.INSTANCE, 6), new StackChangeCallback(21));
                return Unit.INSTANCE;
            case 8:
                this.host.stackNavigator.navigate((Function1) new TypedTopFilter(StandardCardsDemo.INSTANCE, 7), new StackChangeCallback(22));
                return Unit.INSTANCE;
            case 9:
                this.host.stackNavigator.navigate((Function1) new TypedTopFilter(ProductTileDemo.INSTANCE, 8), new StackChangeCallback(23));
                return Unit.INSTANCE;
            case 10:
                this.host.stackNavigator.navigate((Function1) new TypedTopFilter(ProductCarouselDemo.INSTANCE, 9), new StackChangeCallback(24));
                return Unit.INSTANCE;
            case 11:
                this.host.stackNavigator.navigate((Function1) new TypedTopFilter(FullBleedCardDemo.INSTANCE, 10), new StackChangeCallback(25));
                return Unit.INSTANCE;
            case 12:
                this.host.stackNavigator.navigate((Function1) new TypedTopFilter(NumberedCardDemo.INSTANCE, 11), new StackChangeCallback(26));
                return Unit.INSTANCE;
            case 13:
                this.host.stackNavigator.navigate((Function1) new TypedTopFilter(OrderTrackingDemo.INSTANCE, 12), new StackChangeCallback(27));
                return Unit.INSTANCE;
            case 14:
                this.host.stackNavigator.navigate((Function1) new TypedTopFilter(HomeSheetUIDemo.INSTANCE, 13), new StackChangeCallback(28));
                return Unit.INSTANCE;
            case 15:
                this.host.stackNavigator.navigate((Function1) new TypedTopFilter(ColorDemo.INSTANCE, 3), new StackChangeCallback(18));
                return Unit.INSTANCE;
            case 16:
                this.host.stackNavigator.navigate((Function1) new TypedTopFilter(ProductListPageDemo.INSTANCE, 15), new StackChangeCallback(0));
                return Unit.INSTANCE;
            // Unlike the singleton branches, this builds a new ProductDetailPageDemo titled "Test
            // Title" on every invoke, so repeated taps each pass a fresh config object rather than
            // a shared instance.
            case 17:
                this.host.stackNavigator.navigate((Function1) new TypedTopFilter(new ProductDetailPageDemo("Test Title"), 0), new StackChangeCallback(1));
                return Unit.INSTANCE;
            // Also constructs a fresh GiftCardProductDetailPageDemo on each call, with no
            // constructor arguments.
            case 18:
                this.host.stackNavigator.navigate((Function1) new TypedTopFilter(new GiftCardProductDetailPageDemo(), 16), new StackChangeCallback(2));
                return Unit.INSTANCE;
            case 19:
                this.host.stackNavigator.navigate((Function1) new TypedTopFilter(NativeCommerceCheckBoxAndRadioDemo.INSTANCE, 17), new StackChangeCallback(3));
                return Unit.INSTANCE;
            case 20:
                this.host.stackNavigator.navigate((Function1) new TypedTopFilter(NativeCommerceSpecialPlpHeaderDemo.INSTANCE, 18), new StackChangeCallback(4));
                return Unit.INSTANCE;
            case 21:
                this.host.stackNavigator.navigate((Function1) new TypedTopFilter(AppSettingsDemo.INSTANCE, 21), new StackChangeCallback(6));
                return Unit.INSTANCE;
            case 22:
                this.host.stackNavigator.navigate((Function1) new TypedTopFilter(NativeCommerceFeaturedPLPCard.INSTANCE, 19), new StackChangeCallback(5));
                return Unit.INSTANCE;
            case 23:
                this.host.stackNavigator.navigate((Function1) new TypedTopFilter(NativeCommerceSnackbarDemo.INSTANCE, 20), new StackChangeCallback(6));
                return Unit.INSTANCE;
            case 24:
                this.host.stackNavigator.navigate((Function1) new TypedTopFilter(NativeCommerceTextFieldDemo.INSTANCE, 21), new StackChangeCallback(7));
                return Unit.INSTANCE;
            case 25:
                this.host.stackNavigator.navigate((Function1) new TypedTopFilter(NativeCommerceDropdownDemo.INSTANCE, 22), new StackChangeCallback(8));
                return Unit.INSTANCE;
            case 26:
                this.host.stackNavigator.navigate((Function1) new TypedTopFilter(NativeCommerceTextInputBoxDemo.INSTANCE, 23), new StackChangeCallback(9));
                return Unit.INSTANCE;
            // Example: new DemoClickAction(host, 27).invoke() navigates with
            // TypedTopFilter(SampleViewDemo.INSTANCE, 14) and StackChangeCallback(29).
            case 27:
                this.host.stackNavigator.navigate((Function1) new TypedTopFilter(SampleViewDemo.INSTANCE, 14), new StackChangeCallback(29));
                return Unit.INSTANCE;
            case 28:
                this.host.stackNavigator.navigate((Function1) new TypedTopFilter(DeliveryOptionsListDemo.INSTANCE, 25), new StackChangeCallback(11));
                return Unit.INSTANCE;
            // Reached for 29 and for any index outside 0 to 28, such as -1 or 100, so an
            // unexpected index still navigates instead of failing.
            default:
                this.host.stackNavigator.navigate((Function1) new TypedTopFilter(BrightCoveVideoDemo.INSTANCE, 26), new StackChangeCallback(12));
                return Unit.INSTANCE;
        }
    }
}
