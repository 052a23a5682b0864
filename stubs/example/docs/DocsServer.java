// Stand-in for the docs.example server: an HTTP server on 127.0.0.1 that serves the files of a
// folder by request path, answers 404 for a missing file and prints each request with its status.
// The app reaches it through the JVM's http.proxyHost and http.proxyPort settings.
// Run: java stubs/example/docs/DocsServer.java FOLDER PORT
package example.docs;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class DocsServer {

    public final List<String> requests = new CopyOnWriteArrayList<>();
    public final HttpServer server;

    public DocsServer(Path folder, int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> {
            Path file = folder.resolve(exchange.getRequestURI().getPath().substring(1));
            boolean found = Files.isRegularFile(file);
            String request = exchange.getRequestMethod() + " " + exchange.getRequestURI() + " " + (found ? 200 : 404);
            System.out.println(request);
            requests.add(request);
            if (found) {
                exchange.sendResponseHeaders(200, Files.size(file));
                Files.copy(file, exchange.getResponseBody());
            } else {
                exchange.sendResponseHeaders(404, -1);
            }
            exchange.close();
        });
        server.start();
    }

    public static void main(String[] args) throws IOException {
        new DocsServer(Paths.get(args[0]), Integer.parseInt(args[1]));
    }
}
