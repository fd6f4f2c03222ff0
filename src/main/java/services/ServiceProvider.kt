package services

import com.lansano.otpublishers.headless.Internal.Helper.c_2

/** The shared holder of the platform services that the SDK pieces ask for. */
class ServiceProvider {
    val deviceInfoService: Any = c_2()

    companion object {
        @JvmStatic
        val shared = ServiceProvider()
    }
}
