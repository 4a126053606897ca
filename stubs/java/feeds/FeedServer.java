/*
 * Stand-in for the app's feed servers (not part of the app): serves the sample data files of a folder
 * on this machine only, plain HTTP on the feed ports 9999, 9994 and 4444 and HTTPS on 443. The feed
 * host names point here through stubs/hosts (-Djdk.net.hosts.file); the HTTPS certificate is the
 * build's feed.p12 (stubs/feed-certificate.sh), which the test JVM trusts (-Djavax.net.ssl.trustStore).
 */
package feeds;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.LockSupport;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Serves a request path by its last segment: "segment.json" from the data folder as JSON, or the
 * file "segment" as it is when the segment has an extension (images); 404 otherwise.
 */
public final class FeedServer {
    private static final int[] HTTP_PORTS = {9999, 9994, 4444};
    private static final int HTTPS_PORT = 443;
    private static final char[] PASSWORD = "feedpass".toCharArray();
    /** JVM-wide mark (the class may be loaded by more than one class loader, e.g. Robolectric's). */
    private static final String STARTED = "feeds.FeedServer.started";

    private FeedServer() {
    }

    /**
     * Starts the servers once per JVM; later calls do nothing. While another JVM holds the ports
     * (tests run side by side) it waits for them, up to two minutes.
     */
    public static synchronized void start(File dataDir, File keystore) {
        synchronized (System.class) {
            if (System.getProperty(STARTED) != null) {
                return;
            }
            for (int attempt = 1; ; attempt++) {
                List<HttpServer> servers = new ArrayList<>();
                try {
                    InetAddress loopback = InetAddress.getLoopbackAddress();
                    for (int port : HTTP_PORTS) {
                        servers.add(HttpServer.create(new InetSocketAddress(loopback, port), 0));
                    }
                    HttpsServer https = HttpsServer.create(new InetSocketAddress(loopback, HTTPS_PORT), 0);
                    https.setHttpsConfigurator(new HttpsConfigurator(sslContext(keystore)));
                    servers.add(https);
                    servers.forEach(server -> serve(server, dataDir));
                    break;
                } catch (BindException e) {
                    servers.forEach(server -> server.stop(0));
                    if (attempt == 120) {
                        throw new IllegalStateException("feed ports still in use", e);
                    }
                    if (attempt == 1) {
                        System.err.println("feed stand-in: ports in use (another run?), waiting up to 2 minutes");
                    }
                    LockSupport.parkNanos(1_000_000_000L);
                } catch (Exception e) {
                    throw new IllegalStateException("feed stand-in could not start", e);
                }
            }
            System.setProperty(STARTED, "true");
        }
    }

    /**
     * A server context with the keystore's key, from the first TLS provider: under Robolectric that is
     * Conscrypt, as the JDK's own TLS fails to start once Conscrypt is the first provider.
     */
    private static SSLContext sslContext(File keystore) throws Exception {
        KeyStore store = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(keystore)) {
            store.load(in, PASSWORD);
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(store, PASSWORD);
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(keys.getKeyManagers(), null, null);
        return context;
    }

    private static void serve(HttpServer server, File dataDir) {
        server.createContext("/", exchange -> answer(exchange, dataDir));
        server.start();
    }

    private static void answer(HttpExchange exchange, File dataDir) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String segment = path.substring(path.lastIndexOf('/') + 1);
        boolean json = !segment.contains(".");
        File file = new File(dataDir, json ? segment + ".json" : segment);
        exchange.getResponseHeaders().set("Cache-Control", "no-cache");
        if (segment.isEmpty() || !file.isFile()) {
            exchange.sendResponseHeaders(404, -1);
        } else {
            byte[] body = Files.readAllBytes(file.toPath());
            if (json) {
                exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            }
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
        exchange.close();
    }
}
