package app.util

import actions.ActionLambdas
import android.content.Context
import android.content.res.AssetFileDescriptor
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.ParcelFileDescriptor
import androidx.compose.foundation.layout.ColumnMeasurePolicy
import androidx.compose.runtime.ComposerImpl
import app.analytics4.BufferFrameInitializer
import app.bridge.MediaMetadata
import app.compat.StubPlatformAdapter
import kotlin.jvm.functions.Function0
import app.functions.ComposeNodeKeys
import app.compose4.ComposeSetter
import app.core.ContentLoaderFactory
import app.core.ContextLoaderFactory
import app.core.WrappedAdapter
import app.functions.ComposeHelpers
import androidx.compose.runtime.Composer
import androidx.compose.ui.materialize
import app.functions.ComposerConstants
import app.functions.CompositionLocals
import app.functions.NumberFormatter
import app.functions.RecomposeScope
import app.shop.ui.DefaultRendererFactory
import app.text2.DispatchHolder
import app.wrapper.MultiAdapter
import arrays.ByteArrayPool
import assets.AssetLoaderFactory
import bitmaps.BitmapPool
import com.bumptech.glide.load.model.GlideUrl
import consent.helper.WebviewConsentHelper
import conversions.GifBytesTranscoder
import conversions.ResourceFactory
import decoders.BitmapDecoders
import decoders.BitmapFileEncoder
import decoders.BitmapSampler
import decoders.DefaultHeaderParser
import decoders.ExifHeaderParser
import decoders.FrameBitmapDecoder
import decoders.PassThroughDecoder
import decoders.PlatformBitmapDecoder
import decoders.SampledBitmapDecoder
import decoders.VideoFrameDecoder
import drawables.AnimatedDrawableDecoder
import drawables.UriDrawableDecoder
import encoders.GifResourceEncoder
import frames.FrameSource
import gif.AnimatedImage
import gif.GifBufferDecoder
import gif.GifStreamDecoder
import helpers.FrameInitializer
import loaders.LoaderFactories
import loaders.MediaStoreLoaderFactory
import loaders.WrappedLoaderFactory
import loading.ResourceDecoder
import options.Experiments
import outline.ComposeOutlines
import parsers.HeaderParserList
import resourceloaders.ResourceLoaderFactory
import rewind.RewinderFactory
import screen.ScreenComposables
import screen.ScreenRestarter
import transcoders.BitmapBytesTranscoder
import java.io.File
import java.io.InputStream
import java.net.URL
import java.nio.ByteBuffer
import app.functions.*

/**
 * Centered column holding a single button, written against the composer directly.
 */
