package com.lanvotro.instrument.internal;

final class ListenerCallback
    implements AsyncResult.Listener<Object>
{

    /**
     * Both a result and completion post the same task to the main thread; the result value itself
     * is not used.
     */
    @Override
    public final void onResult(Object obj)
    {
        ThreadPools.postToMain(new ListenerCallbackTask(this));
    }

    @Override
    public final void onComplete()
    {
        ThreadPools.postToMain(new ListenerCallbackTask(this));
    }

    final PageTracker outer;

    public ListenerCallback(PageTracker pageTracker)
    {
        outer = pageTracker;
    }
}
