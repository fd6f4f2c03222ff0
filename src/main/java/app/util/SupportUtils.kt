package app.util

import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import app.gesture.Disposition
import app.ui.root.HttpStatusException
import io.ktor.utils.io.ByteChannel
import io.ktor.utils.io.close
import io.ktor.utils.io.toByteArray
import io.ktor.utils.io.writeFully
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll

fun KClassifier.createClassType(arguments: List<KTypeProjection>, isMarkedNullable: Boolean, annotations: List<Annotation>): KotlinType {
    if (this !is ClassDescriptorRef) {
        throw UnsupportedClassifierException("Cannot create type for an unsupported classifier: $this (${this.javaClass})", 0)
    } else {
        // A reference without a descriptor is rejected with the same error as a non-class
        // classifier.
        val classDescriptor = this.descriptor ?: throw UnsupportedClassifierException("Cannot create type for an unsupported classifier: $this (${this.javaClass})", 0)
        val typeRef = classDescriptor.typeConstructor
        typeRef.getParameters().let { parameters ->
            if (parameters.size != arguments.size) {
                // Each argument is matched to a parameter by position, so the counts must agree.
                throw IllegalArgumentException("Class declares ${parameters.size} type parameters, but ${arguments.size} were provided.")
            }

            // Both branches give the empty set; the annotations are not carried into the type.
            val attributes = if (annotations.isEmpty()) Annotations.EMPTY else Annotations.EMPTY

            val typeParameters = typeRef.getParameters()

            val typeArguments = arguments.mapIndexed { i, projection ->
                val typeRef1 = (projection.type as KotlinType?)?.let { kotlinType ->
                    kotlinType.type
                }

                when (projection.variance) {
                    // A null variance is a star projection; it is built from the class's own type
                    // parameter at the same index, and the projected type is ignored.
                    null -> TypeArgument(typeParameters[i])
                    // For a non-star projection a type is required; a null type throws here.
                    KVariance.INVARIANT -> TypeArgument(typeRef1!!, TypeVariance.INVARIANT)
                    KVariance.IN -> TypeArgument(typeRef1!!, TypeVariance.IN_VARIANCE)
                    KVariance.OUT -> TypeArgument(typeRef1!!, TypeVariance.OUT_VARIANCE)
                    else -> throw HttpStatusException(20)
                }
            }

            return KotlinType(
                TypeUtils.create(
                    attributes,
                    typeRef,
                    typeArguments,
                    isMarkedNullable
                ),
                null
            )
        }
    }
}

fun parseDisposition(json: JsonObject): DispositionType = try {
    // An absent or null "disposition" gives a null disposition; a value matching no known entry
    // throws NoSuchElementException, which is not converted below.
    val disposition = json.get("disposition")?.asString?.let { value ->
        Disposition.values().first { it.jsonValue == value }
    }
    DispositionType(disposition)
} catch (e: IllegalStateException) {
    throw JsonParseException("Unable to parse json into type Csp", e)
} catch (e: NumberFormatException) {
    throw JsonParseException("Unable to parse json into type Csp", e)
} catch (e: NullPointerException) {
    throw JsonParseException("Unable to parse json into type Csp", e)
}

suspend fun writeContent(content: OutgoingContent, channel: ByteChannel): OutgoingContent {
    return when (content) {
        is ByteArrayContent -> {
            content.bytes().let { bytes ->
                channel.writeFully(bytes, 0, bytes.size)
            }
            channel.c()
            content
        }
        is ChannelContent -> {
            // Filled by the background copy; it is what the returned wrapper reads from, so the
            // content can be consumed again after the original source is drained.
            val byteChannel = ByteChannel(false)
            content.openChannel().let { source ->
                // Copies the source into both the given channel and the new one.
                GlobalScope.launch(Dispatchers.Unconfined) {
                    // Reads the whole source into memory before writing anything, so neither
                    // channel sees bytes until the source has ended.
                    val bytes = source.toByteArray()
                    channel.writeFully(bytes, 0, bytes.size)
                    byteChannel.writeFully(bytes, 0, bytes.size)
                }
            }.also { job ->
                job.invokeOnCompletion { cause ->
                    channel.close(cause)
                    // The buffered copy gets cancelled rather than closed, whereas the given
                    // channel is closed with the same cause; a null cause closes it normally.
                    byteChannel.cancel(cause)
                }
            }
            ChannelWrappedContent(content, byteChannel)
        }
        is FlushableContent -> {
            channel.c()
            content
        }
        else -> throw HttpStatusException(20)
    }
}

fun Modifier.pullRefreshModifier(state: OverscrollState): Modifier {
    // Pulls and releases from nested scrolling are routed to the state's handlers.
    return this.nestedScroll(PullRefreshNestedScrollConnection(state::onPull, state::onRelease, true))
}
