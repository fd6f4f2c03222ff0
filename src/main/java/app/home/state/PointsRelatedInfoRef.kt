/*
 * A singleton property reference to StringCatalog.pointsRelatedInfo; get casts its receiver to
 * StringCatalog and returns that string.
 */
package app.home.state

import app.strings.StringCatalog
import kotlin.jvm.internal.PropertyReference1Impl

object PointsRelatedInfoRef : PropertyReference1Impl(
    StringCatalog::class.java,
    "pointsRelatedInfo",
    "getPointsRelatedInfo()Ljava/lang/String;",
    0
) {
    override fun get(receiver: Any?): String =
        (receiver as StringCatalog).pointsRelatedInfo
}