fun SetColumnContent(composer: Composer, changed: Int) {
    // Any Composer that is not a ComposerImpl fails this cast with ClassCastException.
    val impl = composer as ComposerImpl
    impl.g0(929622434)
    // When changed is 0 and impl.H() holds, the whole body is skipped and only impl.Y() runs.
    // The recompose scope below is still updated on both paths.
    if (changed == 0 && impl.H()) {
        impl.Y()
    } else {
        val horizontalAlignment: androidx.compose.ui.j_2 = androidx.compose.ui.Alignment.CenterHorizontally
        val verticalArrangement: androidx.compose.foundation.layout.m_2 = androidx.compose.foundation.layout.Arrangement.Center
        val modifier: androidx.compose.ui.Modifier =
            androidx.compose.ui.Modifier.P0_3.then(androidx.compose.foundation.layout.J0_2.c)
        val policy: ColumnMeasurePolicy =
            androidx.compose.foundation.layout.A_2.a(verticalArrangement, horizontalAlignment, impl, 54)
        // The hash is taken before the node is built or reused, so the comparison further down
        // sees the value from before this pass.
        val hashCode = impl.R.hashCode()
        val locals: CompositionLocals = impl.n()
        val materialized: androidx.compose.ui.Modifier = impl.materialize(modifier)
        val constructor: Function0 = ComposeNodeKeys.Constructor
        // impl.B() must be non-null before any node work. Otherwise
        // ComposeHelpers.invalidApplier() is called first.
        if (impl.B() == null) {
            ComposeHelpers.invalidApplier()
        }
        impl.i0()
        // When impl.Q is set, the node is built from ComposeNodeKeys.Constructor. Otherwise
        // impl.s0() runs instead, and the setters below apply to that node.
        if (impl.Q) {
            impl.m(constructor)
        } else {
            impl.s0()
        }
        ComposeHelpers.set(impl, policy, ComposeNodeKeys.SetMeasurePolicy)
        ComposeHelpers.set(impl, locals, ComposeNodeKeys.SetCompositionLocalMap)
        val setCompositeKeyHash: ComposeSetter = ComposeNodeKeys.SetCompositeKeyHash
        // The key hash setter runs only when impl.Q is set or the stored value differs from
        // hashCode. An unchanged hash skips the write.
        if (impl.Q || impl.S() != hashCode) {
            ComposeOutlines.updateCompositeKeyHash(hashCode, impl, hashCode, setCompositeKeyHash)
        }
        ComposeHelpers.set(impl, materialized, ComposeNodeKeys.SetModifier)
        impl.e0(-1201030792)
        // Remembered click handler, created once per composition
        var onClick = impl.S()
        // ActionLambdas(11) is created only while the slot still holds
        // ComposerConstants.Empty. Later passes reuse the stored instance, so the button gets
        // the same handler object each time.
        if (onClick === ComposerConstants.Empty) {
            onClick = ActionLambdas(11)
            impl.p0(onClick)
        }
        impl.s(false)
        androidx.compose.material3.V1_2.a(
            onClick as Function0, null, false, null, null, null, null, null, null,
            ScreenComposables.ButtonContent, impl, 805306374, 510
        )
        impl.s(true)
    }
    val scope: RecomposeScope? = impl.w()
    // The restarter gets the same changed value this call received. A null scope leaves
    // nothing to update.
    if (scope != null) {
        scope.updateBlock = ScreenRestarter(changed, 1)
    }
}


/**
 * Builds the image loading registry with its header parsers, decoders, encoders,
 * model loaders and transcoders.
 */
