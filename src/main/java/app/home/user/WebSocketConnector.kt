/*
 * Opens a WebSocket through OkHttp's internal classes and suspends until the listener completes
 * the shared deferred. Incoming data is exposed through the returned channel. The connect flow
 * first builds the request and a Connector listener that holds both the deferred and the channel,
 * then wraps them in a RealWebSocket. It then either refuses a caller-set extensions header or
 * starts an upgrade call. After the open succeeds, closing the channel is tied to the socket.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.home.user

import app.callbacks.CallbackAdapter
import channels.Channel
import concurrency.CompletableDeferred
import concurrency.CoroutineLauncher
import handlers.SocketCloser
import httpconfig.HttpDefaults
import java.net.ProtocolException
import java.util.Random
import kotlin.coroutines.cancellation.CancellationException
import okhttp3.EventListener
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.internal.concurrent.TaskRunner
import okhttp3.internal.connection.RealCall
import okhttp3.internal.ws.RealWebSocket
import okhttp3.internal.ws.`RealWebSocket$connect$1`
import runtime.ChannelFactory

class WebSocketConnector : SocketConnector {
  /**
   * Built once from the shared HttpDefaults builder and reused by every connect; the handshake
   * itself runs on a separate client derived from this one.
   */
  val client: OkHttpClient

  init {
    val lazyBuilder = HttpDefaults.clientBuilder
    val builder = lazyBuilder.value as OkHttpClient.Builder

    client = OkHttpClient(builder)
  }


  suspend fun connect(url: String, headers: List<*>): BonusLineItem {
    // Capacity is Integer.MAX_VALUE, so senders into this channel are not held back by a small
    // buffer.
    val channel: Channel = ChannelFactory.create(Integer.MAX_VALUE, 6, null)
    val opened: CompletableDeferred = CoroutineLauncher.newCompletableDeferred()

    val request: Request = Request.Builder().run {
      i(url)
      val headerValues = HttpDefaults.headersOf(headers)
      d(headerValues)
      val request2 = b()
      request2
    }

    var webSocket: Connector = Connector(opened, channel)

    val realWebSocket = RealWebSocket(TaskRunner.i, request, webSocket, Random(), 0, client.B)

    if (request.c.b("Sec-WebSocket-Extensions") != null) {
      val throwable: Throwable =
        ProtocolException("Request header not permitted: 'Sec-WebSocket-Extensions'")
      realWebSocket.e(throwable, null)
    } else {
      val client2 = client
      val checkoutCancel = client2.b()

      val eventListener = EventListener.a

      checkoutCancel.e = CallbackAdapter(eventListener, 20)
      checkoutCancel.b(RealWebSocket.w)

      // Built from checkoutCancel and used only for this handshake call, so this.client keeps its
      // own settings.
      val client = OkHttpClient(checkoutCancel)
      // Standard handshake headers: the key comes from realWebSocket.f and the version is 13.
      val requestB = request.a().run {
        c("Upgrade", "websocket")
        c("Connection", "Upgrade")
        c("Sec-WebSocket-Key", realWebSocket.f)
        c("Sec-WebSocket-Version", "13")
        c("Sec-WebSocket-Extensions", "permessage-deflate")
        b()
      }

      val realCall = RealCall(client, requestB, true)

      // The call is stored on the socket before it is started, so the socket already holds it when
      // the connect callback runs.
      realWebSocket.g = realCall
      realCall.K(`RealWebSocket$connect$1`(realWebSocket, requestB))
    }

    // If the coroutine is cancelled while waiting, the cancellation is handed to realWebSocket.e
    // and rethrown, so the caller still sees the cancellation.
    try {
      opened.await()
    } catch (e: CancellationException) {
      realWebSocket.e(e, null)
      throw e
    }

    // The close hook is registered only after a successful open; a cancelled or failed await never
    // reaches it.
    val closeHandle = SocketCloser(realWebSocket, 17)
    channel.onClose(closeHandle)

    return BonusLineItem(channel, realWebSocket)
  }
}
