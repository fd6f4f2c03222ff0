package app.modal

import app.component2.ComponentContext

/**
 * The child factories of [ModeComponentDelegate]'s modal slots, by kind: 1 (something went wrong), 2 (terms and
 * services) and 3 (where are my points), whose dialogs the listed SlotChildFactory builds in another
 * shape. As with the other modal slots (app.navigation.ModalChildFactory), a modal's child is its config: the modal
 * shows while its slot holds one.
 */
class DescriptorLookup(private val owner: ModeComponentDelegate, private val kind: Int) : (Any, ComponentContext) -> Any {
    override fun invoke(config: Any, componentContext: ComponentContext): Any = when (kind) {
        1, 2, 3 -> config
        else -> throw IllegalArgumentException("No modal child of kind $kind for $owner")
    }
}
