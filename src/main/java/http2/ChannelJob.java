/*
 * Abstract HTTP response running in a coroutine scope. Subclasses supply the request, body
 * channel, headers, trailers, protocol version and status.
 */
package http2;

import client.RequestHolder;

import kotlinx.coroutines.CoroutineScope;

import headers.Headers;

import io.ktor.utils.io.n_2;

import http.Message;
import http.Status;
import http.Version;

public abstract class ChannelJob implements Message, CoroutineScope {

  public abstract RequestHolder getRequest();

  public abstract n_2 getBody();

  public abstract Headers getHeaders();

  public abstract Headers getTrailers();

  public abstract Version getVersion();

  public abstract Status getStatus();

  @Override
  public final String toString() {
    // Prints the request URL and version, as in HttpResponse[<url>, <version>]. The URL is read
    // through getRequest(), so the request holder must be present.
    return "HttpResponse[" + getRequest().getRequest().getUrl() + ", " + getVersion() + "]";
  }
}
