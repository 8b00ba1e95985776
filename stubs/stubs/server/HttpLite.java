// Part of the replacement backend server in stubs/ (stands in for the app's REST backend): a small
// HTTP/1.1 server on a plain ServerSocket, one request per connection. It sends response header
// names exactly as given; com.sun.net.httpserver would rewrite "rejection-reason" as
// "Rejection-reason", which the app compares case for case.
package stubs.server;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketException;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

final class HttpLite {
    interface Handler {
        void handle(Exchange exchange) throws IOException;
    }

    static final class Exchange {
        final String method;
        final String rawPath;
        final String rawQuery;
        final Map<String, String> requestHeaders = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        byte[] body = new byte[0];
        final Map<String, String> responseHeaders = new LinkedHashMap<>();
        private final OutputStream out;
        private boolean sent;

        Exchange(String method, String target, OutputStream out) {
            // The method is upper-cased before routing, so a request with "get" is served as GET,
            // although HTTP treats method names as case-sensitive and would count them as two
            // different methods.
            this.method = method.toUpperCase(Locale.ROOT);
            int q = target.indexOf('?');
            this.rawPath = q < 0 ? target : target.substring(0, q);
            this.rawQuery = q < 0 ? null : target.substring(q + 1);
            this.out = out;
        }

        String header(String name) {
            return requestHeaders.get(name);
        }

        void respond(int status, byte[] bytes) throws IOException {
            if (sent) {
                return;
            }
            sent = true;
            StringBuilder head = new StringBuilder("HTTP/1.1 ").append(status).append(' ').append(reason(status)).append("\r\n");
            for (Map.Entry<String, String> header : responseHeaders.entrySet()) {
                head.append(header.getKey()).append(": ").append(header.getValue()).append("\r\n");
            }
            // Each connection carries exactly one exchange and then closes, unlike a persistent
            // HTTP/1.1 connection that a client can reuse for further requests.
            head.append("Content-Length: ").append(bytes.length).append("\r\nConnection: close\r\n\r\n");
            out.write(head.toString().getBytes(StandardCharsets.ISO_8859_1));
            out.write(bytes);
            out.flush();
        }

        private static String reason(int status) {
            switch (status) {
                case 200: return "OK";
                case 201: return "Created";
                case 400: return "Bad Request";
                case 401: return "Unauthorized";
                case 403: return "Forbidden";
                case 404: return "Not Found";
                case 405: return "Method Not Allowed";
                case 422: return "Unprocessable Entity";
                default: return status >= 500 ? "Server Error" : "Status";
            }
        }
    }

    private final ServerSocket socket;
    private final ExecutorService workers = Executors.newFixedThreadPool(4, runnable -> {
        Thread thread = new Thread(runnable, "stub-server");
        thread.setDaemon(true);
        return thread;
    });
    private final Thread acceptor;

    HttpLite(InetSocketAddress address, Handler handler) throws IOException {
        socket = new ServerSocket();
        socket.setReuseAddress(true);
        socket.bind(address);
        acceptor = new Thread(() -> {
            while (!socket.isClosed()) {
                try {
                    Socket connection = socket.accept();
                    workers.execute(() -> serve(connection, handler));
                } catch (IOException e) {
                    // Closed by stop(), or a failed accept; the loop condition decides.
                }
            }
        }, "stub-server-accept");
        acceptor.setDaemon(true);
        acceptor.start();
    }

    int port() {
        return socket.getLocalPort();
    }

    /** Waits until the server stops. */
    void await() throws InterruptedException {
        acceptor.join();
    }

    void stop() {
        try {
            socket.close();
        } catch (IOException ignored) {
            // Already closed.
        }
        workers.shutdownNow();
    }

    private static void serve(Socket connection, Handler handler) {
        try (Socket s = connection) {
            s.setSoTimeout(30000);
            InputStream in = new BufferedInputStream(s.getInputStream());
            String requestLine = line(in);
            if (requestLine == null || requestLine.isEmpty()) {
                return;
            }
            // Only the method and the target are taken from the request line; the HTTP version in
            // the third token is never read, and every answer is written as HTTP/1.1.
            String[] parts = requestLine.split(" ");
            if (parts.length < 2) {
                return;
            }
            Exchange exchange = new Exchange(parts[0], parts[1], s.getOutputStream());
            for (String header = line(in); header != null && !header.isEmpty(); header = line(in)) {
                int colon = header.indexOf(':');
                if (colon > 0) {
                    // A repeated request header keeps only its last value here, where HTTP lets
                    // the values of a repeated header be joined into one comma-separated list.
                    exchange.requestHeaders.put(header.substring(0, colon).trim(), header.substring(colon + 1).trim());
                }
            }
            exchange.body = body(in, exchange);
            handler.handle(exchange);
        } catch (SocketException e) {
            // The client went away.
        } catch (IOException e) {
            // A broken request; nothing more to answer.
        }
    }

    private static byte[] body(InputStream in, Exchange exchange) throws IOException {
        String length = exchange.header("Content-Length");
        if (length != null) {
            return in.readNBytes(Integer.parseInt(length.trim()));
        }
        String encoding = exchange.header("Transfer-Encoding");
        if (encoding == null || !encoding.toLowerCase(Locale.ROOT).contains("chunked")) {
            return new byte[0];
        }
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        for (String size = line(in); size != null; size = line(in)) {
            int semicolon = size.indexOf(';');
            int n = Integer.parseInt((semicolon < 0 ? size : size.substring(0, semicolon)).trim(), 16);
            if (n == 0) {
                while (true) {
                    String trailer = line(in);
                    if (trailer == null || trailer.isEmpty()) {
                        break;
                    }
                }
                break;
            }
            body.write(in.readNBytes(n));
            line(in);
        }
        return body.toByteArray();
    }

    /** One CRLF-ended line, without the CRLF; null at the end of the stream. */
    private static String line(InputStream in) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        int b;
        while ((b = in.read()) != -1) {
            if (b == '\n') {
                byte[] bytes = line.toByteArray();
                int n = bytes.length > 0 && bytes[bytes.length - 1] == '\r' ? bytes.length - 1 : bytes.length;
                return new String(bytes, 0, n, StandardCharsets.ISO_8859_1);
            }
            line.write(b);
        }
        return line.size() == 0 ? null : line.toString(StandardCharsets.ISO_8859_1);
    }
}
