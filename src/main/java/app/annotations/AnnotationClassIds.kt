/*
 * Builds, when the object is first initialised, an ordered set of class identifiers for six
 * annotation names and a separate identifier for the repeatable annotation, each made from the
 * name's parent and its short name.
 */
package app.annotations

import app.metadata.AnnotationNames
import app.names.ClassIdentifier
import java.util.LinkedHashSet

object AnnotationClassIds {
    @JvmField
    val annotationClassIds: LinkedHashSet<ClassIdentifier>
    @JvmField
    val repeatableAnnotation: ClassIdentifier

    init {
        val names = listOf(
            AnnotationNames.FIRST_SPECIAL_ANNOTATION,
            AnnotationNames.SECOND_SPECIAL_ANNOTATION,
            AnnotationNames.THIRD_SPECIAL_ANNOTATION,
            AnnotationNames.FOURTH_SPECIAL_ANNOTATION,
            AnnotationNames.FIFTH_SPECIAL_ANNOTATION,
            AnnotationNames.SIXTH_SPECIAL_ANNOTATION
        )
        // LinkedHashSet keeps the listed order and drops duplicates, so equal identifiers collapse
        // into one entry.
        val set = LinkedHashSet<ClassIdentifier>()
        for (qualifiedName in names) {
            set.add(ClassIdentifier(qualifiedName.parent(), qualifiedName.unsafeName.shortName()))
        }
        annotationClassIds = set
        val repeatable = AnnotationNames.REPEATABLE_ANNOTATION
        repeatableAnnotation = ClassIdentifier(repeatable.parent(), repeatable.unsafeName.shortName())
    }
}
