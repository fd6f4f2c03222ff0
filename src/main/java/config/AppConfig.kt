package config

/**
 * The older app's environment settings, loaded at start by setup.NetworkSetup.loadConfig: the
 * management (gateway) URL, the shop URL, the Bond services URL, the keys and the environment name.
 */
class AppConfig(
    var name: String? = null,
    var mgtUrl: String? = null,
    var shopUrl: String? = null,
    var bondServiceUrl: String? = null,
    var updateDWEnv: String? = null,
    var salesforcePosKey: String? = null,
    var bazaarKey: String? = null
)
