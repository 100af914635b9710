/*
 * Payload-free event class; its type is all a handler checks.
 */
package com.evvono.nd.xyfirecontrolapp.event;

public class ToProjectListEvent {
}
