/*
 * Sends one HTTP request to AppConfig.serverUrl plus the given path and reports the result through
 * a Callback before returning, on the caller's thread. The request is optionally a POST with a
 * UTF-8 body. A 2xx response body is read whole and decoded as UTF-8 for onSuccess. Any other
 * status, or any exception, goes to onFailure.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/*
 * Requests to the app-list server, made on the calling thread
 */
public class ApiClient {
    public interface Callback {
        void onSuccess(int status, String response);

        void onFailure(int status, String failureMessage);
    }

    // A POST sends the body; a GET sends none.
    public static void request(String body, String path, boolean post, Callback callback) {
        // Stays 0 when the failure happens before a response arrives, such as a bad URL or a
        // connect timeout, so onFailure then gets 0.
        int status = 0;
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(AppConfig.serverUrl + path).openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            if (post) {
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                OutputStream output = connection.getOutputStream();
                output.write(body.getBytes("UTF-8"));
                output.close();
            }
            status = connection.getResponseCode();
            // Integer division keeps only the hundreds digit: 204 gives 2 and succeeds, while 301
            // or 404 fails with the server's reason phrase.
            if (status / 100 != 2) {
                callback.onFailure(status, connection.getResponseMessage());
                return;
            }
            InputStream input = connection.getInputStream();
            ByteArrayOutputStream response = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            // Reads up to 4096 bytes per call until read returns -1 at end of stream, appending
            // only the bytes actually read.
            for (int read; (read = input.read(buffer)) != -1; ) {
                response.write(buffer, 0, read);
            }
            input.close();
            callback.onSuccess(status, response.toString("UTF-8"));
        } catch (Exception e) {
            callback.onFailure(status, e.toString());
        }
    }
}
