/*
 * Test helper that starts an in-process HTTP server on the loopback address at a free port,
 * records every request as "METHOD path body" into the caller's list and replies 200 with the
 * fixed bytes; url builds the address that reaches it.
 */
package destiny.collagephotomaker;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;

/** A server on this machine's loopback address that answers every request with one body. */
class Loopback {
    static HttpServer serve(String body, List<String> requests) throws IOException {
        return serve(body.getBytes(StandardCharsets.UTF_8), requests);
    }

    static HttpServer serve(byte[] reply, List<String> requests) throws IOException {
        // Port 0 lets the system pick a free port; url reads back the one chosen.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            requests.add(exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath() + " "
                    + new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            // The exact length is given so the reply is sent with a fixed Content-Length rather
            // than chunked.
            exchange.sendResponseHeaders(200, reply.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply);
            }
        });
        server.start();
        return server;
    }

    static String url(HttpServer server, String path) {
        return "http://" + server.getAddress().getHostString() + ":" + server.getAddress().getPort() + path;
    }
}
