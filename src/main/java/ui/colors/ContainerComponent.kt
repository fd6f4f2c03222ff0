package ui.colors

import container.Container

/**
 * A class that reads its dependencies from the app's container.
 */
interface ContainerComponent {
    fun getContainer(): Container
}
