// Stand-in for Minecraft's ItemCombinerMenu: valid while the player is near the block at pos.
package net.minecraft.world.inventory;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;

public class ItemCombinerMenu extends AbstractContainerMenu {

    private final BlockPos pos;

    public ItemCombinerMenu(BlockPos pos) { this.pos = pos; }
    public boolean stillValid(Player player) { return player.canInteractWithBlock(pos, 4.0); }
}
