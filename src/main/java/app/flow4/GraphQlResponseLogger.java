/*
 * Logs a GraphQL response at Debug level as three separate messages for its data, its errors and
 * its exception, each labelled with the name of the operation's type. This class is a two-argument
 * suspend lambda. invoke builds a fresh instance through create, which binds the response
 * argument, and then runs invokeSuspend on that instance. invokeSuspend does all of the logging
 * straight through and never suspends.
 */
package app.flow4;

import app.logging.LogGlobals;
import app.logging.LogLevel;
import app.logging.LogSystem;
import app.logging.LoggerConfig;

import app.support.ResultUnwrapper;

import graphql.core.GraphQlQuery;
import graphql.core.GraphQlResponse;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import logger.Logger;

public final class GraphQlResponseLogger extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object response;
    public final GraphQlQuery operation;

    public GraphQlResponseLogger(GraphQlQuery query, Continuation continuation2) {
        super(2, continuation2);
        this.operation = query;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        GraphQlResponseLogger graphQlResponseLogger = new GraphQlResponseLogger(this.operation, continuation2);
        graphQlResponseLogger.response = obj;
        return graphQlResponseLogger;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument is cast to GraphQlResponse here, so an argument of any other type
        // throws ClassCastException before anything is logged.
        GraphQlResponseLogger graphQlResponseLogger = (GraphQlResponseLogger) create((GraphQlResponse) obj, (Continuation) obj2);
        kotlin.Unit unitValue = Unit.INSTANCE;
        // The result of invokeSuspend is discarded, and invoke returns Unit.
        graphQlResponseLogger.invokeSuspend(unitValue);
        return unitValue;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;

        ResultUnwrapper.throwFailure(obj);
        GraphQlResponse graphQlResponse = (GraphQlResponse) this.response;
        Logger logger = LogSystem.DEFAULT;
        String dataMessage = "GraphQL Response Data for " + this.operation.type.name() + ": " + graphQlResponse.data;
        String dataTag = LogGlobals.tag;
        LogLevel level = LogLevel.Debug;
        // The test passes when minLevel does not rank above Debug. The same test guards all three
        // messages, so with an unchanged config they are either all logged or all skipped.
        if (((LoggerConfig) logger.config).minLevel.compareTo(level) <= 0) {
            logger.log(level, dataTag, dataMessage, null);
        }
        // errors and exception are logged even when they are null, because Java string
        // concatenation writes a null as the text null.
        String errorMessage = "GraphQL Response Error for " + this.operation.type.name() + ": " + graphQlResponse.errors;
        String errorTag = LogGlobals.tag;
        if (((LoggerConfig) logger.config).minLevel.compareTo(level) <= 0) {
            logger.log(level, errorTag, errorMessage, null);
        }
        String exceptionMessage = "GraphQL Response Exception for " + this.operation.type.name() + ": " + graphQlResponse.exception;
        String exceptionTag = LogGlobals.tag;
        if (((LoggerConfig) logger.config).minLevel.compareTo(level) <= 0) {
            logger.log(level, exceptionTag, exceptionMessage, null);
        }
        return Unit.INSTANCE;
    }
}
