package privacy

/**
 * Airship's privacy manager features (its `PrivacyManager.Feature`): a set of feature bits, each known by its JSON
 * name, joined into one set.
 */
data class Features(val value: Int) {
    fun interface Factory {
        fun create(value: Int): Features
    }

    companion object {
        val byName: Map<String, Features> = mapOf(
            "none" to 0,
            "in_app_automation" to 1,
            "message_center" to 2,
            "push" to 4,
            "analytics" to 16,
            "tags_and_attributes" to 32,
            "contacts" to 64,
            "feature_flags" to 256,
            "all" to (1 or 2 or 4 or 16 or 32 or 64 or 256),
        ).mapValues { Features(it.value) }

        val factory = Factory { Features(it) }

        /** The bits of all [features] together. */
        fun combine(features: List<Features>): Int = features.fold(0) { bits, feature -> bits or feature.value }
    }
}
