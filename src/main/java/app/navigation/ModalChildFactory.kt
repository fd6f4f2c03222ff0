package app.navigation

import app.component2.ComponentContext
import app.modal.ModeSwitchedComponent

/**
 * The child factories of the modal slots, by kind: kind 22 (the activating-offer error) is app.modal.ModeComponentDelegate's,
 * kinds 25 (the leaving-app modal's link), 26 (location services) and 27 (no internet connection) are [ModeSwitchedComponent]'s. Their modal's child is its config: the modal shows while
 * its slot holds one, and the leaving-app modal's config carries the link.
 */
class ModalChildFactory(private val owner: Any, private val kind: Int) : (Any, ComponentContext) -> Any {
    override fun invoke(config: Any, componentContext: ComponentContext): Any = when (kind) {
        22, 25, 26, 27 -> config
        else -> throw IllegalArgumentException("No modal child of kind $kind for $owner")
    }
}
