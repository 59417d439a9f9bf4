// Stand-in for Minecraft's ItemStack.
package net.minecraft.world.item;

import java.util.*;
import net.minecraft.core.component.DataComponentType;

public final class ItemStack {

    /**
     * A plain item with no count, not air as in the game.
     */
    public static final ItemStack EMPTY = new ItemStack(new Item(new Item.Properties()));

    private final Item item;
    private final Map<DataComponentType<?>, Object> components = new HashMap<>();

    public ItemStack(Item item) { this.item = item; }
    public Item getItem() { return item; }
    public boolean is(Item item) { return this.item == item; }
    public int getMaxStackSize() { return item.maxStackSize; }

    public <T> T get(DataComponentType<? extends T> type) {
        return (T) components.get(type);
    }

    public <T> void set(DataComponentType<? super T> type, T value) { components.put(type, value); }
}
