// Stand-in for Minecraft's CustomData.
package net.minecraft.world.item.component;

import net.minecraft.nbt.CompoundTag;

/**
 * copyTag hands back the stored tag uncopied, unlike the game.
 */
public record CustomData(CompoundTag copyTag) {

    public static CustomData of(CompoundTag tag) { return new CustomData(tag); }
}
