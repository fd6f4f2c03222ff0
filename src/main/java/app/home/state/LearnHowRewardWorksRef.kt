package app.home.state

import app.strings.StringCatalog
import kotlin.reflect.KProperty1

/**
 * A second reference to the same StringCatalog::learnHowRewardWorks property, under another name.
 */
val learnHowRewardWorksRef: KProperty1<StringCatalog, String> = StringCatalog::learnHowRewardWorks
