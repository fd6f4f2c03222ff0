/*
 * Holds an optional day and month as nullable integers, both mutable.
 */
package providers.model.request

import kotlinx.serialization.Serializable

@Serializable(with = BirthdaySerializer::class)
public data class Birthday(
  public var day: Int? = null,
  public var month: Int? = null,
) {
  public companion object
}
