/*
 * Serves as one zero-argument function object that bundles many small callbacks: the constructor
 * stores a receiver and a case index, and each invoke casts the receiver to the type that case
 * expects and runs that case's body. Most cases fetch a dependency from the root of a component
 * container's service locator. Others clear a listener and return Unit, build a log message,
 * compute a start timestamp or cancel running jobs. Every cast is unchecked, so a receiver that
 * does not match its case index throws ClassCastException only when invoked.
 */
package telemetry

import android.os.Process
import android.os.SystemClock
import android.view.View
import app.auth.DataBridge
import app.component2.ComponentContext
import app.config2.AppConfigRepository
import app.constructor.ConstructorTracker
import app.constructor.PerimeterXManager
import app.async.ProductSearchClient
import app.demo.DelegatingComponent
import app.demo.PrivacyLegalComponent
import app.demo.ProvidingComponentContext
import app.demo.SwitchingComponentContext
import app.device3.ProcessInfo
import app.guesthome.DelegatingRootComponent
import app.guesthome.LoyaltyOverlayComponent
import app.media2.ChannelState
import app.modal.GiftCardModalComponent
import app.pelrinix.ImageLoader
import app.navigation.ComponentDelegate
import app.network.RewardsRepository
import app.store2.MemberLoyaltyStore
import app.checkout2.CheckoutComponent2
import app.checkout2.ScreenComponentDelegate
import timing.TimeConstants
import profile.ProfileService
import locator.ServiceLocator
import platform.ClockInfo
import kotlinx.coroutines.flow.FlowCollector
import rating.ScoreView
import widget.CheckableView
import queues.BlockingQueueHolder
import device.DeviceProperty
import work.ResultHolder
import analytics.AnalyticsService
import db.LocalStore
import kotlin.jvm.internal.Lambda
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Zero-argument function whose result is selected by [caseIndex].
 */
class ResolvingLambda : Lambda<Any?>, () -> Any? {
    /**
     * Object the chosen case works on; its required type depends entirely on caseIndex.
     */
    val receiver: Any?
    val caseIndex: Int

    /**
     * Passes arity 0 to Lambda, matching the argument-free invoke; both fields are fixed, so an
     * instance always runs the same case.
     */
    constructor(receiver: Any?, caseIndex: Int) : super(0) {
        this.receiver = receiver
        this.caseIndex = caseIndex
    }

