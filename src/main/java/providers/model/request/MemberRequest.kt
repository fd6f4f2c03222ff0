/*
 * Holds member details as nine required mutable strings and an optional nested Birthday. The
 * serializer demands all nine strings on input and always writes them on output.
 */
package providers.model.request

import kotlinx.serialization.Serializable

@Serializable(with = MemberRequestSerializer::class)
public data class MemberRequest(
  public var password: String,
  public var email: String,
  public var firstName: String,
  public var lastName: String,
  public var zipCode: String,
  public var userType: String,
  public var enrollmentChannel: String,
  public var enrollmentDevice: String,
  public var phone: String,
  public var dateOfBirth: Birthday? = null,
) {
  public companion object
}
