/*
 * Builds a sealed-class serializer for ShopUiCategory, with ChildNavItem as its single registered
 * subclass.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
package bottomnavigation.models

import kotlin.reflect.KClass
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer

/**
 * Provides the serializer for the sealed [ShopUiCategory] hierarchy, whose only subtype is [ChildNavItem].
 */
object ShopUiCategorySerializer {
    /**
     * A new serializer instance is created on each call. The empty final array means no
     * class-level annotations are attached to its descriptor.
     */
    fun serializer(): KSerializer<ShopUiCategory> = SealedClassSerializer(
        "com.dorsazo.bbw.repository.bff.bottomNavigation.models.ShopUiCategory",
        ShopUiCategory::class,
        arrayOf<KClass<out ShopUiCategory>>(ChildNavItem::class),
        arrayOf<KSerializer<out ShopUiCategory>>(ChildNavItemSerializer),
        emptyArray()
    )
}
