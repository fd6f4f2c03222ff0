/*
 * Builds one value per call, chosen by the index given at construction. Indices 0 to 17 return
 * ObjectSerializers for singleton demo configs, and the static blocks of
 * NativeCommerceTextInputBoxDemo, NativeCommerceToggleDemo, NoReviewsDemo and NumberedCardDemo
 * pass indices 0 to 3 to LazyFactory.create, so their serializer() gets one of these. Higher
 * indices return JSON serializer descriptors, Compose state, a VideoListViewState, an
 * OkHttpClient.Builder, or an exception. invoke keeps no state, so the same index can be invoked
 * repeatedly; whether a result is cached is up to the caller.
 */
package app.melrivo;

import java.lang.annotation.Annotation;

import app.functions.ComposeHelpers;
import app.ui3.VideoListViewState;
import okhttp3.OkHttpClient;

public final class DemoFactory implements kotlin.jvm.functions.Function0 {
    /**
     * Fixed at construction and the only input invoke reads; it is not range-checked, so unknown
     * values fall to the default branch.
     */
    public final int index;

    public DemoFactory(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke() {
        // the index selects which value this factory produces
        switch (this.index) {
            // Each of cases 0 to 17 wraps one singleton in an ObjectSerializer with a fixed serial
            // name and no annotations; the serial name, not the class name, is what the descriptor
            // reports.
            case 0:
                // Used by NativeCommerceTextInputBoxDemo, whose static block passes index 0.
                return new kotlinx.serialization.internal.ObjectSerializer("com.dorsazo.bbw.shared.navigation.componentsCatalog.DemoRootComponent.DemoConfig.NativeCommerceTextInputBoxDemo", NativeCommerceTextInputBoxDemo.INSTANCE, new Annotation[0]);
            case 1:
                return new kotlinx.serialization.internal.ObjectSerializer("com.dorsazo.bbw.shared.navigation.componentsCatalog.DemoRootComponent.DemoConfig.NativeCommerceToggleDemo", NativeCommerceToggleDemo.INSTANCE, new Annotation[0]);
            case 2:
                return new kotlinx.serialization.internal.ObjectSerializer("com.dorsazo.bbw.shared.navigation.componentsCatalog.DemoRootComponent.DemoConfig.NoReviewsDemo", NoReviewsDemo.INSTANCE, new Annotation[0]);
            case 3:
                return new kotlinx.serialization.internal.ObjectSerializer("com.dorsazo.bbw.shared.navigation.componentsCatalog.DemoRootComponent.DemoConfig.NumberedCardDemo", NumberedCardDemo.INSTANCE, new Annotation[0]);
            case 4:
                return new kotlinx.serialization.internal.ObjectSerializer("com.dorsazo.bbw.shared.navigation.componentsCatalog.DemoRootComponent.DemoConfig.OrderTrackingDemo", OrderTrackingDemo.INSTANCE, new Annotation[0]);
            case 5:
                return new kotlinx.serialization.internal.ObjectSerializer("com.dorsazo.bbw.shared.navigation.componentsCatalog.DemoRootComponent.DemoConfig.PageLoadingSpinnerDemo", PageLoadingSpinnerDemo.INSTANCE, new Annotation[0]);
            case 6:
                return new kotlinx.serialization.internal.ObjectSerializer("com.dorsazo.bbw.shared.navigation.componentsCatalog.DemoRootComponent.DemoConfig.PerimeterXDemo", PerimeterXDemo.INSTANCE, new Annotation[0]);
            case 7:
                return new kotlinx.serialization.internal.ObjectSerializer("com.dorsazo.bbw.shared.navigation.componentsCatalog.DemoRootComponent.DemoConfig.ProductCarouselDemo", ProductCarouselDemo.INSTANCE, new Annotation[0]);
            case 8:
                return new kotlinx.serialization.internal.ObjectSerializer("com.dorsazo.bbw.shared.navigation.componentsCatalog.DemoRootComponent.DemoConfig.ProductListPageDemo", ProductListPageDemo.INSTANCE, new Annotation[0]);
            case 9:
                return new kotlinx.serialization.internal.ObjectSerializer("com.dorsazo.bbw.shared.navigation.componentsCatalog.DemoRootComponent.DemoConfig.ProductTileDemo", ProductTileDemo.INSTANCE, new Annotation[0]);
            case 10:
                return new kotlinx.serialization.internal.ObjectSerializer("com.dorsazo.bbw.shared.navigation.componentsCatalog.DemoRootComponent.DemoConfig.RatingsAndReviewsPageDemo", RatingsAndReviewsPageDemo.INSTANCE, new Annotation[0]);
            case 11:
                // Here the serial name ends in Root while the instance is RootDemo, so serial
                // names and class names do not always match one to one.
                return new kotlinx.serialization.internal.ObjectSerializer("com.dorsazo.bbw.shared.navigation.componentsCatalog.DemoRootComponent.DemoConfig.Root", RootDemo.INSTANCE, new Annotation[0]);
            case 12:
                return new kotlinx.serialization.internal.ObjectSerializer("com.dorsazo.bbw.shared.navigation.componentsCatalog.DemoRootComponent.DemoConfig.SampleViewDemo", SampleViewDemo.INSTANCE, new Annotation[0]);
            case 13:
                return new kotlinx.serialization.internal.ObjectSerializer("com.dorsazo.bbw.shared.navigation.componentsCatalog.DemoRootComponent.DemoConfig.SingleImageDemo", SingleImageDemo.INSTANCE, new Annotation[0]);
            case 14:
                return new kotlinx.serialization.internal.ObjectSerializer("com.dorsazo.bbw.shared.navigation.componentsCatalog.DemoRootComponent.DemoConfig.StandardCardsDemo", StandardCardsDemo.INSTANCE, new Annotation[0]);
            case 15:
                return new kotlinx.serialization.internal.ObjectSerializer("com.dorsazo.bbw.shared.navigation.componentsCatalog.DemoRootComponent.DemoConfig.StoryTellingPageDemo", StoryTellingPageDemo.INSTANCE, new Annotation[0]);
            case 16:
                return new kotlinx.serialization.internal.ObjectSerializer("com.dorsazo.bbw.shared.navigation.componentsCatalog.DemoRootComponent.DemoConfig.TextFieldDemo", TextFieldDemo.INSTANCE, new Annotation[0]);
            case 17:
                return new kotlinx.serialization.internal.ObjectSerializer("com.dorsazo.bbw.shared.navigation.componentsCatalog.DemoRootComponent.DemoConfig.TranslationToggleDemo", TranslationToggleDemo.INSTANCE, new Annotation[0]);
            case 18:
                // Cases 18, 19, 21 and 22 return a SerialDescriptor taken from a
                // kotlinx.serialization JSON element serializer, not a serializer, so callers get
                // a different type than from cases 0 to 17.
                return kotlinx.serialization.json.JsonPrimitiveSerializer.INSTANCE.getDescriptor();
            case 19:
                return kotlinx.serialization.json.JsonNullSerializer.INSTANCE.getDescriptor();
            case 20:
                // Case 20 returns the static field b of so.t_2 as it stands.
                return so.t_2.b;
            case 21:
                return kotlinx.serialization.json.JsonObjectSerializer.INSTANCE.getDescriptor();
            case 22:
                return kotlinx.serialization.json.JsonArraySerializer.INSTANCE.getDescriptor();
            case 23:
                // Cases 23 and 24 give the same result as the default branch.
                return ComposeHelpers.stateOf(false);
            case 24:
                return ComposeHelpers.stateOf(false);
            case 25:
                // Cases 25 and 26 each construct a new VideoListViewState on every invoke.
                return new VideoListViewState();
            case 26:
                return new VideoListViewState();
            case 27:
                // Case 27 returns a new, unconfigured OkHttpClient.Builder; no client is built
                // here.
                return new OkHttpClient.Builder();
            case 28:
                // Case 28 always throws, so a factory built with index 28 never yields a value.
                throw new IllegalStateException("CompositionLocal LocalLifecycleOwner not present");
            // Any index outside 0 to 28, including negatives, returns stateOf(false) instead of
            // throwing.
            default:
                return ComposeHelpers.stateOf(false);
        }
    }
}
