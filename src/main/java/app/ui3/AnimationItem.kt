/*
 * Bundles a CreatedEvent child with a ForegroundImageAdapter status into one immutable value.
 */
package app.ui3

import app.component3.CreatedEvent

data class AnimationItem(
    val child: CreatedEvent,
    val status: ForegroundImageAdapter
)
