/*
 * Turns a ProvidedValue into a Slot, reusing the existing slot when it can still serve and
 * building a new one otherwise. Subclasses supply createRequest.
 */
package app.functions

abstract class StateResolver(
    initializer: () -> Any?
) {
    @JvmField
    val store: BackgroundWithImageCard = BackgroundWithImageCard(initializer)

    open fun getRecord(): Slot {
        return store
    }

    abstract fun createRequest(value: Any?): ProvidedValue

    fun resolve(
        ref: ProvidedValue,
        existing: Slot?
    ): Slot {
        // A DynamicValueHolder is reused only for a ref with hasTintList, and its state is updated
        // in place. A ConstantSlot is reused only when the ref is provided or has a tintMode, has
        // no tint list, and resolves to an equal value.
        when (existing) {
            is DynamicValueHolder -> {
                if (ref.hasTintList) {
                    existing.state.value = ref.resolveValue()
                    return existing
                }
            }
            is ConstantSlot -> {
                if ((ref.isProvided || ref.tintMode != null) && !ref.hasTintList) {
                    if (ref.resolveValue() == existing.value) return existing
                }
            }
            is ItemSnapshot -> {
                existing.function
            }
        }
        run {
            // Anything else gets a new slot. A dynamic ref gets a CustomFieldState with the ref's
            // policy, or the default policy when it has none.
            if (ref.hasTintList) {
                val tintList = ref.tintList as SnapshotPolicy?
                val tintListFinal = tintList ?: ComposerEmpty.defaultPolicy
                val state = CustomFieldState(ref.tintMode, tintListFinal)
                return DynamicValueHolder(state)
            } else {
                val data = ref.resolveValue()
                return ConstantSlot(data)
            }
        }
    }
}
