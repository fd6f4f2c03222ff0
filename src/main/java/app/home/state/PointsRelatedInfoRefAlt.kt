/*
 * A second singleton property reference to StringCatalog.pointsRelatedInfo, with the same name,
 * signature and get as PointsRelatedInfoRef.
 */
package app.home.state

import app.strings.StringCatalog
import kotlin.jvm.internal.PropertyReference1Impl

object PointsRelatedInfoRefAlt : PropertyReference1Impl(
    StringCatalog::class.java,
    "pointsRelatedInfo",
    "getPointsRelatedInfo()Ljava/lang/String;",
    0
) {
    override fun get(receiver: Any?): String =
        (receiver as StringCatalog).pointsRelatedInfo
}
