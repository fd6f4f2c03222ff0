package androidx.compose.foundation

/** Compose's border stroke, under the name the coded helpers (`com.squareup.picasso.r_2`) give it. */
typealias C_2 = BorderStroke
