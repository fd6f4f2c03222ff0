/*
 * A singleton property reference to StringCatalog.learnHowRewardWorks; get casts its receiver to
 * StringCatalog and returns that string.
 */
package app.home.state

import app.strings.StringCatalog
import kotlin.jvm.internal.PropertyReference1Impl

object LearnHowRewardWorksRef2 : PropertyReference1Impl(
    StringCatalog::class.java,
    "learnHowRewardWorks",
    "getLearnHowRewardWorks()Ljava/lang/String;",
    0
) {
    override fun get(receiver: Any?): String =
        (receiver as StringCatalog).learnHowRewardWorks
}
