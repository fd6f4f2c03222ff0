/*
 * Builds a header map for an outgoing request on each call, reading the device id and, for some
 * kinds, a stored token from the Koin scope at that moment. The kind decides which token key is
 * read and which dw-env value applies. Kinds 1 and 3 read a bond token and add dw-env na on QA or
 * proof builds. Kind 0 reads the sfcc token and adds dw-env development only on QA. Kind 2 and all
 * other values send no Authorization at all.
 */
package app.di2

import app.build.BuildFlavor
import app.checkout.DeviceId
import app.session3.AuthSessionStore
import kotlin.jvm.functions.Function0
import org.koin.core.scope.Scope

// Заголовки запросов (deviceId, токен, dw-env); набор выбирается по kind
class ClientHeaderProvider(
    val scope: Scope,
    val environmentInfo: BuildFlavor,
    val kind: Int,
) : Function0<Any?> {

    /**
     * The token is read inside invoke rather than at construction, so a token stored after this
     * provider is built is seen by the next call.
     */
    override fun invoke(): Any? {
        return when (kind) {
            1 -> {
                val deviceIdInfo = scope.get<DeviceId>()
                // listOfNotNull drops only a null pair, so only the dw-env entry can be missing;
                // the Authorization entry is kept with whatever getString returns.
                listOfNotNull(
                    "deviceId" to deviceIdInfo.value,
                    "Authorization" to scope.get<AuthSessionStore>()
                            .storage
                            .getString("bond_guest_token"),
                    if (environmentInfo.isQa() || environmentInfo.isProof()) "dw-env" to "na" else null,
                ).toMap()
            }

            // Kind 0 differs from kind 1 in two ways: it reads the sfcc_token key, and it sends
            // dw-env development, on QA builds only.
            0 -> {
                val deviceIdInfo = scope.get<DeviceId>()
                listOfNotNull(
                    "deviceId" to deviceIdInfo.value,
                    "Authorization" to scope.get<AuthSessionStore>()
                            .storage
                            .getString("sfcc_token"),
                    if (environmentInfo.isQa()) "dw-env" to "development" else null,
                ).toMap()
            }

            // Kind 3 matches kind 1 except that it reads the access token instead of the guest
            // token.
            3 -> {
                val deviceIdInfo = scope.get<DeviceId>()
                listOfNotNull(
                    "deviceId" to deviceIdInfo.value,
                    "Authorization" to scope.get<AuthSessionStore>()
                            .storage
                            .getString("bond_access_token"),
                    if (environmentInfo.isQa() || environmentInfo.isProof()) "dw-env" to "na" else null,
                ).toMap()
            }

            // Kind 2 sends no Authorization header, only deviceId plus the QA/proof dw-env.
            2 -> {
                val deviceIdInfo = scope.get<DeviceId>()
                listOfNotNull(
                    "deviceId" to deviceIdInfo.value,
                    if (environmentInfo.isQa() || environmentInfo.isProof()) "dw-env" to "na" else null,
                ).toMap()
            }

            else -> {
                // Any other kind, for example 4, yields deviceId alone, or deviceId plus dw-env
                // development on a QA build.
                val deviceIdInfo = scope.get<DeviceId>()
                listOfNotNull(
                    "deviceId" to deviceIdInfo.value,
                    if (environmentInfo.isQa()) "dw-env" to "development" else null,
                ).toMap()
            }
        }
    }

}
