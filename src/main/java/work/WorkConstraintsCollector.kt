/*
 * Coroutine body for a single work spec. It keeps only the controllers whose hasConstraint is
 * true, turns each one into a callback flow, combines the flows, suppresses repeated values and
 * collects the result into a ConsentCollector holding the listener. It is a hand-written state
 * machine: invoke creates a fresh instance and runs it from label 0. The label field then decides
 * whether a resumption starts the work or only checks the result.
 */
package work

import app.schedule.SuspendAdapter
import basics.UnitValue
import collectionutil.CollectionExtensions
import collectionutil.CollectionsKtSize
import app.checkout2.ConsentCollector
import concurrency.CoroutineScope
import constraints.ConstraintController
import constraints.ConstraintFlowBlock
import kotlin.coroutines.Continuation
import coroutinestate.CoroutineSingletons
import coroutinesupport.SuspendLambda
import flows.Flow
import flows.StateFlows
import app.support.ResultUnwrapper
import trackers.TrackerSet
import workdata.WorkSpec
import java.util.ArrayList

  class WorkConstraintsCollector(
    @Suppress("MemberVisibilityCanBePrivate") public val trackers: TrackerSet,
    public val workSpec: WorkSpec,
    @Suppress("MemberVisibilityCanBePrivate") public val listener: ConstraintsListener,
    completion: Continuation?
  ) : SuspendLambda(2, completion),
    Function2 {

    // Resume point: 0 before collecting, 1 after the collection suspended
    var label = 0

    /**
     * The value argument is ignored; the new instance copies the three tracked values and binds to
     * completion.
     */
    override fun create(value: Any?, completion: Continuation): Continuation {
      val workSpec = this.workSpec
      val listener = this.listener

      return WorkConstraintsCollector(this.trackers, workSpec, listener, completion)
    }

    override fun invoke(scope: Any?, completion: Any?): Any? {
      return (create(scope as CoroutineScope, completion as Continuation) as WorkConstraintsCollector).invokeSuspend(UnitValue.INSTANCE)
    }


    override fun invokeSuspend(o: Any?): Any? {
      val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
      when (label) {
        0 -> {
          // A failed resume result is rethrown here before any work starts.
          ResultUnwrapper.throwOnFailure(o)
          val trackerSet = trackers
          val workSpec = this.workSpec

          val controllers = trackerSet.controllers as Iterable<*>

          val list = ArrayList<Any?>()

          for (item in controllers) {
            if ((item as ConstraintController).hasConstraint(workSpec)) {
              list.add(item)
            }
          }

          // Pre-sized from the filtered list, with one flow per matching controller.
          val flowList = ArrayList<Any?>(CollectionsKtSize.sizeOrDefault(list, 10))
          for (item in list) {
            val controller = item as ConstraintController
            val block = ConstraintFlowBlock(controller, null)

            val flow = StateFlows.callbackFlow(block)

            flowList.add(flow)
          }

          val flowCollection = CollectionExtensions.toList(flowList) as Collection<Flow>

          val flowArray = flowCollection.toTypedArray()

          // distinctUntilChanged forwards a combined value only when it differs from the previous
          // one, so the listener is not told the same state twice.
          val combined = StateFlows.distinctUntilChanged(SuspendAdapter(
            flowArray,
            11
          ))

          val collector = ConsentCollector(
            26,
            listener,
            workSpec,
          )

          // Set before collecting, so a resumption after suspension enters branch 1, which only
          // rethrows a failure and then returns Unit.
          label = 1
          if (combined.collect(collector, this) == suspended) {
            return suspended
          }
        }
        1 -> ResultUnwrapper.throwOnFailure(o)
        else -> throw java.lang.IllegalStateException("call to 'resume' before 'invoke' with coroutine")
      }

      return UnitValue.INSTANCE
    }
  }
