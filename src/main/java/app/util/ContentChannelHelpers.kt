package app.util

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

// Moved as they stand from SupportUtils.kt: a Ktor request body copied into a channel and a pull-to-refresh modifier
// (Ktor's OutgoingContent kinds as ByteArrayContent/ChannelContent/FlushableContent/ChannelWrappedContent, Material's
// internal PullRefreshNestedScrollConnection and an OverscrollState, in no file).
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
                    // The buffered copy is closed with the same cause as the given
                    // channel; a null cause closes it normally.
                    byteChannel.close(cause)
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
