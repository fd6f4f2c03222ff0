/*
 * A single-method step taking a request, a chain and a continuation, which may throw Q4.a_2.
 */
package net.rentarex;

import Ji.F_2;

import bj.q_2;

public interface Step {
   Object run(q_2 request, F_2 chain, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) throws Q4.a_2;
}
