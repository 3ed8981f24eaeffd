/*
 * Stand-in for the phone's SMS network. MicroEmulator's Connector.open("sms://...") loads this class
 * (ahead of the empty one in microemu-jsr-120); send() delivers a text message by printing
 * "SMS to <address>: <text>" on standard output.
 */
package org.microemu.cldc.sms;

import java.util.Date;

import javax.wireless.messaging.Message;
import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.MessageListener;
import javax.wireless.messaging.TextMessage;

import org.microemu.cldc.ClosedConnection;

/**
 * Imitates an SMS connection: newMessage builds an in-memory text message carrying only an address
 * and payload.
 */
public class Connection implements MessageConnection, ClosedConnection {

    public javax.microedition.io.Connection open(String name) {
        return new Connection();
    }

    public Message newMessage(String type) {
        return newMessage(type, null);
    }

    public Message newMessage(String type, String address) {
        Text message = new Text();
        message.setAddress(address);
        return message;
    }

    public int numberOfSegments(Message message) {
        return 1;
    }

    public Message receive() {
        // Returns null at once, where the WMA receive() blocks until a message arrives.
        return null;
    }

    public void send(Message message) {
        System.out.println("SMS to " + message.getAddress() + ": " + ((TextMessage) message).getPayloadText());
    }

    public void setMessageListener(MessageListener listener) {
    }

    public void close() {
    }

    private static class Text implements TextMessage {
        private String address;
        private String text;

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public Date getTimestamp() {
            return null;
        }

        public String getPayloadText() {
            return text;
        }

        public void setPayloadText(String text) {
            this.text = text;
        }
    }
}
