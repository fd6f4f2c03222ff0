/*
 * Property reference to the catalog's whyIsMyBalanceNegativeExplanation string, exposed as
 * whyBalanceNegative.
 */
package app.home.state

import app.strings.StringCatalog
import kotlin.reflect.KProperty1

val whyBalanceNegative: KProperty1<StringCatalog, String> = StringCatalog::whyIsMyBalanceNegativeExplanation
