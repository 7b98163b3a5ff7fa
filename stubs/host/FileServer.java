// Stand-in for the remote servers the module downloads from: serves the files of a folder over HTTP on 127.0.0.1
// at a free port; a path with no file there is answered 404. The data given to the module carries url(name).
package host;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.file.Files;

public final class FileServer implements AutoCloseable {
    private final HttpServer server;

    public FileServer(File folder) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            File file = new File(folder, exchange.getRequestURI().getPath());
            if (file.isFile()) {
                byte[] body = Files.readAllBytes(file.toPath());
                exchange.sendResponseHeaders(200, body.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            } else {
                exchange.sendResponseHeaders(404, -1);
                exchange.close();
            }
        });
        server.start();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** The address under which the file of that name in the folder is served. */
    public String url(String name) {
        return "http://127.0.0.1:" + port() + "/" + name;
    }

    /** Writes the body into the folder at the path of the address, where the server serves it. */
    public static void write(File folder, String address, String body) throws IOException {
        File file = new File(folder, new URL(address).getPath());
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), body.getBytes("UTF-8"));
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
