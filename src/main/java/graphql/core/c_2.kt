package graphql.core

import com.apollographql.apollo3.api.Adapter

/**
 * The scalar adapters and wrappers under their short names: a string, b int, c boolean, d any value, e nullable
 * string, f nullable double, g nullable int, h nullable boolean; a(list), b(nullable), c(object),
 * d(a given variable).
 */
object c_2 {
    @JvmField val a: l6.a_2<String> = Adapters.StringAdapter
    @JvmField val b: l6.a_2<Int> = Adapters.IntAdapter
    @JvmField val c: l6.a_2<Boolean> = Adapters.BooleanAdapter
    @JvmField val d: l6.a_2<Any> = Adapters.AnyAdapter
    @JvmField val e: l6.a_2<String?> = Adapters.NullableStringAdapter
    @JvmField val f: l6.a_2<Double?> = Adapters.NullableDoubleAdapter
    @JvmField val g: l6.a_2<Int?> = Adapters.NullableIntAdapter
    @JvmField val h: l6.a_2<Boolean?> = Adapters.NullableBooleanAdapter

    @JvmStatic fun <T> a(adapter: Adapter<T>): l6.a_2<List<T>> = Adapters.list(adapter)

    @JvmStatic fun <T> b(adapter: Adapter<T>): l6.a_2<T?> = Adapters.nullable(adapter)

    @JvmStatic fun <T> d(adapter: Adapter<T>): PresentResolver<T> = PresentResolver(adapter)

    @JvmStatic fun <T> c(adapter: Adapter<T>, buffered: Boolean): l6.a_2<T> = Adapters.obj(adapter, buffered)
}
