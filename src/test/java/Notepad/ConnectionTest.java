/*
 * Checks Open from URL against a JDK HttpServer on a free local port, and Send as SMS, whose
 * outgoing message is read from System.out. Each step relies on the screen that the previous
 * PhoneTest helper left up.
 */
package Notepad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;


import org.junit.Test;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

public class ConnectionTest extends PhoneTest {

    private void openUrl(String url) throws Exception {
        menu("Open from URL");
        type("URL", url);
        press("Ok");
    }

    private static final String PAGE = "hello from the web, a page of more than the hundred and twenty characters that the editor of a new note takes in, read in two parts";

    @Test
    public void openFromUrlShowsTheTextTiedToNoNoteAndAnErrorWhereNothingListens() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/note.txt", new HttpHandler() {
            public void handle(HttpExchange exchange) throws java.io.IOException {
                byte[] body = PAGE.getBytes();
                exchange.sendResponseHeaders(200, body.length);
                OutputStream out = exchange.getResponseBody();
                // Only the first 6 bytes go out before a flush and a 200 ms pause. The rest
                // follows after that, so the full PAGE only matches if the opened page joins both
                // parts.
                out.write(body, 0, 6);
                out.flush();
                try {
                    Thread.sleep(200);
                } catch (InterruptedException e) {
                }
                out.write(body, 6, body.length - 6);
                out.close();
            }
        });
        server.start();
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/note.txt";
        try {
            saveNote("Diary", "my private diary");
            select("Diary");
            press("Back");
            openUrl(url);
            // A page opened from a URL is titled with the URL, not with a note name.
            assertEquals(url, screen().getTitle());
            assertEquals(PAGE, text());
            menu("Edit");
            type(null, "hello from the web, edited");
            // Diary was viewed just before, yet Update leaves it alone: the list still holds only
            // Diary, with its own text.
            menu("Update");
            open();
            assertEquals("Diary", entries());
            select("Diary");
            assertEquals("my private diary", text());
            press("Back");
            openUrl(url);
            menu("Edit");
            // Save as stores the fetched page, unedited in this opening, as a new note named Web.
            menu("Save as");
            type("Enter name:", "Web");
            press("OK");
            alert();
            assertEquals("Diary,Web", entries());
            select("Web");
            assertEquals(PAGE, text());
        } finally {
            server.stop(0);
        }
        // Binding port 0 and closing at once gives a port with nothing listening, so the last open
        // fails.
        ServerSocket closed = new ServerSocket(0, 1, java.net.InetAddress.getByName("127.0.0.1"));
        closed.close();
        press("Back");
        openUrl("http://127.0.0.1:" + closed.getLocalPort() + "/note.txt");
        assertFalse(alert().equals(""));
        // The failure shows an alert with some text and returns to the Note Manager list.
        assertEquals("Note Manager", screen().getTitle());
    }

    /** Sends the viewed note to this number; what the SMS network printed. */
    private String send(String number) throws Exception {
        menu("Send as SMS");
        type("Phone number", number);
        // The SMS network prints what it sends, so System.out is swapped for a buffer during the
        // press. It is restored in finally, even if the press throws.
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true));
        try {
            press("Ok");
        } finally {
            System.setOut(out);
        }
        return printed.toString();
    }

    @Test
    public void sendAsSmsSendsTheNoteToTheNumberAndServiceAddress() throws Exception {
        page("Communication");
        type("SMS Service 's Address:", "5000");
        press("OK");
        alert();
        saveNote("Memo", "milk, eggs");
        select("Memo");
        assertEquals("SMS to sms://5550100:5000: milk, eggs\n", send("5550100"));
        assertEquals("Sent", alert());
        select("Memo");
        // An empty number prints nothing and raises an alert instead.
        assertEquals("", send(""));
        assertEquals("Not enought information", alert());
    }
}
