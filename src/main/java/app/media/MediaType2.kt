package app.media

class MediaType2(val representation: String) {

    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true

            other !is MediaType2 -> false

            else -> representation == other.representation
        }
    }

    override fun hashCode(): Int {
        val javaClass = representation.hashCode()
        return javaClass
    }

    override fun toString(): String {
        return "MediaType(representation='$representation')"
    }

    companion object {

        /**
         * These wildcards are compared as plain strings, not matched as patterns.
         */
        val ANY_TEXT = MediaType2("text/*")

        val ANY = MediaType2("*/*")
    }
}
