// Stand-in for Minecraft's BlockEntity.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;

public class BlockEntity {

    protected final BlockPos worldPosition;
    private boolean removed;

    public BlockEntity(BlockPos pos) { worldPosition = pos; }
    public BlockPos getBlockPos() { return worldPosition; }
    public boolean isRemoved() { return removed; }
    public void setRemoved() { removed = true; }
}
