package model

import kotlinx.serialization.Serializable

/** What a component keeps in its host's saved state while the host is destroyed and made again. */
@Serializable
class SavedComponentState
