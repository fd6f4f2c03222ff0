/*
 * Builds, on demand, the kotlinx.serialization ObjectSerializer for one demo config singleton,
 * picked by the variant index given at construction. Each singleton class passes its index here
 * and hands the result to LazyFactory.create with PUBLICATION mode. The resulting lazy calls
 * invoke the first time that class's serializer() is read. The serializer ties a fixed serial name
 * to the class's INSTANCE. Indexes run from 0 to 28, and the default branch serves 29 and anything
 * else. The index a class passes must match the branch that names that class, or that class would
 * receive another object's serializer.
 */
package app.melrivo;

import java.lang.annotation.Annotation;
import kotlin.jvm.functions.Function0;

/**
 * Implementing Kotlin's no-argument function type lets this one class act as the lazy initializer
 * for every singleton's serializer.
 */
public final class DemoConfigFactory implements Function0 {
    /**
     * Selects the switch branch. It is set once and never changed, so a given instance always
     * builds the serializer for the same object.
     */
    public final int variant;

    public DemoConfigFactory(int i) {
        this.variant = i;
    }

    /**
     * A new ObjectSerializer is created on every call, and caching is left to the lazy holder in
     * each singleton class. Under PUBLICATION mode, two threads racing on first use may each call
     * this, and both results wrap the same INSTANCE.
     */
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Each index maps to exactly one singleton. A class's index is the number it passes when
        // creating its lazy serializer, such as 0 for AnalyticsDemo and 8 for ConstructorPageDemo.
        switch (this.variant) {
            case 0:
                // The string becomes the descriptor's serial name, and decoding with this
                // serializer returns the shared INSTANCE instead of a new object. If the object is
                // encoded polymorphically, this name is its type identifier, so altering it would
                // stop data written under the old name from decoding. The empty Annotation array
                // attaches no class annotations.
                return new kotlinx.serialization.internal.ObjectSerializer("com.dorsazo.bbw.shared.navigation.componentsCatalog.DemoRootComponent.DemoConfig.AnalyticsDemo", AnalyticsDemo.INSTANCE, new Annotation[0]);
            case 1:
                return new kotlinx.serialization.internal.ObjectSerializer("com.dorsazo.bbw.shared.navigation.componentsCatalog.DemoRootComponent.DemoConfig.AppSettingsDemo", AppSettingsDemo.INSTANCE, new Annotation[0]);
            case 2:
                // Case 2 belongs to ValdeLioReviewDataDemo, which breaks the alphabetical run of
                // the other names, so an index cannot be inferred from where a class name falls
                // alphabetically.
                return new kotlinx.serialization.internal.ObjectSerializer("com.dorsazo.bbw.shared.navigation.componentsCatalog.DemoRootComponent.DemoConfig.ValdeLioReviewDataDemo", ValdeLioReviewDataDemo.INSTANCE, new Annotation[0]);
            case 3:
                return new kotlinx.serialization.internal.ObjectSerializer("com.dorsazo.bbw.shared.navigation.componentsCatalog.DemoRootComponent.DemoConfig.BrightCoveVideoDemo", BrightCoveVideoDemo.INSTANCE, new Annotation[0]);
            case 4:
                return new kotlinx.serialization.internal.ObjectSerializer("com.dorsazo.bbw.shared.navigation.componentsCatalog.DemoRootComponent.DemoConfig.BuildInfoDemo", BuildInfoDemo.INSTANCE, new Annotation[0]);
            case 5:
                return new kotlinx.serialization.internal.ObjectSerializer("com.dorsazo.bbw.shared.navigation.componentsCatalog.DemoRootComponent.DemoConfig.ButtonLoadingSpinnerDemo", ButtonLoadingSpinnerDemo.INSTANCE, new Annotation[0]);
            case 6:
                return new kotlinx.serialization.internal.ObjectSerializer("com.dorsazo.bbw.shared.navigation.componentsCatalog.DemoRootComponent.DemoConfig.ButtonVariantsDemo", ButtonVariantsDemo.INSTANCE, new Annotation[0]);
            case 7:
                return new kotlinx.serialization.internal.ObjectSerializer("com.dorsazo.bbw.shared.navigation.componentsCatalog.DemoRootComponent.DemoConfig.ColorDemo", ColorDemo.INSTANCE, new Annotation[0]);
            case 8:
                return new kotlinx.serialization.internal.ObjectSerializer("com.dorsazo.bbw.shared.navigation.componentsCatalog.DemoRootComponent.DemoConfig.ConstructorPageDemo", ConstructorPageDemo.INSTANCE, new Annotation[0]);
            case 9:
                return new kotlinx.serialization.internal.ObjectSerializer("com.dorsazo.bbw.shared.navigation.componentsCatalog.DemoRootComponent.DemoConfig.CrashReportingDemo", CrashReportingDemo.INSTANCE, new Annotation[0]);
            case 10:
                return new kotlinx.serialization.internal.ObjectSerializer("com.dorsazo.bbw.shared.navigation.componentsCatalog.DemoRootComponent.DemoConfig.CreateAccountDemo", CreateAccountDemo.INSTANCE, new Annotation[0]);
            case 11:
                return new kotlinx.serialization.internal.ObjectSerializer("com.dorsazo.bbw.shared.navigation.componentsCatalog.DemoRootComponent.DemoConfig.DeliveryOptionsListDemo", DeliveryOptionsListDemo.INSTANCE, new Annotation[0]);
            case 12:
                return new kotlinx.serialization.internal.ObjectSerializer("com.dorsazo.bbw.shared.navigation.componentsCatalog.DemoRootComponent.DemoConfig.FontDemo", FontDemo.INSTANCE, new Annotation[0]);
            case 13:
                return new kotlinx.serialization.internal.ObjectSerializer("com.dorsazo.bbw.shared.navigation.componentsCatalog.DemoRootComponent.DemoConfig.FullBleedCardDemo", FullBleedCardDemo.INSTANCE, new Annotation[0]);
            case 14:
                return new kotlinx.serialization.internal.ObjectSerializer("com.dorsazo.bbw.shared.navigation.componentsCatalog.DemoRootComponent.DemoConfig.GiftCardFormDemo", GiftCardFormDemo.INSTANCE, new Annotation[0]);
            case 15:
                return new kotlinx.serialization.internal.ObjectSerializer("com.dorsazo.bbw.shared.navigation.componentsCatalog.DemoRootComponent.DemoConfig.HomeSheetUIDemo", HomeSheetUIDemo.INSTANCE, new Annotation[0]);
            case 16:
                return new kotlinx.serialization.internal.ObjectSerializer("com.dorsazo.bbw.shared.navigation.componentsCatalog.DemoRootComponent.DemoConfig.HyperlinkDemo", HyperlinkDemo.INSTANCE, new Annotation[0]);
            case 17:
                return new kotlinx.serialization.internal.ObjectSerializer("com.dorsazo.bbw.shared.navigation.componentsCatalog.DemoRootComponent.DemoConfig.IconDemo", IconDemo.INSTANCE, new Annotation[0]);
            case 18:
                return new kotlinx.serialization.internal.ObjectSerializer("com.dorsazo.bbw.shared.navigation.componentsCatalog.DemoRootComponent.DemoConfig.ImageModelDemo", ImageModelDemo.INSTANCE, new Annotation[0]);
            case 19:
                return new kotlinx.serialization.internal.ObjectSerializer("com.dorsazo.bbw.shared.navigation.componentsCatalog.DemoRootComponent.DemoConfig.ModalDemo", ModalDemo.INSTANCE, new Annotation[0]);
            case 20:
                // RendavoPageDemo also sits outside name order, placed between ModalDemo and the
                // NativeCommerce group.
                return new kotlinx.serialization.internal.ObjectSerializer("com.dorsazo.bbw.shared.navigation.componentsCatalog.DemoRootComponent.DemoConfig.RendavoPageDemo", RendavoPageDemo.INSTANCE, new Annotation[0]);
            case 21:
                return new kotlinx.serialization.internal.ObjectSerializer("com.dorsazo.bbw.shared.navigation.componentsCatalog.DemoRootComponent.DemoConfig.NativeCommerceButtonDemo", NativeCommerceButtonDemo.INSTANCE, new Annotation[0]);
            case 22:
                return new kotlinx.serialization.internal.ObjectSerializer("com.dorsazo.bbw.shared.navigation.componentsCatalog.DemoRootComponent.DemoConfig.NativeCommerceCheckBoxAndRadioDemo", NativeCommerceCheckBoxAndRadioDemo.INSTANCE, new Annotation[0]);
            case 23:
                return new kotlinx.serialization.internal.ObjectSerializer("com.dorsazo.bbw.shared.navigation.componentsCatalog.DemoRootComponent.DemoConfig.NativeCommerceDropdownDemo", NativeCommerceDropdownDemo.INSTANCE, new Annotation[0]);
            case 24:
                // This class name has no Demo suffix, and its serial name ends with the same name
                // exactly, so both must change together if renamed.
                return new kotlinx.serialization.internal.ObjectSerializer("com.dorsazo.bbw.shared.navigation.componentsCatalog.DemoRootComponent.DemoConfig.NativeCommerceFeaturedPLPCard", NativeCommerceFeaturedPLPCard.INSTANCE, new Annotation[0]);
            case 25:
                return new kotlinx.serialization.internal.ObjectSerializer("com.dorsazo.bbw.shared.navigation.componentsCatalog.DemoRootComponent.DemoConfig.NativeCommerceQuantitySelectorDemo", NativeCommerceQuantitySelectorDemo.INSTANCE, new Annotation[0]);
            case 26:
                return new kotlinx.serialization.internal.ObjectSerializer("com.dorsazo.bbw.shared.navigation.componentsCatalog.DemoRootComponent.DemoConfig.NativeCommerceSearchBarDemo", NativeCommerceSearchBarDemo.INSTANCE, new Annotation[0]);
            case 27:
                return new kotlinx.serialization.internal.ObjectSerializer("com.dorsazo.bbw.shared.navigation.componentsCatalog.DemoRootComponent.DemoConfig.NativeCommerceSnackbarDemo", NativeCommerceSnackbarDemo.INSTANCE, new Annotation[0]);
            case 28:
                return new kotlinx.serialization.internal.ObjectSerializer("com.dorsazo.bbw.shared.navigation.componentsCatalog.DemoRootComponent.DemoConfig.NativeCommerceSpecialPlpHeaderDemo", NativeCommerceSpecialPlpHeaderDemo.INSTANCE, new Annotation[0]);
            // Handles 29 and every index outside 0–28, including negatives. An unassigned or
            // mistyped index therefore yields the NativeCommerceTextFieldDemo serializer instead
            // of failing.
            default:
                return new kotlinx.serialization.internal.ObjectSerializer("com.dorsazo.bbw.shared.navigation.componentsCatalog.DemoRootComponent.DemoConfig.NativeCommerceTextFieldDemo", NativeCommerceTextFieldDemo.INSTANCE, new Annotation[0]);
        }
    }
}
