// Stand-in for the notes server (not reachable here): serves the files of a folder under /pdf/.
// The app keeps its http://notes-server.example/pdf/ URLs; runs and tests reach this server through
// the JVM's http.proxyHost and http.proxyPort settings.
package notesserver;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;

public class NotesServer {
    public final HttpServer server;

    /** Serves folder/&lt;path&gt; as /pdf/&lt;path&gt; on the loopback port (0 picks a free one). */
    public NotesServer(final File folder, int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/pdf/", exchange -> {
            File file = new File(folder, exchange.getRequestURI().getPath().substring("/pdf/".length()));
            boolean found = file.isFile() && file.getCanonicalPath().startsWith(folder.getCanonicalPath());
            byte[] body = found ? Files.readAllBytes(file.toPath()) : "Not found".getBytes();
            exchange.sendResponseHeaders(found ? 200 : 404, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public static void main(String[] args) throws IOException {
        NotesServer notes = new NotesServer(new File(args.length > 0 ? args[0] : "stubs/pdf"), args.length > 1 ? Integer.parseInt(args[1]) : 8089);
        System.out.println("Serving " + (args.length > 0 ? args[0] : "stubs/pdf") + " under http://127.0.0.1:" + notes.port() + "/pdf/");
    }
}
