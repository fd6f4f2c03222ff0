package components

import container.ComponentContainer

/** Makes a component from the other components of a container. */
interface ComponentFactory {
    fun create(container: ComponentContainer): Any
}
