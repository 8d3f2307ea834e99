// Stand-in for NeoForge's net.neoforged.neoforge.network.registration.HandlerThread: not the real enum.
package net.neoforged.neoforge.network.registration;

public enum HandlerThread {
    MAIN, NETWORK
}
