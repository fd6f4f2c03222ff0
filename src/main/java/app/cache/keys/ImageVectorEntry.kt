/*
 * Pairs a PainterRef with an Int flag set as one value-compared key. Both equals and hashCode use
 * the two fields, so equal pairs hash alike and can stand in for each other in hash lookups.
 */
package app.cache.keys

import graphics.path.PainterRef

class ImageVectorEntry(val imageVector: PainterRef, val configFlags: Int) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ImageVectorEntry) return false
        if (imageVector != other.imageVector) return false
        if (configFlags != other.configFlags) return false
        return true
    }

    override fun hashCode(): Int {
        var result = imageVector.hashCode()
        result = 31 * result + configFlags
        return result
    }

    override fun toString(): String {
        return "ImageVectorEntry(imageVector=$imageVector, configFlags=$configFlags)"
    }
}
