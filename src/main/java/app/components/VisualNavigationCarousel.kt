/*
 * Component that holds a headline and a list of child components.
 */
package app.components

import app.dispatch.Component

data class VisualNavigationCarousel(
    val headline: String,
    val visualNavCarouselComponents: List<Component>
) : Component()
