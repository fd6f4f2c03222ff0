/*
 * Runnable that works through a processor's queue while the processor's state is 2 and the thread
 * isn't interrupted. Each head item is tested by the handler and removed only once the handler
 * returns true. When the loop ends, it clears the processor's worker under the shared lock and
 * restarts the processor if items remain and no handler failure stopped it.
 */
package app.queue;

import app.util.MobileLog;

public final class QueueWorker implements Runnable {
    public final VideoItem processor;

    public QueueWorker(VideoItem processor) {
        this.processor = processor;
    }

    @Override
    public final void run() {
        boolean stateWasStarted = true;
        while (true) {
            if (!Thread.interrupted() && processor.state == 2) {
                processor.getClass();
                // The item is only peeked here and polled after the handler accepts it, so an item
                // the handler rejects stays at the head for a later run.
                if (processor.queue.peek() != null) {
                    try {
                        Object item = processor.queue.peek();
                        if (item == null) {
                            return;
                        }
                        if (!processor.handler.test(item)) {
                            // A false from the handler stops the loop and also blocks the
                            // auto-resume below.
                            stateWasStarted = false;
                            break;
                        }
                        processor.queue.poll();
                        continue;
                    } catch (Exception e) {
                        stateWasStarted = false;
                        // Setting the interrupt flag makes the next Thread.interrupted() check end
                        // the loop and clear the flag again.
                        Thread.currentThread().interrupt();
                        MobileLog.warning("MobileCore", processor.getLogTag(), "Exception encountered while processing item. " + e);
                        continue;
                    }
                }
            }
            break;
        }
        final VideoItem processor = this.processor;
        // The worker is cleared under the lock, and state and queue are checked again there, so
        // items added after the loop ended still restart the processor.
        synchronized (processor.lock) {
            processor.worker = null;
            if (stateWasStarted && processor.state == 2 && processor.queue.peek() != null) {
                MobileLog.debug("MobileCore", processor.getLogTag(), "Auto resuming work processor.");
                processor.resume();
            }
        }
    }
}
