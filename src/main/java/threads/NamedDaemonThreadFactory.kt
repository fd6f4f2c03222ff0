/*
 * Creates threads that all carry one name and the same daemon flag.
 */
package threads

import java.util.concurrent.ThreadFactory

class NamedDaemonThreadFactory(val name: String, val daemon: Boolean) : ThreadFactory {

  override fun newThread(runnable: Runnable): Thread {
    return Thread(runnable, name).apply { isDaemon = daemon }
  }
}
