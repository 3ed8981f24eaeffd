package Enhanced;

import java.io.IOException;

import javax.microedition.io.Connector;
import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.TextMessage;

public class SMSSender {

    String smsPort = null;
    String destinationAddress = null;

    public SMSSender(String smsPort, String address) {
        this.smsPort = smsPort;
        destinationAddress = address;
    }

    public String send(String content) {
        String address = "sms://" + destinationAddress + ":" + smsPort;
        String res = "";
        MessageConnection smsconn = null;
        try {
            smsconn = (MessageConnection) Connector.open(address);

            TextMessage txtmessage
                    = (TextMessage) smsconn.newMessage(MessageConnection.TEXT_MESSAGE);
            txtmessage.setAddress(address);
            txtmessage.setPayloadText(content);
            // Object.wait needs the message's monitor, so the lock is taken here; the thread then
            // pauses for up to 10 ms before sending.
            synchronized (txtmessage) {
                txtmessage.wait(10);
            }

            smsconn.send(txtmessage);
        } catch (Throwable t) {
            res = res + t.getMessage();
        }
        if (smsconn != null) {
            try {
                smsconn.close();
            } catch (IOException ioe) {
                res = res + "\n" + ioe.getMessage();
            }
        }
        return res;
    }
}
