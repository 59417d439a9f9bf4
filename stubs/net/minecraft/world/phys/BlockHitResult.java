// Stand-in for Minecraft's BlockHitResult.
package net.minecraft.world.phys;

import net.minecraft.core.*;

public record BlockHitResult(Vec3 location, Direction direction, BlockPos blockPos, boolean inside)
        implements HitResult {

    public BlockPos getBlockPos() { return blockPos; }
    /**
     * Always BLOCK; Minecraft's can return MISS.
     */
    public Type getType() { return Type.BLOCK; }
}
