/*
 * Copies the signed-in member's rewards count into the account screen's menu state when run. It
 * reads the current member from the lazily created loyalty store. If a member exists, it wraps the
 * count in a PointsNavigation and updates menuState. If there is no member, the state is left
 * unchanged. The result is always Unit.
 */
package app.account2;

import app.account3.LoyaltyMember;
import app.navigation2.PointsNavigation;
import app.store2.MemberLoyaltyStore;

import app.support.ResultUnwrapper;
import app.support.TextLayoutUtils;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class PointsCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AccountLandingComponent screen;

    public PointsCollector(AccountLandingComponent accountLandingComponent, Continuation continuation) {
        super(2, continuation);
        this.screen = accountLandingComponent;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new PointsCollector(this.screen, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call builds a new collector for the same screen; the result of invokeSuspend is
        // ignored.
        PointsCollector collector = (PointsCollector) create(obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        collector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Number rewardsCount;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUnwrapper.throwOnFailure(obj);
        // The Lazy creates the store on first access; getCurrentMember may return null when no
        // member is loaded.
        LoyaltyMember currentMember = ((MemberLoyaltyStore) ((Lazy) this.screen.profileLazy).getValue()).getCurrentMember();
        if (currentMember == null) {
            rewardsCount = null;
        } else {
            // The count is boxed so that null can stand for "no member", which the next check uses
            // to skip the update.
            rewardsCount = new Integer(currentMember.rewardsCount);
        }
        if (rewardsCount != null) {
            // Example: a member with rewardsCount 12 updates menuState with PointsNavigation(12,
            // 1).
            TextLayoutUtils.updateState(this.screen.menuState, new PointsNavigation(rewardsCount.intValue(), 1));
        }
        return Unit.INSTANCE;
    }
}
