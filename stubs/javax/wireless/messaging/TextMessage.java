/*
 * Stand-in for the WMA (JSR 120) type javax.wireless.messaging.TextMessage, which Maven Central
 * does not serve: only the member Send_Class calls.
 */
package javax.wireless.messaging;

/**
 * Has no getPayloadText, unlike WMA.
 */
public interface TextMessage extends Message {
    void setPayloadText(String data);
}
