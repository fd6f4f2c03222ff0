/*
 * Reports screen views through an EventFlow, combining the screen name with stored attributes and
 * optional navigation fields. The constructor registers lifecycle callbacks on the component
 * context; trackScreen updates the name and attributes and reports only when reporting is enabled
 * and something changed.
 */
package app.component.base

import app.events.ScreenViewEvent
import app.events.Severity
import app.flow2.EventFlow
import java.util.Locale

abstract class ScreenTracker(
    componentContext: da.b_2,
    protected var screenName: String?,
    protected val currentScreenType: String,
    protected val customScreenName: String? = null,
    protected val navigationType: String? = null,
    protected val navigationCategory: String? = null,
    protected val navigationSubcategory: String? = null,
) : Ao.a_2 {

    /**
     * Starts false; while false, trackScreen stores changes without reporting them.
     */
    var reportingEnabled = false

    private val analyticsLogger by lazy {
        (X().b as Ko.b_2).d.a(EventFlow::class, null, null) as EventFlow
    }

    protected var screenAttributes: Map<String, String> = emptyMap()

    /**
     * Registers two ScreenLifecycleCallbacks on componentContext.b() for this tracker, built with
     * the values 0 and 1.
     */
    init {
        with(componentContext.b()) {
            e(ScreenLifecycleCallbacks(this, this@ScreenTracker, 0))
        }
        with(componentContext.b()) {
            e(ScreenLifecycleCallbacks(this, this@ScreenTracker, 1))
        }
    }

    /**
     * Does nothing while screenName is null; customScreenName, when set, replaces only the event
     * name, and screenName is still passed as the second argument.
     */
    fun reportScreenView() {
        screenName?.let { screenName ->
            val reportName = customScreenName ?: screenName
            // Navigation entries go in after screenAttributes, so they replace any attribute with
            // the same key; navigationType "tab" adds navigation_type=tab.
            val attributes = buildMap {
                putAll(screenAttributes)
                navigationType?.let {
                    put("navigation_type", it)
                }
                navigationCategory?.let {
                    put("navigation_category", it)
                }
                navigationSubcategory?.let {
                    put("navigation_subcategory", it)
                }
            }
            val message = "reportScreenView: $reportName, $attributes"
            val logger: B2.f_2 = G4.i_2.d
            // Debug output only when the logger's minimum level allows it
            if ((logger.b as G4.e_2).a <= G4.j_2.Debug) {
                logger.Z0(G4.j_2.Debug, G4.d_2.b, message, null)
            }
            // Lowercasing with Locale.ROOT keeps the result independent of the device locale, so
            // "Home" always becomes "home".
            analyticsLogger.sendScreenView(
                ScreenViewEvent(Severity.INFO, reportName.lowercase(Locale.ROOT), attributes),
                screenName.lowercase(Locale.ROOT),
                currentScreenType.lowercase(Locale.ROOT),
            )
        }
    }

    fun trackScreen(name: String, attributes: Map<String, String>) {
        // Map equality compares contents, so repeating the same name with equal attributes sends
        // nothing.
        if (this.screenName != name || this.screenAttributes != attributes) {
            this.screenName = name
            // Copies the map, so later changes to the caller's map do not alter the stored
            // attributes.
            this.screenAttributes = buildMap {
                putAll(attributes)
            }
            if (reportingEnabled) {
                reportScreenView()
            }
        }
    }

    companion object {
        /** The screens' icon chip (`icons.IconImage.draw`) under the name its compiled restart lambda calls (app/birthday/StatusContent). */
        @JvmStatic
        fun render(onClick: Function0<*>, resId: Int, contentDescription: String?, tint: Long, enabled: Boolean,
                   modifier: androidx.compose.ui.Modifier?, composer: androidx.compose.runtime.Composer, changed: Int, default: Int) =
            icons.IconImage.draw(onClick, resId, contentDescription, tint, enabled, modifier, composer, changed, default)
    }
}
