/*
 * Holds one settings node with a nullable key, value and description; toString prints it under the
 * label Node.
 */
package app.content

data class Node3(
    val settingDescription: String?,
    val settingKey: String?,
    val settingValue: String?,
) {
    override fun toString(): String =
        "Node(settingDescription=$settingDescription, settingKey=$settingKey, settingValue=$settingValue)"
}
