/*
 * Stand-in for the WMA (JSR 120) type javax.wireless.messaging.Message, which Maven Central does
 * not serve: only what Send_Class uses.
 */
package javax.wireless.messaging;

/**
 * Declares no members, unlike WMA's Message.
 */
public interface Message {
}
