/*
 * Acts as a function object that builds a fresh single-thread executor on each invocation.
 */
package app.cache2

import java.util.concurrent.Executor
import java.util.concurrent.Executors

object SingleThreadExecutorFactory : () -> Executor {

  override fun invoke() = Executors.newSingleThreadExecutor()
}
