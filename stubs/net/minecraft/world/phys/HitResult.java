// Stand-in for Minecraft's HitResult.
package net.minecraft.world.phys;

public interface HitResult {

    Type getType();

    /**
     * Only BLOCK here; Minecraft also has MISS and ENTITY.
     */
    enum Type { BLOCK }
}
