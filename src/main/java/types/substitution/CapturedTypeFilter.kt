/*
 * Acts as a predicate that is true only when a type's constructor is a CapturedType.
 */
package types.substitution

import inference.CapturedType
import types.TypeWrapper

object CapturedTypeFilter : Function1<TypeWrapper, Boolean> {
    override fun invoke(type: TypeWrapper): Boolean {
        return type.typeConstructor() is CapturedType
    }
}
