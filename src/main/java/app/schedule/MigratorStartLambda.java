package app.schedule;

import Qn.F_2;
import app.support.ResultUnwrapper;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Starts the migrator's job when first collected, at most one active job at a time.
 */
public final class MigratorStartLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final /* synthetic */ Migrator this$0;

    public MigratorStartLambda(Migrator migrator, Continuation continuation2) {
        super(2, continuation2);
        this.this$0 = migrator;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        return new MigratorStartLambda(this.this$0, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        MigratorStartLambda migratorStartLambda = (MigratorStartLambda) create((FlowCollector) obj, (Continuation) obj2);
        Unit unitValue = Unit.INSTANCE;
        migratorStartLambda.invokeSuspend(unitValue);
        return unitValue;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUnwrapper.throwOnFailure(obj);
        Migrator migrator = this.this$0;
        Job job = migrator.job;
        // Launches a new job only if none exists or the previous one has finished or been
        // cancelled, so repeat collection never runs two jobs.
        if (job == null || !job.isActive()) {
            Migrator migrator2 = this.this$0;
            migrator2.job = F_2.I(migrator2.scope, null, null, new MigratorJob(migrator2, null), 3);
        }
        return Unit.INSTANCE;
    }
}
