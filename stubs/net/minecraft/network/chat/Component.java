// Stand-in for Minecraft's Component.
package net.minecraft.network.chat;

import java.util.Arrays;

public record Component(String key, Object... args) {

    public static Component translatable(String key, Object... args) { return new Component(key, args); }
    /**
     * Prints key[args], unlike the game's toString.
     */
    public String toString() { return key + Arrays.toString(args); }
}
