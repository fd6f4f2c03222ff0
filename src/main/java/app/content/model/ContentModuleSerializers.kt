package app.content.model

import kotlinx.serialization.KSerializer

/** The content module image's serializer, under the name the wallet's serializers use. */
object ContentModuleImageSerializer : KSerializer<ContentModuleImage> by ContentModuleImage.serializer()

/** The content module link's serializer, under the name the wallet's serializers use. */
object ContentModuleLinkSerializer : KSerializer<ContentModuleLink> by ContentModuleLink.serializer()

/** The content module call to action's serializer, under the name its Java callers use. */
object ContentModuleCTASerializer : KSerializer<ContentModuleCTA> by ContentModuleCTA.serializer()
