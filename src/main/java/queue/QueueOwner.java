package queue;

/**
 * The waiting room's owner, as its request config and redirect read it: the queue engine that runs it.
 */
public final class QueueOwner {
    public Object engine;
}
