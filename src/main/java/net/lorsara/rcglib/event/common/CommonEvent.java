/*
 * Has no members, and its private constructor prevents instances.
 */
package net.lorsara.rcglib.event.common;

public class CommonEvent {
    private CommonEvent() {
    }
}
