/*
 * Plain stand-in for the phone's SMS network, a device: MicroEmulator's Connector.open loads this
 * class for an "sms://" URL. It "delivers" each text message by printing one line with the
 * address and the text to standard output.
 */
package org.microemu.cldc.sms;

import java.io.IOException;

import javax.wireless.messaging.Message;
import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.TextMessage;

import org.microemu.cldc.ClosedConnection;

public class Connection implements ClosedConnection, MessageConnection {

    private String address;

    public javax.microedition.io.Connection open(String name) throws IOException {
        address = name.substring(name.indexOf("://") + 3);
        if (address.length() == 0) {
            throw new IllegalArgumentException("No address in " + name);
        }
        return this;
    }

    /**
     * The type is ignored and every message is text, where WMA throws for an unknown type.
     */
    public Message newMessage(String type) {
        return new Text();
    }

    public void send(Message msg) throws IOException {
        System.out.println("SMS to " + address + ": " + ((Text) msg).text);
    }

    public void close() {
    }

    private static class Text implements TextMessage {
        String text;

        public void setPayloadText(String data) {
            text = data;
        }
    }
}
