/*
 * Builds the polymorphic serializer for the sealed config type, aliased here as
 * IneligibleZipConfig, with two subclasses: Confirmation and ZipRootConfig. The class array and
 * the serializer array are matched by position, so both must list the subclasses in the same
 * order. The first argument is the serial name used for the base type.
 */
@file:OptIn(InternalSerializationApi::class)

package app.confirmation

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer
import app.confirmation.ConfirmationCompanionHolder as IneligibleZipConfig

object IneligibleZipConfigSerializer {
  fun serializer(): KSerializer<IneligibleZipConfig> = SealedClassSerializer(
    "com.dorsazo.bbw.shared.navigation.authentication.inEligibleZipGetNotified.IneligibleZipRootComponent.IneligibleZipConfig",
    IneligibleZipConfig::class,
    arrayOf(Confirmation::class, ZipRootConfig::class),
    arrayOf(
      Confirmation.INSTANCE.serializer() as KSerializer<Confirmation>,
      IneligibleZipRootSerializer
    )
  )
}
