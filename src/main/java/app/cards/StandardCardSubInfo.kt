/*
 * Lower section of StandardCard: text, disclaimer, ids, plus an optional eyebrow with its own
 * contrast and color.
 */
package app.cards

import app.color.Color2
import app.components.AppConfig

data class StandardCardSubInfo(
    val title: String?,
    val descriptions: String?,
    val disclaimerHeading: String?,
    val disclaimerDescription: String?,
    val uid: String,
    val categoryId: String,
    val eyeBrow: String?,
    val contrast: AppConfig?,
    val eyeBrowTextColor: Color2?
)
