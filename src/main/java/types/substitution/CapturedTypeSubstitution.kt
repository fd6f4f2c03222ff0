/*
 * Replaces CapturedType constructors with their stored projection, turning a star projection into
 * an out-projection of its type. Any other constructor yields null.
 */
package types.substitution

import inference.CapturedType
import types.TypeConstructor
import types.TypeProjection
import types.TypeProjectionImpl
import types.TypeSubstitution
import types.Variance

class CapturedTypeSubstitution : TypeSubstitution() {

    override fun projectCaptured(key: TypeConstructor): TypeProjection? {
        if (key !is CapturedType) return null
        // A star projection is replaced by an out-projection of its type
        if (key.projection().isStarProjection()) {
            return TypeProjectionImpl(key.projection().type(), Variance.OUT_VARIANCE)
        }
        // Any non-star projection is returned as stored, variance included.
        return key.projection()
    }
}
