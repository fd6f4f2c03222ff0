/*
 * Loyalty text section for the home page; each text is a StringCatalog lookup resolved against
 * whatever catalog is applied later, and subHeader may be absent.
 */
package app.home.state

import app.strings.StringCatalog
import kotlin.reflect.KProperty1

data class LoyaltyInfo(
    val header: StringCatalog.() -> String,
    val paragraphs: List<StringCatalog.() -> String>,
    val subHeader: (StringCatalog.() -> String)?,
    val subParagraphs: List<StringCatalog.() -> String>,
    val learnHowRewardsWork: KProperty1<StringCatalog, String>
) : HomeSection()
