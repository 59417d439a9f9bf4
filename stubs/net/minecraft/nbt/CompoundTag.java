// Stand-in for Minecraft's CompoundTag.
package net.minecraft.nbt;

import java.util.*;

public class CompoundTag {

    private final Map<String, Object> tags = new HashMap<>();

    public void putIntArray(String key, int[] value) { tags.put(key, value); }
    public int[] getIntArray(String key) { return tags.get(key) instanceof int[] value ? value : new int[0]; }
    public void putString(String key, String value) { tags.put(key, value); }
    public String getString(String key) { return tags.get(key) instanceof String value ? value : ""; }
}
