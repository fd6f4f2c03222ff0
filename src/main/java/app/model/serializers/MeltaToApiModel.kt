package app.model.serializers

import kotlinx.serialization.Serializable

@Serializable
data class MeltaToApiModel(
    val memberId: String? = null,
    val offerId: String? = null,
    val optInFl: Boolean? = null
) {
    companion object {
        /**
         * Builds the model from a decoded bit mask: 1 memberId, 2 offerId, 4 optInFl. Mask 5 keeps
         * memberId and optInFl, and offerId becomes null.
         */
        operator fun invoke(
            seen: Int,
            memberId: String?,
            offerId: String?,
            optInFl: Boolean?
        ): MeltaToApiModel {
            // Fields whose bit is missing from the mask were not read and stay null.
            return MeltaToApiModel(
                if (seen and 1 == 0) null else memberId,
                if (seen and 2 == 0) null else offerId,
                if (seen and 4 == 0) null else optInFl
            )
        }
    }
}
