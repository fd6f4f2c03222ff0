package remote

/** A link as the content service sends it: its label, address and type name (such as "Native Link"), each optional. */
data class RemoteLink(val label: String? = null, val url: String? = null, val type: String? = null)
