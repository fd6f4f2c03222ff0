/*
 * Serializable UI state holding a bonus offer's mutable title and bullet text.
 */
package app.root

import kotlinx.serialization.Serializable

@Serializable
data class BonusOfferDetailPage(
    var title: String,
    var bullet: String
) : UiState
