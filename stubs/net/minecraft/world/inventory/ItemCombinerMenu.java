// Stand-in for Minecraft's ItemCombinerMenu.
package net.minecraft.world.inventory;

import net.minecraft.world.entity.player.Player;

public class ItemCombinerMenu extends AbstractContainerMenu {

    protected final ContainerLevelAccess access;

    public ItemCombinerMenu(ContainerLevelAccess access) { this.access = access; }
    /**
     * Skips the game's valid-block check.
     */
    public boolean stillValid(Player player) { return access.evaluate((level, pos) -> player.canInteractWithBlock(pos, 4.0), true); }
}
