/*
 * Holds separate helpers: an extension that builds an E5.f_2 rule from a JSONObject, an integer
 * equality check, and an error-count parser that wraps failures in JsonParseException. It also has
 * two ways to start Koin. startKoinApplication guards a shared global slot under a lock and
 * refuses a second start. startKoin stores the application it starts in AppContext under that
 * object's lock.
 */
package app.util

import app.di.AppContext
import app.startup.StartupConfig
import com.adobe.marketing.mobile.r_2
import config.StartupConfigLambda
import kh.t_2
import com.google.gson.JsonParseException
import org.json.JSONObject
import org.koin.core.module.Module
import startup.AppDeclarationLambda

object RuleParser {
    fun JSONObject.parseRule(extensionApi: r_2): E5.f_2 {
        // Every field is optional. opt returns null for absent keys, and each as? cast turns a
        // value of another runtime type into null rather than failing.
        val logic = opt("logic") as? String
        // Nested arrays are converted only when present; otherwise conditions, values and events
        // are passed on as null.
        val conditions = optJSONArray("conditions")?.let { B5.g_2.g(it, E5.d_2(extensionApi, 0)) }
        val key = opt("key") as? String
        val matcher = opt("matcher") as? String
        val values = optJSONArray("values")?.let { B5.g_2.g(it, E5.e_2.c) }
        val events = optJSONArray("events")?.let { B5.g_2.g(it, E5.e_2.d) }
        val value = opt("value")
        val from = opt("from") as? Long
        val to = opt("to") as? Long
        val searchType = opt("searchType") as? String
        return E5.f_2(logic, conditions, key, matcher, values, events, value, from, to, searchType)
    }

    fun areEqual(first: Int, second: Int): Boolean {
        return first == second
    }

    fun parseError(jsonObject: t_2): ne.ErrorCount {
        try {
            // "count" is required; a missing value or one that is not a number surfaces as JsonParseException.
            val count = jsonObject.o("count").h()
            return ne.ErrorCount(count)
        } catch (e: IllegalStateException) {
            throw JsonParseException("Unable to parse json into type Error", e)
        } catch (e: NumberFormatException) {
            throw JsonParseException("Unable to parse json into type Error", e)
        } catch (e: NullPointerException) {
            throw JsonParseException("Unable to parse json into type Error", e)
        }
    }

    // Starts the global Koin application; fails when one is already running.
    fun startKoinApplication(argument: Module) {
        val config = StartupConfigLambda(25)
        val appDeclaration = AppDeclarationLambda(13, config, argument)
        // The null check and the write to the global slot share one lock. Two concurrent callers
        // therefore cannot both pass the check, and the later one throws.
        synchronized(Bo.a_2.a) {
            val koinApplication = zo.a_2()
            if (Bo.a_2.b != null) {
                throw Do.b_2("A Koin Application has already been started", 0)
            }
            Bo.a_2.b = koinApplication.a
            appDeclaration.invoke(koinApplication)
            koinApplication.a.h()
        }
    }

    /**
     * Starts a Koin application for a preview, which has no running app, and holds it in
     * AppContext until the preview closes it.
     */
    fun startKoin(config: StartupConfig) {
        synchronized(AppContext.lock) {
            // allowOverride comes from config. The new application replaces whatever
            // AppContext.instance held, and that write happens while AppContext.lock is held.
            AppContext.instance = org.koin.core.context.startKoin { allowOverride(config.allowOverride) }
        }
    }
}
