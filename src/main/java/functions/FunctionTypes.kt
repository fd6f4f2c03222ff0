package functions

// Kotlin's function types under the names that the compiled classes import them by (the JVM's
// kotlin.jvm.functions.FunctionN); each is the language's own type.

typealias Function0<R> = kotlin.Function0<R>

typealias Function1<P1, R> = kotlin.Function1<P1, R>

typealias Function2<P1, P2, R> = kotlin.Function2<P1, P2, R>

typealias Function3<P1, P2, P3, R> = kotlin.Function3<P1, P2, P3, R>
