/*
 * Fetches a URL with an HTTP GET and keeps the response body as a String. Call getData first;
 * getContent then returns that text, or null if no call has stored a body yet.
 */
package Enhanced;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;

public class io {

    String content = null;

    public void getData(String url) throws IOException {
        HttpConnection http = null;
        InputStream iStrm = null;
        try {
            http = (HttpConnection) Connector.open(url);
            http.setRequestMethod(HttpConnection.GET);
            http.setRequestProperty("User-Agent", "Profile/MIDP-2.0 Configuration/CLDC-1.0");

            if (http.getResponseCode() == HttpConnection.HTTP_OK) {

                // Get the InputStream from which to read the data
                iStrm = http.openInputStream();

                // getLength gives -1 when the server sends no Content-Length, so such bodies, and
                // empty ones, leave content unchanged. readFully blocks until exactly length bytes
                // have arrived.
                int length = (int) http.getLength();
                if (length > 0) {
                    byte[] serverData = new byte[length];

                    // Read the data from the server
                    new DataInputStream(iStrm).readFully(serverData);

                    content = new String(serverData);
                }
            }
        } finally {
            if (iStrm != null) {
                iStrm.close();
            }
            if (http != null) {
                http.close();
            }
        }
    }

    public String getContent() {
        return content;
    }
}
