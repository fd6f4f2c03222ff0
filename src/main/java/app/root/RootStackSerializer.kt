package app.root

import app.navigation3.StackWithOverlaysNavState
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.PairSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * The root stack's saved state: the configurations of its stack and overlays that are saved
 * (DetailKeys, through their sealed serializer); the others are not kept. A restored stack starts
 * with the tab bar when none of its entries was kept.
 */
object RootStackSerializer : KSerializer<StackWithOverlaysNavState<Any, Any>> {
    private val configs = ListSerializer(DetailKey.Companion.serializer())
    private val saved = PairSerializer(configs, configs)

    override val descriptor: SerialDescriptor get() = saved.descriptor

    override fun serialize(encoder: Encoder, value: StackWithOverlaysNavState<Any, Any>) {
        encoder.encodeSerializableValue(saved, value.stackItems.filterIsInstance<UiState>() to value.overlayItems.filterIsInstance<UiState>())
    }

    override fun deserialize(decoder: Decoder): StackWithOverlaysNavState<Any, Any> {
        val (stack, overlays) = decoder.decodeSerializableValue(saved)
        return StackWithOverlaysNavState(stack.ifEmpty { listOf(TabBar.INSTANCE) }, overlays)
    }
}
