/*
 * Keeps a UriLoader, a UriSource and a Uri in L$0 to L$2 while ScheduleHost.load is suspended. On
 * resume, it calls load again with this frame and returns load's result without wrapping it.
 */
package app.schedule;

import android.net.Uri;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import loader.UriLoader;
import source.UriSource;

public final class HostLoadContinuation extends ContinuationImpl {
    public UriLoader L$0;
    public UriSource L$1;
    public Uri L$2;
    public Object result;
    public int label;
    public final /* synthetic */ ScheduleHost this$0;

    public HostLoadContinuation(ScheduleHost scheduleHost, ContinuationImpl continuation2) {
        super(continuation2);
        this.this$0 = scheduleHost;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit of label marks this call as a resume of the saved frame.
        this.label |= Integer.MIN_VALUE;
        return ScheduleHost.load(this.this$0, null, null, null, this);
    }
}
