package work

import concurrency.CoroutineLauncher
import concurrency.CoroutineScope
import concurrency.Dispatcher
import concurrency.Job
import trackers.TrackerSet
import workdata.CoroutineContexts
import workdata.WorkSpec
import workutil.Logger

 /**
  * Starts constraint tracking for one work spec in a new scope built from the dispatcher and a
  * fresh job. It returns that job, which is the handle to the scope the collector runs in.
  */
 val TAG: String = Logger.tagWithPrefix("WorkConstraintsTracker")

 fun trackConstraints(trackers: TrackerSet, workSpec: WorkSpec, dispatcher: Dispatcher, listener: ConstraintsListener): Job {
  val job: Job = CoroutineLauncher.newJob()

  val scope: CoroutineScope = CoroutineLauncher.newScope(CoroutineContexts.combine(dispatcher, job))

  // The null completion is not used for running: invoke builds the running instance through create
  // with a real continuation.
  val collector = WorkConstraintsCollector(trackers, workSpec, listener, null)

  CoroutineLauncher.launch(scope, null, null, collector, 3)

  return job
}
