/*
 * Holds the state of a suspended ScheduleHost.dispatch call. L$0 through L$5 and Z$0 keep a
 * ScheduleConfig, a SessionKey, an object, two Strings, a JsonValue and a boolean alive across the
 * suspension.
 */
package app.schedule;

import config.ScheduleConfig;
import com.urbanairship.json.JsonValue;
import kotlin.Result;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import session.SessionKey;

public final class HostDispatchContinuation extends ContinuationImpl {
    public ScheduleConfig L$0;
    public SessionKey L$1;
    public Object L$2;
    public String L$3;
    public String L$4;
    public JsonValue L$5;
    public boolean Z$0;
    public Object result;
    public int label;
    public final /* synthetic */ ScheduleHost this$0;

    public HostDispatchContinuation(ScheduleHost scheduleHost, ContinuationImpl continuation2) {
        super(continuation2);
        this.this$0 = scheduleHost;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flags this frame as resumed, then calls dispatch again with null arguments and itself.
        this.label |= Integer.MIN_VALUE;
        Object dispatchResult = ScheduleHost.dispatch(this.this$0, null, null, null, null, this);
        // Only a finished result is wrapped in a kotlin.Result. COROUTINE_SUSPENDED is returned
        // bare so that the caller can tell the two apart.
        if (dispatchResult == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return dispatchResult;
        }
        return new Result(dispatchResult);
    }
}
