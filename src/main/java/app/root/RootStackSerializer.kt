package app.root

import app.navigation.StackWithOverlaysState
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
object RootStackSerializer : KSerializer<StackWithOverlaysState> {
    private val configs = ListSerializer(DetailKey.Companion.serializer())
    private val saved = PairSerializer(configs, configs)

    override val descriptor: SerialDescriptor get() = saved.descriptor

    override fun serialize(encoder: Encoder, value: StackWithOverlaysState) {
        encoder.encodeSerializableValue(saved, value.stack.filterIsInstance<UiState>() to value.overlays.filterIsInstance<UiState>())
    }

    override fun deserialize(decoder: Decoder): StackWithOverlaysState {
        val (stack, overlays) = decoder.decodeSerializableValue(saved)
        return StackWithOverlaysState(stack.ifEmpty { listOf(TabBar.INSTANCE) }, overlays)
    }
}
