/*
 * Stand-in for the WMA (JSR 120) type javax.wireless.messaging.MessageConnection, which Maven
 * Central does not serve: only the members Send_Class calls.
 */
package javax.wireless.messaging;

import java.io.IOException;

import javax.microedition.io.Connection;

/**
 * Declares only two of WMA's members.
 */
public interface MessageConnection extends Connection {
    Message newMessage(String type);

    void send(Message msg) throws IOException;
}
