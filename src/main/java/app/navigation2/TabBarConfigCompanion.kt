/*
 * Builds a kotlinx.serialization serializer for the sealed TabBarLink type and registers each of
 * its eight object subclasses with an object serializer. When encoding, the sealed-class
 * serializer records the subclass's serial name given here. When decoding, it looks that name up
 * to pick the matching object serializer, which hands back the singleton instance rather than a
 * new object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
// The plugin-internal serializer constructors are used directly here.

package app.navigation2

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.internal.ObjectSerializer

/**
 * The opt-in is needed because the SealedClassSerializer constructor is part of the internal
 * serialization API.
 */
@OptIn(InternalSerializationApi::class)
internal object TabBarConfigCompanion {
        /**
         * The class array and the serializer array are matched by position, so both must list the
         * same types in the same order and have equal lengths. The serial names are what encoded
         * data carries, so renaming one stops data written under the old name from decoding.
         */
        public fun serializer(): KSerializer<TabBarLink> = SealedClassSerializer("com.dorsazo.bbw.shared.navigation.tabbar.TabBarComponent.Config",
                TabBarLink::class, arrayOf(TabBarLink.Account::class,TabBarLink.BagNativeCommerce::class,TabBarLink.Home::class,TabBarLink.HomeNativeCommerce::class,TabBarLink.LoveList::class,TabBarLink.Shop::class,TabBarLink.ShopNativeCommerce::class,TabBarLink.Wallet::class),
                arrayOf(
                    ObjectSerializer("com.dorsazo.bbw.shared.navigation.tabbar.TabBarComponent.Config.Account", TabBarLink.Account, arrayOf<Annotation>()),
                    ObjectSerializer("com.dorsazo.bbw.shared.navigation.tabbar.TabBarComponent.Config.BagNativeCommerce", TabBarLink.BagNativeCommerce, arrayOf<Annotation>()),
                    ObjectSerializer("com.dorsazo.bbw.shared.navigation.tabbar.TabBarComponent.Config.Home", TabBarLink.Home, arrayOf<Annotation>()),
                    ObjectSerializer("com.dorsazo.bbw.shared.navigation.tabbar.TabBarComponent.Config.HomeNativeCommerce", TabBarLink.HomeNativeCommerce, arrayOf<Annotation>()),
                    ObjectSerializer("com.dorsazo.bbw.shared.navigation.tabbar.TabBarComponent.Config.LoveList", TabBarLink.LoveList, arrayOf<Annotation>()),
                    ObjectSerializer("com.dorsazo.bbw.shared.navigation.tabbar.TabBarComponent.Config.Shop", TabBarLink.Shop, arrayOf<Annotation>()),
                    ObjectSerializer("com.dorsazo.bbw.shared.navigation.tabbar.TabBarComponent.Config.ShopNativeCommerce", TabBarLink.ShopNativeCommerce, arrayOf<Annotation>()),
                    ObjectSerializer("com.dorsazo.bbw.shared.navigation.tabbar.TabBarComponent.Config.Wallet", TabBarLink.Wallet, arrayOf<Annotation>())
                ), arrayOf<Annotation>())
    }
