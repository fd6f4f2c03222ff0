package toolbar

import navigation.Screen

/** An action shown in a toolbar. */
interface ToolbarAction

/** What a toolbar shows: its leading and trailing actions, its screen and its items. */
interface ToolbarConfig {
    fun leadingAction(): ToolbarAction?

    fun trailingAction(): ToolbarAction?

    fun createScreen(): Screen

    fun createItems(): ArrayList<Any>
}
