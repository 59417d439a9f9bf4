// Stand-in for Minecraft's ContainerOpenersCounter.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class ContainerOpenersCounter {

    private int openCount;

    public void incrementOpeners() { openCount++; }

    public void recheckOpeners(Level level, BlockPos pos, BlockState state) {
        openCount = 0;
        for (Player player : level.players()) {
            // Any non-inventory menu within 5 blocks counts; Minecraft counts only menus of this
            // container.
            if (player.containerMenu != player.inventoryMenu
                    && player.distanceToSqr(pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5) <= 25.0) {
                openCount++;
            }
        }
    }

    public int getOpenerCount() { return openCount; }
}
