/*
 * Builds the polymorphic serializer for the shop navigation Config hierarchy, so each listed
 * subclass can be encoded and decoded with its type recorded.
 */
package shop

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer

object ShopConfigSerializers {
    @OptIn(InternalSerializationApi::class)
    fun serializer(): KSerializer<Config> {
        // The class array and the serializer array are matched by index, so a new Config subclass
        // must be appended to both at the same position. A subclass missing from the lists fails
        // when it is serialized. The first argument is the serial name of the base type.
        return SealedClassSerializer(
            "com.dorsazo.bbw.shared.navigation.nativeCommerce.shop.ShopNativeCommerceRootComponent.Config",
            Config::class,
            arrayOf(
                ShopNavigationConfig::class,
                PdpDestination::class,
                PlpConfig::class,
                ProductDetailPageConfig::class,
                ProductListingPageConfig::class,
                ProductSubMenuPage::class,
                SatisfactionGuaranteedPage::class,
                ScentScriptionInfoPage::class,
                SearchPageConfig::class,
                ShopCategoryDetailConfig::class,
                ShopNativeCommerce::class,
                NavigationItem::class,
                StoryTellingPage::class
            ),
            arrayOf(
                ShopNavigationConfig.serializer(),
                PdpDestination.serializer(),
                PlpConfig.serializer(),
                ProductDetailPageConfig.serializer(),
                ProductListingPageConfig.serializer(),
                ProductSubMenuPage.serializer(),
                SatisfactionGuaranteedPage.serializer(),
                ScentScriptionInfoPage.serializer(),
                SearchPageConfig.serializer(),
                ShopCategoryDetailConfig.serializer(),
                ShopNativeCommerce.serializer(),
                NavigationItem.serializer(),
                StoryTellingPage.serializer()
            )
        )
    }
}
