/*
 * Describes a tier by name, untyped benefits and an optional points threshold.
 */
package app.content

data class MembershipTier(
    val name: String?,
    val benefits: List<Any?>?,
    val pointsThreshold: Int?
)
