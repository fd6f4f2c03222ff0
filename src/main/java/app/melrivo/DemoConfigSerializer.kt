/*
 * Builds, on each call, a polymorphic serializer for the sealed DemoConfig hierarchy by hand
 * instead of relying on a generated one. serializer() lists every DemoConfig subclass, builds an
 * ObjectSerializer for each object subclass from a fixed serial name and its INSTANCE, and passes
 * the two lists to SealedClassSerializer, which pairs them by index. Two entries reuse serializers
 * named GiftCardProductDetailPageDemoSerializer and ProductDetailPageDemoSerializer instead of
 * building one here. Nothing is cached in the object, so each call builds a fresh set of
 * serializers. The file-level Suppress and OptIn are what let this file call the library-internal
 * ObjectSerializer and SealedClassSerializer constructors.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
package app.melrivo

import kotlin.reflect.KClass
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.internal.ObjectSerializer

/**
 * Stateless holder. Its one method returns a serializer that callers can use wherever a
 * KSerializer<DemoConfig> is expected, for example to save and restore a DemoConfig value.
 */
object DemoConfigSerializer {
    // Subclasses and their serializers are matched by position in the two arrays.
    fun serializer(): KSerializer<DemoConfig> {
        // Passed as baseClass. SealedClassSerializer reports it in errors and uses it to check
        // that a value being encoded is one of the listed subclasses.
        val demoConfigClass = DemoConfig::class
        // Holds 52 entries in the same order as subclassSerializers below. On encode,
        // SealedClassSerializer looks up the value's runtime class here, so a subclass missing
        // from this list fails at encode time rather than at compile time. To add a subclass,
        // insert it at the same index in both arrays.
        val subclasses = arrayOf<KClass<out DemoConfig>>(
            AccountVerificationDemo::class,
            AdobeTargetDemo::class,
            AnalyticsDemo::class,
            AppSettingsDemo::class,
            ValdeLioReviewDataDemo::class,
            BrightCoveVideoDemo::class,
            BuildInfoDemo::class,
            ButtonLoadingSpinnerDemo::class,
            ButtonVariantsDemo::class,
            ColorDemo::class,
            ConstructorPageDemo::class,
            CrashReportingDemo::class,
            CreateAccountDemo::class,
            DeliveryOptionsListDemo::class,
            FontDemo::class,
            FullBleedCardDemo::class,
            GiftCardFormDemo::class,
            GiftCardProductDetailPageDemo::class,
            HomeSheetUIDemo::class,
            HyperlinkDemo::class,
            IconDemo::class,
            ImageModelDemo::class,
            ModalDemo::class,
            RendavoPageDemo::class,
            NativeCommerceButtonDemo::class,
            NativeCommerceCheckBoxAndRadioDemo::class,
            NativeCommerceDropdownDemo::class,
            NativeCommerceFeaturedPLPCard::class,
            NativeCommerceQuantitySelectorDemo::class,
            NativeCommerceSearchBarDemo::class,
            NativeCommerceSnackbarDemo::class,
            NativeCommerceSpecialPlpHeaderDemo::class,
            NativeCommerceTextFieldDemo::class,
            NativeCommerceTextInputBoxDemo::class,
            NativeCommerceToggleDemo::class,
            NoReviewsDemo::class,
            NumberedCardDemo::class,
            OrderTrackingDemo::class,
            PageLoadingSpinnerDemo::class,
            PerimeterXDemo::class,
            ProductCarouselDemo::class,
            ProductDetailPageDemo::class,
            ProductListPageDemo::class,
            ProductTileDemo::class,
            RatingsAndReviewsPageDemo::class,
            RootDemo::class,
            SampleViewDemo::class,
            SingleImageDemo::class,
            StandardCardsDemo::class,
            StoryTellingPageDemo::class,
            TextFieldDemo::class,
            TranslationToggleDemo::class
        )
        // Each ObjectSerializer writes its object as an empty structure and returns the given
        // INSTANCE on decode, so decoding never creates a new object. The string is the serial
        // name used as the type tag in the encoded form. It is a fixed literal, not derived from
        // the Kotlin class, so renaming or moving the class keeps the encoded form unchanged.
        // Editing the string changes the tag.
        val accountVerificationSerializer = ObjectSerializer(
            "com.dorsazo.bbw.shared.navigation.componentsCatalog.DemoRootComponent.DemoConfig.AccountVerificationDemo",
            AccountVerificationDemo.INSTANCE,
            emptyArray()
        )
        val adobeTargetSerializer = ObjectSerializer(
            "com.dorsazo.bbw.shared.navigation.componentsCatalog.DemoRootComponent.DemoConfig.AdobeTargetDemo",
            AdobeTargetDemo.INSTANCE,
            emptyArray()
        )
        val analyticsSerializer = ObjectSerializer(
            "com.dorsazo.bbw.shared.navigation.componentsCatalog.DemoRootComponent.DemoConfig.AnalyticsDemo",
            AnalyticsDemo.INSTANCE,
            emptyArray()
        )
        val appSettingsSerializer = ObjectSerializer(
            "com.dorsazo.bbw.shared.navigation.componentsCatalog.DemoRootComponent.DemoConfig.AppSettingsDemo",
            AppSettingsDemo.INSTANCE,
            emptyArray()
        )
        // The serial name follows the class name ValdeLioReviewDataDemo, not the shorter variable
        // name. Only the string and the array position matter to decoding.
        val valdeLioSerializer = ObjectSerializer(
            "com.dorsazo.bbw.shared.navigation.componentsCatalog.DemoRootComponent.DemoConfig.ValdeLioReviewDataDemo",
            ValdeLioReviewDataDemo.INSTANCE,
            emptyArray()
        )
        val brightCoveSerializer = ObjectSerializer(
            "com.dorsazo.bbw.shared.navigation.componentsCatalog.DemoRootComponent.DemoConfig.BrightCoveVideoDemo",
            BrightCoveVideoDemo.INSTANCE,
            emptyArray()
        )
        val buildInfoSerializer = ObjectSerializer(
            "com.dorsazo.bbw.shared.navigation.componentsCatalog.DemoRootComponent.DemoConfig.BuildInfoDemo",
            BuildInfoDemo.INSTANCE,
            emptyArray()
        )
        val buttonLoadingSpinnerSerializer = ObjectSerializer(
            "com.dorsazo.bbw.shared.navigation.componentsCatalog.DemoRootComponent.DemoConfig.ButtonLoadingSpinnerDemo",
            ButtonLoadingSpinnerDemo.INSTANCE,
            emptyArray()
        )
        val buttonVariantsSerializer = ObjectSerializer(
            "com.dorsazo.bbw.shared.navigation.componentsCatalog.DemoRootComponent.DemoConfig.ButtonVariantsDemo",
            ButtonVariantsDemo.INSTANCE,
            emptyArray()
        )
        val colorSerializer = ObjectSerializer(
            "com.dorsazo.bbw.shared.navigation.componentsCatalog.DemoRootComponent.DemoConfig.ColorDemo",
            ColorDemo.INSTANCE,
            emptyArray()
        )
        val constructorPageSerializer = ObjectSerializer(
            "com.dorsazo.bbw.shared.navigation.componentsCatalog.DemoRootComponent.DemoConfig.ConstructorPageDemo",
            ConstructorPageDemo.INSTANCE,
            emptyArray()
        )
        val crashReportingSerializer = ObjectSerializer(
            "com.dorsazo.bbw.shared.navigation.componentsCatalog.DemoRootComponent.DemoConfig.CrashReportingDemo",
            CrashReportingDemo.INSTANCE,
            emptyArray()
        )
        val createAccountSerializer = ObjectSerializer(
            "com.dorsazo.bbw.shared.navigation.componentsCatalog.DemoRootComponent.DemoConfig.CreateAccountDemo",
            CreateAccountDemo.INSTANCE,
            emptyArray()
        )
        val deliveryOptionsListSerializer = ObjectSerializer(
            "com.dorsazo.bbw.shared.navigation.componentsCatalog.DemoRootComponent.DemoConfig.DeliveryOptionsListDemo",
            DeliveryOptionsListDemo.INSTANCE,
            emptyArray()
        )
        val fontSerializer = ObjectSerializer(
            "com.dorsazo.bbw.shared.navigation.componentsCatalog.DemoRootComponent.DemoConfig.FontDemo",
            FontDemo.INSTANCE,
            emptyArray()
        )
        val fullBleedCardSerializer = ObjectSerializer(
            "com.dorsazo.bbw.shared.navigation.componentsCatalog.DemoRootComponent.DemoConfig.FullBleedCardDemo",
            FullBleedCardDemo.INSTANCE,
            emptyArray()
        )
        val giftCardFormSerializer = ObjectSerializer(
            "com.dorsazo.bbw.shared.navigation.componentsCatalog.DemoRootComponent.DemoConfig.GiftCardFormDemo",
            GiftCardFormDemo.INSTANCE,
            emptyArray()
        )
        val homeSheetUISerializer = ObjectSerializer(
            "com.dorsazo.bbw.shared.navigation.componentsCatalog.DemoRootComponent.DemoConfig.HomeSheetUIDemo",
            HomeSheetUIDemo.INSTANCE,
            emptyArray()
        )
        val hyperlinkSerializer = ObjectSerializer(
            "com.dorsazo.bbw.shared.navigation.componentsCatalog.DemoRootComponent.DemoConfig.HyperlinkDemo",
            HyperlinkDemo.INSTANCE,
            emptyArray()
        )
        val iconSerializer = ObjectSerializer(
            "com.dorsazo.bbw.shared.navigation.componentsCatalog.DemoRootComponent.DemoConfig.IconDemo",
            IconDemo.INSTANCE,
            emptyArray()
        )
        val imageModelSerializer = ObjectSerializer(
            "com.dorsazo.bbw.shared.navigation.componentsCatalog.DemoRootComponent.DemoConfig.ImageModelDemo",
            ImageModelDemo.INSTANCE,
            emptyArray()
        )
        val modalSerializer = ObjectSerializer(
            "com.dorsazo.bbw.shared.navigation.componentsCatalog.DemoRootComponent.DemoConfig.ModalDemo",
            ModalDemo.INSTANCE,
            emptyArray()
        )
        val rendavoPageSerializer = ObjectSerializer(
            "com.dorsazo.bbw.shared.navigation.componentsCatalog.DemoRootComponent.DemoConfig.RendavoPageDemo",
            RendavoPageDemo.INSTANCE,
            emptyArray()
        )
        val nativeCommerceButtonSerializer = ObjectSerializer(
            "com.dorsazo.bbw.shared.navigation.componentsCatalog.DemoRootComponent.DemoConfig.NativeCommerceButtonDemo",
            NativeCommerceButtonDemo.INSTANCE,
            emptyArray()
        )
        val nativeCommerceCheckBoxAndRadioSerializer = ObjectSerializer(
            "com.dorsazo.bbw.shared.navigation.componentsCatalog.DemoRootComponent.DemoConfig.NativeCommerceCheckBoxAndRadioDemo",
            NativeCommerceCheckBoxAndRadioDemo.INSTANCE,
            emptyArray()
        )
        val nativeCommerceDropdownSerializer = ObjectSerializer(
            "com.dorsazo.bbw.shared.navigation.componentsCatalog.DemoRootComponent.DemoConfig.NativeCommerceDropdownDemo",
            NativeCommerceDropdownDemo.INSTANCE,
            emptyArray()
        )
        // This class has no Demo suffix, and its serial name matches that exact class name.
        // Pairing is still by index: entry 28 in both arrays.
        val nativeCommerceFeaturedPLPCardSerializer = ObjectSerializer(
            "com.dorsazo.bbw.shared.navigation.componentsCatalog.DemoRootComponent.DemoConfig.NativeCommerceFeaturedPLPCard",
            NativeCommerceFeaturedPLPCard.INSTANCE,
            emptyArray()
        )
        val nativeCommerceQuantitySelectorSerializer = ObjectSerializer(
            "com.dorsazo.bbw.shared.navigation.componentsCatalog.DemoRootComponent.DemoConfig.NativeCommerceQuantitySelectorDemo",
            NativeCommerceQuantitySelectorDemo.INSTANCE,
            emptyArray()
        )
        val nativeCommerceSearchBarSerializer = ObjectSerializer(
            "com.dorsazo.bbw.shared.navigation.componentsCatalog.DemoRootComponent.DemoConfig.NativeCommerceSearchBarDemo",
            NativeCommerceSearchBarDemo.INSTANCE,
            emptyArray()
        )
        val nativeCommerceSnackbarSerializer = ObjectSerializer(
            "com.dorsazo.bbw.shared.navigation.componentsCatalog.DemoRootComponent.DemoConfig.NativeCommerceSnackbarDemo",
            NativeCommerceSnackbarDemo.INSTANCE,
            emptyArray()
        )
        val nativeCommerceSpecialPlpHeaderSerializer = ObjectSerializer(
            "com.dorsazo.bbw.shared.navigation.componentsCatalog.DemoRootComponent.DemoConfig.NativeCommerceSpecialPlpHeaderDemo",
            NativeCommerceSpecialPlpHeaderDemo.INSTANCE,
            emptyArray()
        )
        val nativeCommerceTextFieldSerializer = ObjectSerializer(
            "com.dorsazo.bbw.shared.navigation.componentsCatalog.DemoRootComponent.DemoConfig.NativeCommerceTextFieldDemo",
            NativeCommerceTextFieldDemo.INSTANCE,
            emptyArray()
        )
        val nativeCommerceTextInputBoxSerializer = ObjectSerializer(
            "com.dorsazo.bbw.shared.navigation.componentsCatalog.DemoRootComponent.DemoConfig.NativeCommerceTextInputBoxDemo",
            NativeCommerceTextInputBoxDemo.INSTANCE,
            emptyArray()
        )
        val nativeCommerceToggleSerializer = ObjectSerializer(
            "com.dorsazo.bbw.shared.navigation.componentsCatalog.DemoRootComponent.DemoConfig.NativeCommerceToggleDemo",
            NativeCommerceToggleDemo.INSTANCE,
            emptyArray()
        )
        val noReviewsSerializer = ObjectSerializer(
            "com.dorsazo.bbw.shared.navigation.componentsCatalog.DemoRootComponent.DemoConfig.NoReviewsDemo",
            NoReviewsDemo.INSTANCE,
            emptyArray()
        )
        val numberedCardSerializer = ObjectSerializer(
            "com.dorsazo.bbw.shared.navigation.componentsCatalog.DemoRootComponent.DemoConfig.NumberedCardDemo",
            NumberedCardDemo.INSTANCE,
            emptyArray()
        )
        val orderTrackingSerializer = ObjectSerializer(
            "com.dorsazo.bbw.shared.navigation.componentsCatalog.DemoRootComponent.DemoConfig.OrderTrackingDemo",
            OrderTrackingDemo.INSTANCE,
            emptyArray()
        )
        val pageLoadingSpinnerSerializer = ObjectSerializer(
            "com.dorsazo.bbw.shared.navigation.componentsCatalog.DemoRootComponent.DemoConfig.PageLoadingSpinnerDemo",
            PageLoadingSpinnerDemo.INSTANCE,
            emptyArray()
        )
        val perimeterXSerializer = ObjectSerializer(
            "com.dorsazo.bbw.shared.navigation.componentsCatalog.DemoRootComponent.DemoConfig.PerimeterXDemo",
            PerimeterXDemo.INSTANCE,
            emptyArray()
        )
        val productCarouselSerializer = ObjectSerializer(
            "com.dorsazo.bbw.shared.navigation.componentsCatalog.DemoRootComponent.DemoConfig.ProductCarouselDemo",
            ProductCarouselDemo.INSTANCE,
            emptyArray()
        )
        val productListPageSerializer = ObjectSerializer(
            "com.dorsazo.bbw.shared.navigation.componentsCatalog.DemoRootComponent.DemoConfig.ProductListPageDemo",
            ProductListPageDemo.INSTANCE,
            emptyArray()
        )
        val productTileSerializer = ObjectSerializer(
            "com.dorsazo.bbw.shared.navigation.componentsCatalog.DemoRootComponent.DemoConfig.ProductTileDemo",
            ProductTileDemo.INSTANCE,
            emptyArray()
        )
        val ratingsAndReviewsPageSerializer = ObjectSerializer(
            "com.dorsazo.bbw.shared.navigation.componentsCatalog.DemoRootComponent.DemoConfig.RatingsAndReviewsPageDemo",
            RatingsAndReviewsPageDemo.INSTANCE,
            emptyArray()
        )
        // The serial name ends in Root, not RootDemo as the class does. Any data encoded with this
        // serializer carries Root as its tag, so changing the string would stop that data from
        // decoding as RootDemo.
        val rootSerializer = ObjectSerializer(
            "com.dorsazo.bbw.shared.navigation.componentsCatalog.DemoRootComponent.DemoConfig.Root",
            RootDemo.INSTANCE,
            emptyArray()
        )
        val sampleViewSerializer = ObjectSerializer(
            "com.dorsazo.bbw.shared.navigation.componentsCatalog.DemoRootComponent.DemoConfig.SampleViewDemo",
            SampleViewDemo.INSTANCE,
            emptyArray()
        )
        val singleImageSerializer = ObjectSerializer(
            "com.dorsazo.bbw.shared.navigation.componentsCatalog.DemoRootComponent.DemoConfig.SingleImageDemo",
            SingleImageDemo.INSTANCE,
            emptyArray()
        )
        val standardCardsSerializer = ObjectSerializer(
            "com.dorsazo.bbw.shared.navigation.componentsCatalog.DemoRootComponent.DemoConfig.StandardCardsDemo",
            StandardCardsDemo.INSTANCE,
            emptyArray()
        )
        val storyTellingPageSerializer = ObjectSerializer(
            "com.dorsazo.bbw.shared.navigation.componentsCatalog.DemoRootComponent.DemoConfig.StoryTellingPageDemo",
            StoryTellingPageDemo.INSTANCE,
            emptyArray()
        )
        val textFieldSerializer = ObjectSerializer(
            "com.dorsazo.bbw.shared.navigation.componentsCatalog.DemoRootComponent.DemoConfig.TextFieldDemo",
            TextFieldDemo.INSTANCE,
            emptyArray()
        )
        // This is the last ObjectSerializer built here: 50 in all. Together with the two
        // serializers referenced by name below, that gives the 52 entries needed to match
        // subclasses.
        val translationToggleSerializer = ObjectSerializer(
            "com.dorsazo.bbw.shared.navigation.componentsCatalog.DemoRootComponent.DemoConfig.TranslationToggleDemo",
            TranslationToggleDemo.INSTANCE,
            emptyArray()
        )
        // The order must mirror subclasses exactly. For example, index 17 is
        // GiftCardProductDetailPageDemo in both arrays, and index 41 is ProductDetailPageDemo in
        // both. The array is typed KSerializer<*> so that those two serializers and the
        // ObjectSerializers fit in one array.
        val subclassSerializers = arrayOf<KSerializer<*>>(
            accountVerificationSerializer,
            adobeTargetSerializer,
            analyticsSerializer,
            appSettingsSerializer,
            valdeLioSerializer,
            brightCoveSerializer,
            buildInfoSerializer,
            buttonLoadingSpinnerSerializer,
            buttonVariantsSerializer,
            colorSerializer,
            constructorPageSerializer,
            crashReportingSerializer,
            createAccountSerializer,
            deliveryOptionsListSerializer,
            fontSerializer,
            fullBleedCardSerializer,
            giftCardFormSerializer,
            GiftCardProductDetailPageDemoSerializer,
            homeSheetUISerializer,
            hyperlinkSerializer,
            iconSerializer,
            imageModelSerializer,
            modalSerializer,
            rendavoPageSerializer,
            nativeCommerceButtonSerializer,
            nativeCommerceCheckBoxAndRadioSerializer,
            nativeCommerceDropdownSerializer,
            nativeCommerceFeaturedPLPCardSerializer,
            nativeCommerceQuantitySelectorSerializer,
            nativeCommerceSearchBarSerializer,
            nativeCommerceSnackbarSerializer,
            nativeCommerceSpecialPlpHeaderSerializer,
            nativeCommerceTextFieldSerializer,
            nativeCommerceTextInputBoxSerializer,
            nativeCommerceToggleSerializer,
            noReviewsSerializer,
            numberedCardSerializer,
            orderTrackingSerializer,
            pageLoadingSpinnerSerializer,
            perimeterXSerializer,
            productCarouselSerializer,
            ProductDetailPageDemoSerializer,
            productListPageSerializer,
            productTileSerializer,
            ratingsAndReviewsPageSerializer,
            rootSerializer,
            sampleViewSerializer,
            singleImageSerializer,
            standardCardsSerializer,
            storyTellingPageSerializer,
            textFieldSerializer,
            translationToggleSerializer
        )
        // At construction, SealedClassSerializer throws IllegalArgumentException if the two arrays
        // differ in length. It also throws if two serializers share a serial name, so a copied
        // block with an unedited string fails here. It then builds a class-to-serializer map for
        // encoding and a name-to-serializer map for decoding. Decoding an unknown name fails with
        // a serialization exception.
        return SealedClassSerializer(
            serialName = "com.dorsazo.bbw.shared.navigation.componentsCatalog.DemoRootComponent.DemoConfig",
            baseClass = demoConfigClass,
            subclasses = subclasses,
            subclassSerializers = subclassSerializers as Array<KSerializer<out DemoConfig>>,
            classAnnotations = emptyArray()
        )
    }
}
