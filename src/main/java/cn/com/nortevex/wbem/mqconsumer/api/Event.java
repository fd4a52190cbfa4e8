/*
 * Marker base type: only its subclasses are decoded from the message type header.
 */
package cn.com.nortevex.wbem.mqconsumer.api;

public abstract class Event {
}
