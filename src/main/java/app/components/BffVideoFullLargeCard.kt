package app.components

/**
 * Internal class representing the content fields of the full large card component
 * @property ctaLabel Label for the CTA
 * @property link Link data for the CTA
 */
data class BffVideoFullLargeCard(
    val ctaLabel: String?,
    val link: TitledEntry?,
)
