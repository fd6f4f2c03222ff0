/*
 * Adds a page view context and a product thumbnail context to the tracker's client, then runs two
 * actions in one execute call and returns whatever that call yields. An exception from execute is
 * printed and logged, and the result becomes null, so callers must handle a null return.
 */
package app.constructor;

import app.logging.LogConfig;

import app.logging.LogLevel;

import app.logging.LogSystem;

import app.logging.LogTags;

import app.support.ResultUnwrapper;

import app.ui.attrs.Headers2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import personalization.context.PageViewContext;

import personalization.context.ProductThumbnailContext;

public final class SocialProofLoader extends SuspendLambda implements Function2<Object, Object, Object> {

    public final RendavoEventTracker provider;
    public final String pageUrl;
    public final String pageTitle;
    public final String[] productIds;

    public SocialProofLoader(
            RendavoEventTracker provider,
            String pageUrl,
            String pageTitle,
            String[] bundledProductIds,
            Continuation continuation
    ) {
        super(2, continuation);

        this.provider = provider;
        this.pageUrl = pageUrl;
        this.pageTitle = pageTitle;
        // Stored by reference; create passes the same array on to each copy.
        this.productIds = bundledProductIds;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SocialProofLoader(provider, pageUrl, pageTitle, productIds, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUnwrapper.throwOnFailure(obj);

        PageViewContext ctx = new PageViewContext();
        // Both contexts are added before execute is called, page view first and then thumbnail.
        ctx.url = pageUrl;
        ctx.setTitle(pageTitle);

        ProductThumbnailContext prodCtx = new ProductThumbnailContext();

        prodCtx.setProductIds(productIds);

        provider.getClient().addContext(ctx,"rendavo:context:PageView");
        provider.getClient().addContext(prodCtx,"rendavo:context:ProductThumbnailView");

        try {
           // Both action keys go in a single array, so they run in one execute call rather than
           // two.
           return provider.getClient().execute(new String[]{
                    "rendavo:action:SocialProofDataV2",
                     "rendavo:action:OmnichannelRecommendation"
            });
        } catch (Exception e) {
            Headers2 instance = LogSystem.logger;
            e.printStackTrace();
            instance.getClass();
            // Logs only when the configured level compares at or below Error; otherwise the
            // failure appears only in the printed stack trace.
            if (((LogConfig) instance.config).level.compareTo(LogLevel.Error) <= 0) {
                instance.log(LogLevel.Error, LogTags.tag, "kotlin.Unit", null);
            }
            return null;
        }
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Casts to a scope and a continuation, builds a fresh copy through create, and runs its
        // body at once.
        return ((SocialProofLoader) create(
                (CoroutineScope) p1,
                (Continuation) p2)).invokeSuspend(Unit.INSTANCE
        );
    }}