fun createGlideRegistry(component: com.bumptech.glide.b_2, arrayList: ArrayList<*>): com.bumptech.glide.j_2 {
    val bitmapPool: BitmapPool = component.b
    val glideContext: com.bumptech.glide.g_2 = component.d
    val context: Context = glideContext.applicationContext
    val experiments: Experiments = glideContext.h
    val registry = com.bumptech.glide.j_2()
    val defaultParser = DefaultHeaderParser()
    val parserList: HeaderParserList = registry.g
    // Access to the parser list is synchronized on the list itself. The default parser is
    // always added before the EXIF parser, so the list holds them in that order.
    synchronized(parserList) {
        parserList.parsers.add(defaultParser)
    }
    val exifParser = ExifHeaderParser()
    synchronized(parserList) {
        parserList.parsers.add(exifParser)
    }
    val resources = context.resources
    // This is read after both parser additions. The GIF decoder, the animated decoders and the
    // GIF stream decoder all share this one value.
    val imageHeaderParsers = registry.e()
    val arrayPool: ByteArrayPool = component.e
    val gifBufferDecoder = GifBufferDecoder(context, imageHeaderParsers, bitmapPool, arrayPool)
    // This decoder instance is reused for the ParcelFileDescriptor Bitmap entry and for the
    // BitmapDrawable wrapper, so both paths go through the same FrameInitializer(2).
    val parcelVideoDecoder = VideoFrameDecoder(bitmapPool, FrameInitializer(2))
    val sampler = BitmapSampler(registry.e(), resources.displayMetrics, bitmapPool, arrayPool)
    val bufferDecoder: ResourceDecoder<ByteBuffer, Bitmap>
    val streamDecoder: ResourceDecoder<InputStream, Bitmap>
    // The experiments map is keyed by class. The presence of c_2 picks PlatformBitmapDecoder
    // for both streams and buffers; its absence picks the sampler-based pair. Each chosen
    // decoder is also reused by the BitmapDrawable entries below, so a single switch covers
    // both target types.
    if ((experiments.map as Map<*, *>).containsKey(com.bumptech.glide.c_2::class.java)) {
        streamDecoder = PlatformBitmapDecoder(1)
        bufferDecoder = PlatformBitmapDecoder(0)
    } else {
        bufferDecoder = SampledBitmapDecoder(sampler, 0)
        streamDecoder = BitmapDecoders(2, sampler, arrayPool)
    }
    // The Animation/Drawable decoders are registered before any Bitmap decoder. They differ
    // only in the source type and the trailing 1 or 0.
    registry.d(
        "Animation", InputStream::class.java, Drawable::class.java,
        AnimatedDrawableDecoder(androidx.compose.foundation.text.input.internal.v_2(5, imageHeaderParsers, arrayPool), 1)
    )
    registry.d(
        "Animation", ByteBuffer::class.java, Drawable::class.java,
        AnimatedDrawableDecoder(androidx.compose.foundation.text.input.internal.v_2(5, imageHeaderParsers, arrayPool), 0)
    )
    val uriDrawableDecoder = UriDrawableDecoder(context)
    val bitmapEncoder = BitmapFileEncoder(arrayPool)
    val bitmapBytesTranscoder = BitmapBytesTranscoder(4)
    val gifBytesTranscoder = GifBytesTranscoder(1)
    val contentResolver = context.contentResolver
    registry.b(ByteBuffer::class.java, LoaderFactories(5))
    registry.b(InputStream::class.java, MultiAdapter(arrayPool, 26))
    registry.d("Bitmap", ByteBuffer::class.java, Bitmap::class.java, bufferDecoder)
    registry.d("Bitmap", InputStream::class.java, Bitmap::class.java, streamDecoder)
    // This entry is skipped when Build.FINGERPRINT equals "robolectric", as under Robolectric
    // tests. The video-frame decoder for the same source type is still registered.
    if (("robolectric".equals(Build.FINGERPRINT)) == false) registry.d("Bitmap", ParcelFileDescriptor::class.java, Bitmap::class.java, SampledBitmapDecoder(sampler, 1))
    registry.d("Bitmap", AssetFileDescriptor::class.java, Bitmap::class.java, VideoFrameDecoder(bitmapPool, StubPlatformAdapter()))
    // The second decoder for ParcelFileDescriptor to Bitmap is registered after the sampled
    // one. Calls that register the same type pair keep the order written here.
    registry.d("Bitmap", ParcelFileDescriptor::class.java, Bitmap::class.java, parcelVideoDecoder)
    val unitFactory = LoaderFactories.unit
    registry.a(Bitmap::class.java, Bitmap::class.java, unitFactory)
    registry.d("Bitmap", Bitmap::class.java, Bitmap::class.java, PassThroughDecoder(0))
    registry.c(Bitmap::class.java, bitmapEncoder)
    registry.d("BitmapDrawable", ByteBuffer::class.java, BitmapDrawable::class.java, BitmapDecoders(resources, bufferDecoder))
    registry.d("BitmapDrawable", InputStream::class.java, BitmapDrawable::class.java, BitmapDecoders(resources, streamDecoder))
    registry.d("BitmapDrawable", ParcelFileDescriptor::class.java, BitmapDrawable::class.java, BitmapDecoders(resources, parcelVideoDecoder))
    registry.c(BitmapDrawable::class.java, androidx.compose.foundation.text.input.internal.v_2(3, bitmapPool, bitmapEncoder))
    registry.d("Animation", InputStream::class.java, AnimatedImage::class.java, GifStreamDecoder(imageHeaderParsers, gifBufferDecoder, arrayPool))
    registry.d("Animation", ByteBuffer::class.java, AnimatedImage::class.java, gifBufferDecoder)
    registry.c(AnimatedImage::class.java, GifResourceEncoder())
    registry.a(FrameSource::class.java, FrameSource::class.java, unitFactory)
    registry.d("Bitmap", FrameSource::class.java, Bitmap::class.java, FrameBitmapDecoder(bitmapPool))
    registry.d("legacy_append", Uri::class.java, Drawable::class.java, uriDrawableDecoder)
    registry.d("legacy_append", Uri::class.java, Bitmap::class.java, BitmapDecoders(1, uriDrawableDecoder, bitmapPool))
    registry.h(RewinderFactory(0))
    registry.a(File::class.java, ByteBuffer::class.java, LoaderFactories(6))
    registry.a(File::class.java, InputStream::class.java, WrappedLoaderFactory(LoaderFactories(9), 17))
    registry.d("legacy_append", File::class.java, File::class.java, PassThroughDecoder(2))
    registry.a(File::class.java, ParcelFileDescriptor::class.java, WrappedLoaderFactory(LoaderFactories(8), 17))
    registry.a(File::class.java, File::class.java, unitFactory)
    registry.h(com.bumptech.glide.load.data.k(arrayPool))
    // Like the ParcelFileDescriptor decoder above, this factory is left out under Robolectric.
    if (("robolectric".equals(Build.FINGERPRINT)) == false) registry.h(RewinderFactory(2))
    val resourceStreamFactory = ContextLoaderFactory(context, 7)
    val resourceDescriptorFactory =
        com.lansano.otpublishers.headless.Internal.authenticatedconsent.a_2(context, 9, false)
    val resourceDrawableFactory = WebviewConsentHelper(context, 13, false)
    // Int::class.java is the primitive int class and Int::class.javaObjectType is Integer.
    // Each resource factory is registered for both, so boxed and unboxed ids both match.
    val clsPrim = Int::class.java
    registry.a(clsPrim, InputStream::class.java, resourceStreamFactory)
    registry.a(Int::class.javaObjectType, InputStream::class.java, resourceStreamFactory)
    registry.a(clsPrim, AssetFileDescriptor::class.java, resourceDescriptorFactory)
    registry.a(Int::class.javaObjectType, AssetFileDescriptor::class.java, resourceDescriptorFactory)
    registry.a(clsPrim, Drawable::class.java, resourceDrawableFactory)
    registry.a(Int::class.javaObjectType, Drawable::class.java, resourceDrawableFactory)
    registry.a(Uri::class.java, InputStream::class.java, WebviewConsentHelper(context, 14, false))
    registry.a(
        Uri::class.java, AssetFileDescriptor::class.java,
        com.lansano.otpublishers.headless.Internal.authenticatedconsent.a_2(context, 11, false)
    )
    // These three factories are again registered for both Integer and int, alongside the
    // earlier factories for the same pairs.
    val resourceUriFactory = MultiAdapter(resources, 25)
    val resourceAssetFactory = ResourceFactory(resources)
    val resourceLoaderFactory = ResourceLoaderFactory(resources, 1)
    registry.a(Int::class.javaObjectType, Uri::class.java, resourceUriFactory)
    registry.a(clsPrim, Uri::class.java, resourceUriFactory)
    registry.a(Int::class.javaObjectType, AssetFileDescriptor::class.java, resourceAssetFactory)
    registry.a(clsPrim, AssetFileDescriptor::class.java, resourceAssetFactory)
    registry.a(Int::class.javaObjectType, InputStream::class.java, resourceLoaderFactory)
    registry.a(clsPrim, InputStream::class.java, resourceLoaderFactory)
    // Several factories share source Uri or String and target InputStream. All of them are
    // kept, in the order written.
    registry.a(String::class.java, InputStream::class.java, MultiAdapter(24))
    registry.a(Uri::class.java, InputStream::class.java, MultiAdapter(24))
    registry.a(String::class.java, InputStream::class.java, LoaderFactories(13))
    registry.a(String::class.java, ParcelFileDescriptor::class.java, LoaderFactories(12))
    registry.a(String::class.java, AssetFileDescriptor::class.java, LoaderFactories(11))
    registry.a(Uri::class.java, InputStream::class.java, AssetLoaderFactory(context.assets))
    registry.a(Uri::class.java, AssetFileDescriptor::class.java, DispatchHolder(context.assets, 19))
    registry.a(Uri::class.java, InputStream::class.java, WebviewConsentHelper(context, 1, false))
    registry.a(Uri::class.java, InputStream::class.java, ContextLoaderFactory(context, 0))
    registry.a(Uri::class.java, InputStream::class.java, ContentLoaderFactory(0, context, InputStream::class.java))
    registry.a(Uri::class.java, ParcelFileDescriptor::class.java, ContentLoaderFactory(0, context, ParcelFileDescriptor::class.java))
    // This second experiment key is read once and passed to all three MediaStore factories, so
    // streams, file descriptors and asset descriptors follow the same setting.
    val experimentEnabled = (experiments.map as Map<*, *>).containsKey(com.bumptech.glide.f_2::class.java)
    registry.a(Uri::class.java, InputStream::class.java, MediaStoreLoaderFactory(contentResolver, experimentEnabled, 2))
    registry.a(Uri::class.java, ParcelFileDescriptor::class.java, MediaStoreLoaderFactory(contentResolver, experimentEnabled, 1))
    registry.a(Uri::class.java, AssetFileDescriptor::class.java, MediaStoreLoaderFactory(contentResolver, experimentEnabled, 0))
    registry.a(Uri::class.java, InputStream::class.java, LoaderFactories(14))
    registry.a(URL::class.java, InputStream::class.java, DefaultRendererFactory(1))
    registry.a(
        Uri::class.java, File::class.java,
        com.lansano.otpublishers.headless.Internal.authenticatedconsent.a_2(context, 10, false)
    )
    registry.a(GlideUrl::class.java, InputStream::class.java, WrappedAdapter(0))
    registry.a(ByteArray::class.java, ByteBuffer::class.java, LoaderFactories(2))
    registry.a(ByteArray::class.java, InputStream::class.java, LoaderFactories(4))
    registry.a(Uri::class.java, Uri::class.java, unitFactory)
    registry.a(Drawable::class.java, Drawable::class.java, unitFactory)
    registry.d("legacy_append", Drawable::class.java, Drawable::class.java, PassThroughDecoder(1))
    registry.i(Bitmap::class.java, BitmapDrawable::class.java, ResourceFactory(resources))
    registry.i(Bitmap::class.java, ByteArray::class.java, bitmapBytesTranscoder)
    registry.i(Drawable::class.java, ByteArray::class.java, MediaMetadata(bitmapPool, bitmapBytesTranscoder, gifBytesTranscoder))
    registry.i(AnimatedImage::class.java, ByteArray::class.java, gifBytesTranscoder)
    // This buffer-based video decoder is separate from the ParcelFileDescriptor one. It is
    // built with BufferFrameInitializer(1) and shared by the Bitmap and BitmapDrawable entries
    // that follow.
    val bufferVideoDecoder = VideoFrameDecoder(bitmapPool, BufferFrameInitializer(1))
    registry.d("legacy_append", ByteBuffer::class.java, Bitmap::class.java, bufferVideoDecoder)
    registry.d("legacy_append", ByteBuffer::class.java, BitmapDrawable::class.java, BitmapDecoders(resources, bufferVideoDecoder))
    // Any entry in the passed list is rejected
    val iterator = arrayList.iterator()
    // Only the first entry is passed on, through the iterator. An empty list returns the fully
    // built registry.
    if (iterator.hasNext()) throw NumberFormatter.errorFor(iterator)
    return registry
}
