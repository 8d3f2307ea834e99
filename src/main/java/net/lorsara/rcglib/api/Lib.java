/*
 * Namespace constant and chat translation key prefixes; each ends with a dot, so CHAT_WARN is
 * "chat.rcg_lib.warning." followed by a key.
 */
package net.lorsara.rcglib.api;

public class Lib {
    public static final String MODID = "rcg_lib";
    public static final String CHAT = "chat." + MODID + ".";
    public static final String CHAT_WARN = CHAT + "warning.";
    public static final String CHAT_INFO = CHAT + "info.";
    public static final String CHAT_COMMAND = CHAT + "command.";
}
