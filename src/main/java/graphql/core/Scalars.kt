package graphql.core

/** The scalar adapters of [Adapters] under the top-level names some adapters import. */
@JvmField val StringAdapter: l6.a_2<String> = Adapters.StringAdapter

@JvmField val NullableStringAdapter: l6.a_2<String?> = Adapters.NullableStringAdapter

@JvmField val NullableIntAdapter: l6.a_2<Int?> = Adapters.NullableIntAdapter

@JvmField val NullableBooleanAdapter: l6.a_2<Boolean?> = Adapters.NullableBooleanAdapter

/** The nullable, list and object wrappers as extensions, the form some adapters call them in. */
@JvmName("nullableOf")
fun <T> com.apollographql.apollo3.api.Adapter<T>.nullable(): l6.a_2<T?> = Adapters.nullable(this)

@JvmName("listOf")
fun <T> com.apollographql.apollo3.api.Adapter<T>.list(): l6.a_2<List<T>> = Adapters.list(this)

@JvmName("objOf")
fun <T> com.apollographql.apollo3.api.Adapter<T>.obj(buffered: Boolean = false): l6.a_2<T> = Adapters.obj(this, buffered)
