package meltato

import kotlinx.serialization.Serializable

/** The loyalty service's body for a member's offer opt-in: [optInFl] true opts in. */
@Serializable(with = MeltaToOptInRequestBodySerializer::class)
data class MeltaToOptInRequestBody(val optInFl: Boolean = true)
