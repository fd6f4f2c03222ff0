/*
 * Builds the sealed-class serializer used for BottomNavigationTab's shopTabContent list, which
 * picks a subtype serializer by the value's class.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
package bottomnavigation.models

import kotlin.reflect.KClass
import kotlinx.serialization.KSerializer
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.SealedClassSerializer

/**
 * Provides the serializer for the sealed [ShopTabContent] hierarchy, which covers
 * [NavComponent] (serialized polymorphically) and [ChildNavItem].
 */
object ShopTabContentSerializer {
    /**
     * The subclass and serializer arrays are matched by position. NavComponent goes through a
     * PolymorphicSerializer, so its concrete subtypes must be registered in the format's
     * serializers module. ChildNavItem uses ChildNavItemSerializer.
     */
    fun serializer(): KSerializer<ShopTabContent> = SealedClassSerializer(
        "com.dorsazo.bbw.repository.bff.bottomNavigation.models.ShopTabContent",
        ShopTabContent::class,
        arrayOf<KClass<out ShopTabContent>>(NavComponent::class, ChildNavItem::class),
        arrayOf<KSerializer<out ShopTabContent>>(PolymorphicSerializer(NavComponent::class, emptyArray()), ChildNavItemSerializer),
        emptyArray()
    )
}
