package app.reflect

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/** A generic type built at run time: [rawType] with [typeArguments], nested in [ownerType] when it has one. */
class ParameterizedTypeImpl(
    private val ownerType: Type?,
    private val rawType: Type?,
    @JvmField val typeArguments: Array<Type>,
) : ParameterizedType {
    override fun getActualTypeArguments(): Array<Type> = typeArguments.clone()

    override fun getRawType(): Type? = rawType

    override fun getOwnerType(): Type? = ownerType

    override fun equals(other: Any?): Boolean =
        other is ParameterizedType && ownerType == other.ownerType && rawType == other.rawType &&
            typeArguments.contentEquals(other.actualTypeArguments)

    override fun hashCode(): Int = typeArguments.contentHashCode() xor rawType.hashCode() xor ownerType.hashCode()

    override fun toString(): String =
        (rawType as? Class<*>)?.name.orEmpty() + typeArguments.joinToString(", ", "<", ">") { it.typeName }
}
