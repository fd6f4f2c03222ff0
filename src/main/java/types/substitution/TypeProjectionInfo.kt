/*
 * Holds a type parameter together with two KotlinType values, in and out projection. All three are
 * set once in the constructor and are read-only afterwards.
 */
package types.substitution

import descriptors.TypeParameter
import types.KotlinType

class TypeProjectionInfo {
    val typeParameter: TypeParameter
    val inProjection: KotlinType
    val outProjection: KotlinType

    constructor(
        typeParameter: TypeParameter,
        inProjection: KotlinType,
        outProjection: KotlinType
    ) {
        this.typeParameter = typeParameter
        this.inProjection = inProjection
        this.outProjection = outProjection
    }
}
