package app.melrivo;

import app.navigation.ScreenPushTransform;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Pushes the demo screen selected by index onto the navigation stack.
public final class DemoTapAction implements Function0 {
    /**
     * Expected range 0 to 19; any other value falls through to the default branch.
     */
    public final int index;
    public final DelegatingRootComponent host;

    public DemoTapAction(DelegatingRootComponent delegatingRootComponent, int i) {
        this.index = i;
        this.host = delegatingRootComponent;
    }

    public final Object invoke() {
        // Each branch pairs a transform type with a matching callback type; PagePushTransform
        // cases use StackUpdatedCallback, ScreenPushTransform cases use StackChangedCallback.
        switch (this.index) {
            case 0:
                this.host.stackNavigator.navigate(new ConfigPushTransform(NoReviewsDemo.INSTANCE, 27), new StackUpdatedCallback(13));
                return Unit.INSTANCE;
            case 1:
                this.host.stackNavigator.navigate(new ConfigPushTransform(ValdeLioReviewDataDemo.INSTANCE, 28), new StackUpdatedCallback(14));
                return Unit.INSTANCE;
            case 2:
                this.host.stackNavigator.navigate(new ScreenPushTransform(TextFieldDemo.INSTANCE, 23), new StackChangedCallback(8));
                return Unit.INSTANCE;
            case 3:
                this.host.stackNavigator.navigate(new ConfigPushTransform(RatingsAndReviewsPageDemo.INSTANCE, 29), new StackUpdatedCallback(15));
                return Unit.INSTANCE;
            case 4:
                this.host.stackNavigator.navigate(new PagePushTransform(ConstructorPageDemo.INSTANCE, 0), new StackUpdatedCallback(16));
                return Unit.INSTANCE;
            case 5:
                this.host.stackNavigator.navigate(new PagePushTransform(RendavoPageDemo.INSTANCE, 1), new StackUpdatedCallback(17));
                return Unit.INSTANCE;
            case 6:
                this.host.stackNavigator.navigate(new PagePushTransform(GiftCardFormDemo.INSTANCE, 2), new StackUpdatedCallback(18));
                return Unit.INSTANCE;
            case 7:
                this.host.stackNavigator.navigate(new PagePushTransform(CreateAccountDemo.INSTANCE, 3), new StackUpdatedCallback(19));
                return Unit.INSTANCE;
            case 8:
                this.host.stackNavigator.navigate(new PagePushTransform(StoryTellingPageDemo.INSTANCE, 4), new StackUpdatedCallback(20));
                return Unit.INSTANCE;
            case 9:
                // Case 9 uses ConfigPushTransform among PagePushTransform cases, so the transform
                // type follows the screen, not the case position.
                this.host.stackNavigator.navigate(new ConfigPushTransform(TranslationToggleDemo.INSTANCE, 24), new StackUpdatedCallback(10));
                return Unit.INSTANCE;
            case 10:
                this.host.stackNavigator.navigate(new PagePushTransform(ButtonVariantsDemo.INSTANCE, 5), new StackUpdatedCallback(21));
                return Unit.INSTANCE;
            case 11:
                this.host.stackNavigator.navigate(new PagePushTransform(BuildInfoDemo.INSTANCE, 6), new StackUpdatedCallback(22));
                return Unit.INSTANCE;
            case 12:
                this.host.stackNavigator.navigate(new PagePushTransform(PageLoadingSpinnerDemo.INSTANCE, 7), new StackUpdatedCallback(23));
                return Unit.INSTANCE;
            case 13:
                this.host.stackNavigator.navigate(new ScreenPushTransform(ModalDemo.INSTANCE, 24), new StackChangedCallback(9));
                return Unit.INSTANCE;
            case 14:
                this.host.stackNavigator.navigate(new PagePushTransform(ButtonLoadingSpinnerDemo.INSTANCE, 8), new StackUpdatedCallback(24));
                return Unit.INSTANCE;
            case 15:
                this.host.stackNavigator.navigate(new PagePushTransform(IconDemo.INSTANCE, 9), new StackUpdatedCallback(25));
                return Unit.INSTANCE;
            case 16:
                this.host.stackNavigator.navigate(new ScreenPushTransform(AnalyticsDemo.INSTANCE, 25), new StackChangedCallback(10));
                return Unit.INSTANCE;
            case 17:
                this.host.stackNavigator.navigate(new ScreenPushTransform(ImageModelDemo.INSTANCE, 26), new StackChangedCallback(11));
                return Unit.INSTANCE;
            case 18:
                this.host.stackNavigator.navigate(new ScreenPushTransform(AdobeTargetDemo.INSTANCE, 27), new StackChangedCallback(12));
                return Unit.INSTANCE;
            case 19:
                this.host.stackNavigator.navigate(new ScreenPushTransform(HyperlinkDemo.INSTANCE, 28), new StackChangedCallback(13));
                return Unit.INSTANCE;
            // Catch-all: indexes outside 0 to 19 open this screen.
            default:
                this.host.stackNavigator.navigate(new ScreenPushTransform(CrashReportingDemo.INSTANCE, 29), new StackChangedCallback(14));
                return Unit.INSTANCE;
        }
    }
}
