/*
 * Shared helpers for the downloader tests. waitFor polls a condition while draining the main
 * looper, typeUrl adds a download through Main's own UI, content builds reproducible bytes, and
 * FileServer serves such bytes over loopback HTTP. FileServer logs each request's Range and
 * If-Range and resumes from the range start only when If-Range is absent or equals lastModified.
 * Tests can slow it with delay or cut a body short with dropAfter. Those fields are volatile
 * because a test thread may change them while handler threads read them.
 */
package garvilix.videodownlaoder;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.EditText;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

import org.robolectric.shadows.ShadowDialog;

/** Waiting on the main looper, and a small HTTP file server that honours Range and If-Range. */
public final class TestSupport {
    /**
     * Default Last-Modified value; an If-Range header equal to it lets a resume request be
     * answered from the requested offset.
     */
    static final String LAST_MODIFIED = "Wed, 01 Dec 2026 10:00:00 GMT";

    /** Runs the main looper until the condition holds, for at most 20 seconds. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            // Idling runs work that background threads posted to the main looper; without it such
            // results never arrive and the condition would stay false.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            // The deadline is checked after the condition, so a condition that becomes true on the
            // last pass still passes; fail throws AssertionError, ending the loop.
            if (System.currentTimeMillis() > end) {
                fail("condition not reached in time");
            }
            Thread.sleep(10);
        }
    }

    /** Adds a download as a user does: the add button, the URL, then the dialog's add button. */
    static void typeUrl(Main main, String url) {
        // Relies on the add button showing its dialog during performClick, so that the latest
        // dialog is the one just opened.
        main.findViewById(R.id.btnAdd).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.etUrl)).setText(url);
        dialog.findViewById(R.id.cbAddDownload).performClick();
    }

    static byte[] content(int size) {
        byte[] bytes = new byte[size];
        for (int i = 0; i < size; i++) {
            // Example: i=1 gives 31, and i=256 gives 7937, stored as the byte 1. i*31 alone
            // repeats every 256 bytes, so the i/256 term shifts each block and makes a download
            // resumed at the wrong offset show up when bytes are compared.
            bytes[i] = (byte) (i * 31 + i / 256);
        }
        return bytes;
    }

    static class FileServer {
        final HttpServer server;
        final Map<String, byte[]> files = new ConcurrentHashMap<>();
        /** The Range and If-Range headers of each request, "-" where absent. */
        final List<String> requests = new CopyOnWriteArrayList<>();
        /** Milliseconds to wait after each 4 KB sent. */
        volatile int delay = 0;
        /** The Last-Modified header sent and If-Range matched; null sends none. */
        volatile String lastModified = LAST_MODIFIED;
        /** Bytes of a body after which the connection is dropped; 0 sends the whole body. */
        volatile int dropAfter = 0;

        FileServer() throws IOException {
            // Port 0 lets the system pick a free port; url() reads the chosen port back.
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            server.createContext("/", this::handle);
            // A pooled executor lets several exchanges run at once, so a slowed transfer does not
            // hold up the next request as it would on the server's single default thread.
            server.setExecutor(Executors.newCachedThreadPool());
            server.start();
        }

        String url(String path) {
            return "http://127.0.0.1:" + server.getAddress().getPort() + "/" + path;
        }

        void stop() {
            server.stop(0);
        }

        private void handle(HttpExchange exchange) throws IOException {
            String range = exchange.getRequestHeaders().getFirst("Range");
            String ifRange = exchange.getRequestHeaders().getFirst("If-Range");
            // An entry reads like "/one.bin bytes=4096- -" for a range request without If-Range,
            // or "/two.bin - -" for a plain request.
            requests.add(exchange.getRequestURI().getPath() + " " + (range == null ? "-" : range)
                    + " " + (ifRange == null ? "-" : ifRange));
            byte[] file = files.get(exchange.getRequestURI().getPath().substring(1));
            if (file == null) {
                exchange.sendResponseHeaders(404, -1);
                exchange.close();
                return;
            }
            int start = 0;
            // A Range whose If-Range does not equal lastModified is ignored and the whole file is
            // sent. When lastModified is null, no If-Range can match, so only a Range without
            // If-Range resumes.
            if (range != null && range.startsWith("bytes=") && (ifRange == null || ifRange.equals(lastModified))) {
                // Only the start of "bytes=N-" is read and the rest of the file is always sent.
                // For example, "bytes=4096-" on 100000 bytes gives Content-Range "bytes
                // 4096-99999/100000" and a 95904-byte body.
                start = Integer.parseInt(range.substring(6, range.indexOf('-')));
                exchange.getResponseHeaders().set("Content-Range",
                        "bytes " + start + "-" + (file.length - 1) + "/" + file.length);
            }
            if (lastModified != null) {
                exchange.getResponseHeaders().set("Last-Modified", lastModified);
            }
            // A range starting at 0 is answered with 200 even though Content-Range was set.
            exchange.sendResponseHeaders(start > 0 ? 206 : 200, file.length - start);
            try (OutputStream output = exchange.getResponseBody()) {
                for (int at = start; at < file.length; at += 4096) {
                    // dropAfter is compared with the file offset, not with the bytes sent in this
                    // response. With dropAfter 8192 and start 4096, one chunk goes out and the
                    // next throws. That exception is not caught below, so it leaves handle and the
                    // body ends short of its declared length.
                    if (dropAfter > 0 && at >= dropAfter) {
                        throw new IllegalStateException("connection dropped");
                    }
                    output.write(file, at, Math.min(4096, file.length - at));
                    output.flush();
                    if (delay > 0) {
                        Thread.sleep(delay);
                    }
                }
            } catch (IOException | InterruptedException e) {
                // the client stopped reading
            }
        }
    }

    private TestSupport() {
    }
}
