/*
 * Describes a promotion's price, texts and callout flag, with start and end timestamps that may
 * each be null.
 */
package app.catalog

import datetime.Timestamp

data class Promotion(
    val id: String,
    val price: Double,
    val details: String,
    val name: String,
    val calloutMsg: String,
    val alwaysShowCalloutMsg: Boolean,
    val startDate: Timestamp?,
    val endDate: Timestamp?
)
