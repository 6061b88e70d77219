/*
 * Tests low-level HTTP pieces on their own: HeaderReader parsing header blocks from an okio
 * Buffer, RequestInterceptor placed inside a hand-built OkHttp interceptor chain against a local
 * server, and ThrowableSuppressionStrategy attaching one throwable to another.
 */
package http;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.sun.net.httpserver.HttpServer;

import java.io.EOFException;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.internal.connection.RealCall;
import okhttp3.internal.http.BridgeInterceptor;
import okhttp3.internal.http.CallServerInterceptor;
import okhttp3.internal.http.RealInterceptorChain;
import okhttp3.internal.http.RetryAndFollowUpInterceptor;
import okio.Buffer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.http.interceptor.RequestInterceptor;
import compat.ThrowableSuppressionStrategy;

@RunWith(RobolectricTestRunner.class)
public class OkHttpPiecesTest {

  @Test
  public void headerReaderStopsAtTheBlankLine() throws IOException {
    Buffer source = new Buffer().writeUtf8("Content-Type: text/plain\r\nX-Id: 7\r\n\r\nbody");
    // Reads up to the empty CRLF line and no further, so the body stays unread in the buffer.
    Headers headers = new HeaderReader(source).readHeaders();
    assertEquals(2, headers.size());
    assertEquals("7", headers.get("X-Id"));
    assertEquals("body", source.readUtf8());
  }

  @Test
  public void headerReaderIsLenientAndSharesOneLimitAcrossLines() throws IOException {
    // Lines end in a bare LF here, and they are still accepted as line ends.
    Headers headers = new HeaderReader(new Buffer().writeUtf8(":authority: host\nbare\n\n")).readHeaders();
    // A leading colon stays part of the name; a line without a colon is all value.
    assertEquals(Arrays.asList(":authority", ""), Arrays.asList(headers.name(0), headers.name(1)));
    assertEquals(Arrays.asList("host", "bare"), Arrays.asList(headers.value(0), headers.value(1)));
    // A blank first line ends the block at once, so the header after it is never read.
    assertEquals(0, new HeaderReader(new Buffer().writeUtf8("\r\nX: 1\r\n")).readHeaders().size());

    // Each line is about 150 KiB and fits on its own; the two together exceed the limit the reader
    // shares across the whole block, so readHeaders throws EOFException instead of returning.
    char[] half = new char[150 * 1024];
    Arrays.fill(half, 'a');
    String line = "X: " + new String(half) + "\r\n";
    HeaderReader reader = new HeaderReader(new Buffer().writeUtf8(line + line + "\r\n"));
    try {
      reader.readHeaders();
      fail();
    } catch (EOFException expected) {
    }
  }

  @Test
  public void requestInterceptorOpensTheExchangeTheServerCallUses() throws IOException {
    List<String> received = new ArrayList<>();
    // Port 0 asks the system for a free port; the handler logs each request's method and URI, then
    // sends a 4-byte "pong" body.
    HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
    server.createContext("/", exchange -> {
      received.add(exchange.getRequestMethod() + " " + exchange.getRequestURI());
      byte[] body = "pong".getBytes(StandardCharsets.UTF_8);
      exchange.sendResponseHeaders(200, body.length);
      exchange.getResponseBody().write(body);
      exchange.close();
    });
    server.start();
    try {
      OkHttpClient client = new OkHttpClient();
      Request request = new Request.Builder()
          .url("http://127.0.0.1:" + server.getAddress().getPort() + "/ping?n=1").build();
      // The chain has no ConnectInterceptor, so CallServerInterceptor gets an exchange only if
      // RequestInterceptor, placed just before it, opens one; without that the request never
      // reaches the server.
      List<Interceptor> interceptors = Arrays.asList(new RetryAndFollowUpInterceptor(client),
          new BridgeInterceptor(client.cookieJar()), RequestInterceptor.INSTANCE,
          new CallServerInterceptor(false));
      RealCall call = new RealCall(client, request, false);
      // Index 0 and a null exchange start the chain from the top, as a new call would, with
      // 10-second connect, read and write timeouts.
      try (Response response = new RealInterceptorChain(call, interceptors, 0, null, request,
          10_000, 10_000, 10_000).proceed(request)) {
        assertEquals(200, response.code());
        assertEquals("pong", response.body().string());
      }
      // Exactly one request arrived, with its path and query unchanged.
      assertEquals(Arrays.asList("GET /ping?n=1"), received);
    } finally {
      server.stop(0);
    }
  }

  @Test
  public void suppressionStrategyAttachesTheSecondThrowable() {
    Throwable cause = new IOException("write failed");
    Throwable closeFailure = new IllegalStateException("close failed");
    // The close failure becomes the only suppressed throwable on the original cause.
    new ThrowableSuppressionStrategy().addSuppressed(cause, closeFailure);
    assertArrayEquals(new Throwable[] {closeFailure}, cause.getSuppressed());
  }
}
