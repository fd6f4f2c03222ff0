package request

import kotlin.reflect.KClass

/** A call that sends [body] (a PUT or POST): its [types] are the body's class and the answer's. */
class ApiBodyRequest<I : Any, O : Any>(path: String, body: I, types: Pair<KClass<I>, KClass<O>>) :
    ApiRequest<I, O>(path, null, body, types)
