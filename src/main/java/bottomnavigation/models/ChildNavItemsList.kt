package bottomnavigation.models

import kotlinx.serialization.Serializable

/**
 * Both fields are required keys; a null headline still has to appear explicitly.
 */
@Serializable
data class ChildNavItemsList(
    val headline: String?,
    val navItems: List<ChildNavItem>
): NavComponent
