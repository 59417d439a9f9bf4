// Stand-in for Minecraft's CrafterMenu.
package net.minecraft.world.inventory;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.entity.BlockEntity;

public class CrafterMenu extends AbstractContainerMenu {

    private final CraftingContainer container;

    public CrafterMenu(CraftingContainer container) { this.container = container; }
    /**
     * Omits the game's check that the block entity remains.
     */
    public boolean stillValid(Player player) { return player.canInteractWithBlock(((BlockEntity) container).getBlockPos(), 4.0); }
}
