/*
 * Serializable detail-stack key that carries the link for a points history page.
 */
package app.root

import kotlinx.serialization.Serializable

/** Points history — inner detail step. */
@Serializable
data class PointsHistoryConfig(val pointHistoryLink: String) : DetailKey {
    override fun toString(): String = "PointsHistory(pointHistoryLink=$pointHistoryLink)"
}
