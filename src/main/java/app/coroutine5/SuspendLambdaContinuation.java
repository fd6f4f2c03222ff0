/*
 * Continuation for a suspended member search. Each resume stores the incoming result and sets the
 * sign bit of state, leaving its lower bits intact. It then calls searchMembers again with null
 * arguments and itself, so the call continues from the saved state.
 */
package app.coroutine5;

import app.members.MemberSearchRepository;

import app.coroutines.Continuation2;

public final class SuspendLambdaContinuation extends Continuation2 {
    public MemberSearchRepository memberSearch;
    public String query;
    public Object result;
    public int state;
    public final MemberSearchRepository repository;

    public SuspendLambdaContinuation(MemberSearchRepository memberSearchRepository, Continuation2 continuation2) {
        super(continuation2);
        this.repository = memberSearchRepository;
    }

    @Override // coroutines.Continuation2
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.repository.searchMembers(null, null, this);
    }
}
