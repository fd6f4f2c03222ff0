package container

/** A container that hands out its components by type. */
interface ComponentContainer {
    fun <T> get(type: Class<T>): T

    fun <T> getAll(type: Class<T>): List<T>
}
