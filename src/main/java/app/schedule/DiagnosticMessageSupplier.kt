/*
 * Runs one of many small zero-argument actions, chosen by kind, and casts the untyped subject to
 * the type that branch needs. Some branches build message strings, several look up a service in a
 * component's service locator, and the rest have side effects such as WebView navigation, closing
 * a root scope or launching work, and usually return Unit. If the subject's type doesn't match its
 * kind, the cast throws.
 */
package app.schedule

import android.webkit.WebView
import app.bag.BagNativeCommerceRootComponent
import app.checkout2.CheckoutComponent2
import app.checkout2.CheckoutPageComponent
import app.checkout2.CheckoutPresenter
import app.checkout2.PaymentsSummaryComponent
import app.checkout2.BillingAddressComponent
import app.checkout2.ScreenComponentDelegate
import shop.TitledDelegatingComponent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import java.util.Locale

class DiagnosticMessageSupplier(private val subject: Any?, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        // Each kind selects exactly one branch; any value not listed, including a negative one,
        // falls through to the Tracker branch at the end.
        return when (kind) {
            0 -> {
                val subject = subject as List<*>
                "Cancelling schedules $subject)"
            }
            // Message kinds 1, 4, 14, 18, 21 and 25 accept any subject without a cast; a null
            // subject is concatenated as "null".
            1 -> {
                return "Failed to process trigger result " + this@DiagnosticMessageSupplier.subject
            }
            2 -> {
                // This cast is narrower than kind 0's List cast, so a List that is not an
                // ArrayList fails here.
                val subject = subject as ArrayList<*>
                return "Stopping schedules $subject"
            }
            3 -> {
                val subject = subject as TreeData
                val provider = subject.provider
                // If provider is null, the holder wraps null instead of failing.
                ResultHolder(provider?.get())
            }
            4 -> {
                return "Failed to convert schedule entity to schedule data " + this@DiagnosticMessageSupplier.subject
            }
            5 -> {
                val subject = subject as BagNativeCommerceRootComponent
                // Looks the service up through the navigation state's locator rather than a
                // session config.
                val context = subject.context.getNavigationState().serviceLocator
                context.get<OfferOptInService>()
            }
            6 -> {
                // Nullable cast, so a null WebView skips goBack and the branch still returns Unit.
                val subject = subject as WebView?
                subject?.goBack()
                Unit
            }
            7 -> {
                val subject = subject as SlotHolder
                val value = subject.slot.value
                value
            }
            // Kinds 8, 10, 11 and 13 each fetch PaymentsProvider from a different component's
            // session-config locator; kinds 9 and 12 fetch AuthSession the same way.
            8 -> {
                val subject = subject as BillingAddressComponent
                val serviceLocator = subject.componentContext.getSessionConfig().serviceLocator
                serviceLocator.get<PaymentsProvider>()
            }
            9 -> {
                val subject = subject as CheckoutPresenter
                val serviceLocator = subject.lifecycle.getSessionConfig().serviceLocator
                serviceLocator.get<AuthSession>()
            }
            10 -> {
                val subject = subject as PaymentsSummaryComponent
                val serviceLocator = subject.componentContext.getSessionConfig().serviceLocator
                serviceLocator.get<PaymentsProvider>()
            }
            11 -> {
                val subject = subject as ScreenComponentDelegate
                val serviceLocator = subject.delegate.getSessionConfig().serviceLocator
                serviceLocator.get<PaymentsProvider>()
            }
            12 -> {
                val subject = subject as CheckoutComponent2
                val serviceLocator = subject.dataSource.getSessionConfig().serviceLocator
                serviceLocator.get<AuthSession>()
            }
            13 -> {
                val subject = subject as CheckoutPageComponent
                val serviceLocator = subject.componentContext.getSessionConfig().serviceLocator
                serviceLocator.get<PaymentsProvider>()
            }
            14 -> {
                return "Failed to parse a schedule from " + this@DiagnosticMessageSupplier.subject
            }
            15 -> {
                val subject = subject as ChannelState
                // In a context sum the right-hand element wins for each key, so a Job or
                // dispatcher inside subject.context replaces SupervisorJob or Main.
                val scope = CoroutineScope(Dispatchers.Main + SupervisorJob() + subject.context)
                scope
            }
            16 -> {
                val subject = subject as CrashReport
                // Uses the file's absolute path, not the subject's string form.
                return "Unable to clear the NDK crash report file: " + subject.file.absolutePath
            }
            17 -> {
                val subject = subject as FileHolder
                // read() runs again on every invoke; no result is cached.
                val result = subject.source.read()
                result
            }
            18 -> {
                return "Creating channel with payload: " + this@DiagnosticMessageSupplier.subject
            }
            19 -> {
                val subject = subject as TitledDelegatingComponent
                val serviceLocator = subject.context.getSessionConfig().serviceLocator
                serviceLocator.get<UserSettingsLoader>()
            }
            20 -> {
                val subject = subject as ScopeState
                val channel = subject.channel
                // The log line is written before any check, so it appears even when the close is
                // then aborted.
                channel.logger.log("|- (-) Scope - id:'_root_'")
                val remaining = subject.pending
                val iterator = remaining.iterator()
                // A pending entry aborts the close by throwing before the clear, so pending,
                // closed and the "_root_" registry entry all stay as they were.
                if (iterator.hasNext()) {
                    throw CallbackErrors.fromNext(iterator)
                }

                // This point is reached only when pending is empty; the root entry is removed
                // last, after closed is set.
                remaining.clear()
                subject.closed = true
                val registry = channel.registry
                val instances = registry.owner.instanceStore.map.values
                val dropped = ArrayList<Any?>()
                for (instance in instances) {
                }
                val droppedIterator = dropped.iterator()
                if (droppedIterator.hasNext()) {
                    throw CallbackErrors.fromNext(droppedIterator)
                }
                registry.scopes.remove("_root_")
                Unit
            }
            21 -> {
                return "| >> parameters " + this@DiagnosticMessageSupplier.subject + " "
            }
            22 -> {
                val subject = subject as BitmapOverlay
                val key = subject.config.listener
                Logger.log("Target", "TargetPreviewButtonEventListener", "Target preview button was clicked")
                // The action runs synchronously, after the click has been logged.
                key.action.run()
                Unit
            }
            23 -> {
                val subject = subject as SessionStateSource
                // previous lives outside the flow, so the accumulated value survives when shareIn
                // stops and restarts the upstream.
                var previous: Any? = null
                // transformLatest cancels any block still running when a new merged value arrives;
                // shareIn keeps the upstream alive for 100 ms after the last subscriber leaves and
                // replays the latest value to new subscribers.
                MergedFlow(DerivedFlow(subject.state, 1), subject.updates, MergeStep(3, null), 1)
                    .transformLatest { value ->
                        previous = subject.update(previous, value)
                        emit(previous)
                    }
                    .shareIn(subject.scope, SharingStarted.WhileSubscribed(100), 1)
            }
            24 -> {
                val subject = subject as DiagnosticMessageSupplier
                // The nested supplier runs only for its effects; its return value is discarded.
                subject.invoke()
                Unit
            }
            25 -> {
                return "Failed to resolve deferred: " + this@DiagnosticMessageSupplier.subject
            }
            26 -> {
                val subject = subject as PendingAction
                subject.invoke()
                Unit
            }
            27 -> {
                val subject = subject as PendingAction
                subject.invoke()
                Unit
            }
            28 -> {
                val subject = subject as Named
                val name = subject.getName()
                // Locale.US makes the formatting independent of the device locale.
                return String.format(Locale.US, "No RumMonitor for the SDK instance with name %s found, returning no-op implementation.", name)
            }
            else -> {
                val subject = subject as Tracker
                // launch returns immediately, so Unit comes back without waiting for
                // TrackerLaunchStep to run.
                subject.scope.launch(block = TrackerLaunchStep(subject, null))
                Unit
            }
        }
    }
}
