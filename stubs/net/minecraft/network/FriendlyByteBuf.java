// Stand-in for Minecraft's FriendlyByteBuf.
package net.minecraft.network;

import java.util.*;
import net.minecraft.core.BlockPos;

public class FriendlyByteBuf {

    /**
     * Queues objects instead of encoding bytes, unlike the game's buffer.
     */
    private final Deque<Object> values = new ArrayDeque<>();

    public void writeBlockPos(BlockPos pos) { values.add(pos); }
    public BlockPos readBlockPos() { return (BlockPos) values.remove(); }
    public void writeUtf(String value) { values.add(value); }
    public String readUtf() { return (String) values.remove(); }
    public void writeEnum(Enum<?> value) { values.add(value); }
    public <T extends Enum<T>> T readEnum(Class<T> type) { return type.cast(values.remove()); }
}
