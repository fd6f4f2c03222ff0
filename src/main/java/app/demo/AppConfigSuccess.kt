/*
 * Success variant of AppConfigResult that carries an AppConfig value.
 */
package app.demo

import app.config3.AppConfig

data class AppConfigSuccess(
        val appConfig : AppConfig
) : AppConfigResult()