    override fun invoke(): Any? {
        // Any index not listed, including negatives and values above 22, falls to the else branch
        // and must have a DataBridge receiver.
        return when (caseIndex) {
            0 -> {
                val event = receiver as ForegroundImageAdapter;
                // Locale.US keeps the message independent of the device locale; the receiver's
                // string form fills the single %s slot.
                String.format(
                    Locale.US,
                    "Already seen telemetry event with identity=%s, rejecting.",
                    *arrayOf(
                        event
                    )
                )
            }
            1 -> {
                val component = receiver as ComponentDelegate
                // The lookup goes to the root scope; if the container's registry is not a
                // ServiceLocator, the cast throws before any lookup happens.
                val locator = component.delegate.getContainer().registry as ServiceLocator
                locator.root.get(ProfileService::class, null, null)
            }
            2 -> {
                val component = receiver as SwitchingComponentContext
                val locator = component.componentContext.getContainer().registry as ServiceLocator
                locator.root.get(AnalyticsService::class, null, null)
            }
            3 -> {
                val component = receiver as ProvidingComponentContext
                val locator = component.componentContext.getContainer().registry as ServiceLocator
                locator.root.get(ConstructorTracker::class, null, null)
            }
            4 -> {
                val component = receiver as PrivacyLegalComponent
                val locator = component.componentContext.getContainer().registry as ServiceLocator
                locator.root.get(AppConfigRepository::class, null, null)
            }
            5 -> {
                val component = receiver as DelegatingComponent
                val locator = component.delegate.getContainer().registry as ServiceLocator
                locator.root.get(ImageLoader::class, null, null)
            }
            6 -> {
                val component = receiver as DelegatingComponent
                val locator = component.delegate.getContainer().registry as ServiceLocator
                locator.root.get(PerimeterXManager::class, null, null)
            }
            7 -> {
                // Cases 7 to 9 detach a listener by setting it to null and return Unit, so their
                // result carries no value.
                val checkable = receiver as CheckableView
                checkable.setCheckedChangeListener(null)
                Unit
            }
            8 -> {
                val view = receiver as View
                view.setOnClickListener(null)
                Unit
            }
            9 -> {
                (receiver as ScoreView).setScoreSelectedListener(null)
                Unit
            }
            10 -> {
                val component = receiver as LoyaltyOverlayComponent
                val locator = component.componentContext.getContainer().registry as ServiceLocator
                locator.root.get(AppConfigRepository::class, null, null)
            }
            11 -> {
                val component = receiver as DelegatingRootComponent
                val locator = component.delegate.getContainer().registry as ServiceLocator
                locator.root.get(AppConfigRepository::class, null, null)
            }
            12 -> {
                val holder = receiver as BlockingQueueHolder
                // only dereferenced, so a missing queue fails here
                holder.queue.javaClass
                "BackPressuredBlockingQueue reached capacity:1024"
            }
            13 -> {
                // The task's toString output is embedded in the returned message.
                val task = receiver as Runnable;
                "Dropped scheduled item in LoggingScheduledThreadPoolExecutor queue: $task"
            }
            // Allocates one null ResultHolder slot per collector, so three collectors give an
            // array of three nulls; nothing is filled in here.
            14 -> arrayOfNulls<ResultHolder>((receiver as Array<FlowCollector<*>>).size)
            15 -> {
                val info = receiver as ProcessInfo
                // On API 24 and up, the process start is placed on the nanoTime clock. If
                // elapsedRealtime is 10,000 ms and the process started at 8,000 ms, then 2,000 ms
                // in nanoseconds is subtracted from the current nanoTime. Older versions return
                // the stored TimeConstants.startTimeNanos instead.
                if ((info as ClockInfo).sdkInt >= 24) {
                    var sinceBoot = SystemClock.elapsedRealtime() - Process.getStartElapsedRealtime();
                    System.nanoTime() - TimeUnit.MILLISECONDS.toNanos(sinceBoot)
                } else TimeConstants.startTimeNanos
            }
            16 -> {
                // The message names the definition of the property that could not be found.
                val property = receiver as DeviceProperty
                "can't find device property ${property.definition.name}"
            }
            17 -> {
                val jobs = (receiver as ChannelState).jobs
                // Clears the set without locking: each pass cancels every job in the snapshot it
                // read, then swaps in an empty set only if no other thread changed the set
                // meanwhile. Otherwise it re-reads and cancels the newer set.
                while (true) {
                    val prevValue = jobs.value
                    for (job in prevValue) {
                        job.cancel(null)
                    }

                    if (jobs.compareAndSet(prevValue, emptySet()))
                        break
                }

                Unit
            }
            18 -> {
                val component = receiver as ScreenComponentDelegate
                val locator = component.delegate.getContainer().registry as ServiceLocator
                locator.root.get(ProductSearchClient::class, null, null)
            }
            19 -> {
                // Uses the shop package's DelegatingComponent, not the app.demo one imported
                // above, and reaches the container through its component field.
                val component = receiver as shop.DelegatingComponent
                val locator = component.component.getContainer().registry as ServiceLocator
                locator.root.get(LocalStore::class, null, null)
            }
            20 -> {
                val component = receiver as CheckoutComponent2
                val locator = component.delegate.getContainer().registry as ServiceLocator
                locator.root.get(AppConfigRepository::class, null, null)
            }
            21 -> {
                val component = receiver as SwitchingComponentContext
                val locator = component.componentContext.getContainer().registry as ServiceLocator
                locator.root.get(LocalStore::class, null, null)
            }
            22 -> {
                val component = receiver as GiftCardModalComponent
                val locator = component.componentContext.getContainer().registry as ServiceLocator
                locator.root.get(RewardsRepository::class, null, null)
            }
            else -> {
                // The bridge's component must itself be a ComponentContext, and its container is
                // used directly without a delegate.
                val context = (receiver as DataBridge).component as ComponentContext
                val locator = context.getContainer().registry as ServiceLocator
                locator.root.get(MemberLoyaltyStore::class, null, null)
            }
        }
    }
}
