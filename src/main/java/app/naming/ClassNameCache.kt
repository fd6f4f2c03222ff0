package app.naming

import java.util.concurrent.ConcurrentHashMap
import kotlin.reflect.KClass

/**
 * Cache of JVM class names keyed by KClass.
 */
val nameCache = ConcurrentHashMap<KClass<*>, String>()

/**
 * The lambda runs only on a miss, so each class's name is computed once; later calls return the
 * cached string.
 */
fun KClass<*>.javaNameOf(): String {
    return nameCache.getOrPut(this) {
        this.java.name
    }
}
