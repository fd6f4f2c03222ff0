/*
 * Collects owner.userFlow into an OperationCollector wrapping delegate, suspending until
 * collection ends.
 */
package app.home.user

import collectors.OperationCollector
import graphql.core.Operation

internal suspend fun loadOperation(owner: UserSession, delegate: Operation) {
    owner.userFlow.collect(OperationCollector(delegate))
}
