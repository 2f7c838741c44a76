/*
 * Stand-in for the app-list server: answers GET /splash_11/<AppConfig.appPath> with the list in
 * stubs/apps.json, and 404 for any other path. Serves on 127.0.0.1 only.
 */
package appserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;

import unnamed.AppConfig;

/**
 * Each matching request rereads the data file, so edits to it show without a restart; main serves
 * stubs/apps.json on port 8080 unless the first argument names another port.
 */
public class AppListServer {
    /** Starts the server on the given port (0 picks a free one); its base URL is url(server). */
    public static HttpServer start(int port, final File data) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                boolean found = exchange.getRequestMethod().equals("GET")
                        && exchange.getRequestURI().getPath().equals("/splash_11/" + AppConfig.appPath);
                byte[] body = found ? Files.readAllBytes(data.toPath()) : "not found".getBytes("UTF-8");
                exchange.getResponseHeaders().set("Content-Type", found ? "application/json" : "text/plain");
                exchange.sendResponseHeaders(found ? 200 : 404, body.length);
                OutputStream output = exchange.getResponseBody();
                output.write(body);
                output.close();
            }
        });
        server.start();
        return server;
    }

    public static String url(HttpServer server) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public static void main(String[] args) throws IOException {
        HttpServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080, new File("stubs/apps.json"));
        System.out.println("App-list server at " + url(server));
    }
}
