/*
 * Follows the DemoClickAction pattern with a separate screen list. The index fixed at construction
 * selects one of 21 demo screens, and invoke hands the host's stackNavigator a TypedTopFilter for
 * that screen plus a StackChangeCallback. Indexes 0 to 19 are explicit cases, and any other value
 * goes to the default branch.
 */
package app.melrivo;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

// Pushes the demo screen selected by index onto the navigation stack.
public final class DemoTapAction implements Function0<Unit> {
    /**
     * Chooses the branch in invoke(); 20 or any value outside 0 to 19 reaches the default case.
     */
    public final int index;
    /**
     * Read on every invoke for its stackNavigator; a null host or a null navigator makes invoke
     * throw NullPointerException.
     */
    public final DelegatingRootComponent host;

    /**
     * Takes the host first and the index second, matching DemoClickAction's constructor.
     */
    public DemoTapAction(DelegatingRootComponent delegatingRootComponent, int i) {
        this.index = i;
        this.host = delegatingRootComponent;
    }

    /**
     * Makes one navigate call per invocation and returns Unit.INSTANCE as the Function0 result.
     */
    public final Unit invoke() {
        // Each branch pushes its screen unless it is already on top (TypedTopFilter).
        switch (this.index) {
            // Every branch here passes a shared INSTANCE singleton; none constructs a new config
            // per call.
            case 0:
                this.host.stackNavigator.navigate((Function1) new TypedTopFilter(NoReviewsDemo.INSTANCE, 27), new StackChangeCallback(13));
                return Unit.INSTANCE;
            case 1:
                this.host.stackNavigator.navigate((Function1) new TypedTopFilter(ValdeLioReviewDataDemo.INSTANCE, 28), new StackChangeCallback(14));
                return Unit.INSTANCE;
            case 2:
                this.host.stackNavigator.navigate((Function1) new TypedTopFilter(TextFieldDemo.INSTANCE, 23), new StackChangeCallback(8));
                return Unit.INSTANCE;
            case 3:
                this.host.stackNavigator.navigate((Function1) new TypedTopFilter(RatingsAndReviewsPageDemo.INSTANCE, 29), new StackChangeCallback(15));
                return Unit.INSTANCE;
            // Filter and callback numbers overlap with DemoClickAction: ConstructorPageDemo gets
            // filter 0 here and PerimeterXDemo gets 0 there, so these numbers do not identify a
            // screen across the two classes.
            case 4:
                this.host.stackNavigator.navigate((Function1) new TypedTopFilter(ConstructorPageDemo.INSTANCE, 0), new StackChangeCallback(16));
                return Unit.INSTANCE;
            case 5:
                this.host.stackNavigator.navigate((Function1) new TypedTopFilter(RendavoPageDemo.INSTANCE, 1), new StackChangeCallback(17));
                return Unit.INSTANCE;
            case 6:
                this.host.stackNavigator.navigate((Function1) new TypedTopFilter(GiftCardFormDemo.INSTANCE, 2), new StackChangeCallback(18));
                return Unit.INSTANCE;
            case 7:
                this.host.stackNavigator.navigate((Function1) new TypedTopFilter(CreateAccountDemo.INSTANCE, 3), new StackChangeCallback(19));
                return Unit.INSTANCE;
            case 8:
                this.host.stackNavigator.navigate((Function1) new TypedTopFilter(StoryTellingPageDemo.INSTANCE, 4), new StackChangeCallback(20));
                return Unit.INSTANCE;
            case 9:
                this.host.stackNavigator.navigate((Function1) new TypedTopFilter(TranslationToggleDemo.INSTANCE, 24), new StackChangeCallback(10));
                return Unit.INSTANCE;
            case 10:
                this.host.stackNavigator.navigate((Function1) new TypedTopFilter(ButtonVariantsDemo.INSTANCE, 5), new StackChangeCallback(21));
                return Unit.INSTANCE;
            case 11:
                this.host.stackNavigator.navigate((Function1) new TypedTopFilter(BuildInfoDemo.INSTANCE, 6), new StackChangeCallback(22));
                return Unit.INSTANCE;
            case 12:
                this.host.stackNavigator.navigate((Function1) new TypedTopFilter(PageLoadingSpinnerDemo.INSTANCE, 7), new StackChangeCallback(23));
                return Unit.INSTANCE;
            case 13:
                this.host.stackNavigator.navigate((Function1) new TypedTopFilter(ModalDemo.INSTANCE, 24), new StackChangeCallback(9));
                return Unit.INSTANCE;
            case 14:
                this.host.stackNavigator.navigate((Function1) new TypedTopFilter(ButtonLoadingSpinnerDemo.INSTANCE, 8), new StackChangeCallback(24));
                return Unit.INSTANCE;
            case 15:
                this.host.stackNavigator.navigate((Function1) new TypedTopFilter(IconDemo.INSTANCE, 9), new StackChangeCallback(25));
                return Unit.INSTANCE;
            case 16:
                this.host.stackNavigator.navigate((Function1) new TypedTopFilter(AnalyticsDemo.INSTANCE, 25), new StackChangeCallback(10));
                return Unit.INSTANCE;
            case 17:
                this.host.stackNavigator.navigate((Function1) new TypedTopFilter(ImageModelDemo.INSTANCE, 26), new StackChangeCallback(11));
                return Unit.INSTANCE;
            // Pushes AdobeTargetDemo.INSTANCE; since its equals accepts any AdobeTargetDemo, a
            // freshly made one would compare equal to it.
            case 18:
                this.host.stackNavigator.navigate((Function1) new TypedTopFilter(AdobeTargetDemo.INSTANCE, 27), new StackChangeCallback(12));
                return Unit.INSTANCE;
            case 19:
                this.host.stackNavigator.navigate((Function1) new TypedTopFilter(HyperlinkDemo.INSTANCE, 28), new StackChangeCallback(13));
                return Unit.INSTANCE;
            // Example: index 20 lands here and navigates with
            // TypedTopFilter(CrashReportingDemo.INSTANCE, 29) and StackChangeCallback(14); so does
            // -5.
            default:
                this.host.stackNavigator.navigate((Function1) new TypedTopFilter(CrashReportingDemo.INSTANCE, 29), new StackChangeCallback(14));
                return Unit.INSTANCE;
        }
    }
}
