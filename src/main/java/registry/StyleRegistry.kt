package registry

/**
 * The app's registry of named styles: its provider finds the style registered under a name
 * (NoSuchElementException when none is).
 */
class StyleRegistry private constructor() {
    private val provider = Provider()

    fun getProvider(): Provider = provider

    class Provider {
        private val styles = HashMap<String, TimeoutUnitHolder>()

        fun find(name: String): TimeoutUnitHolder = styles.getValue(name)
    }

    companion object {
        private val instance = StyleRegistry()

        @JvmStatic
        fun getInstance(): StyleRegistry = instance
    }
}
