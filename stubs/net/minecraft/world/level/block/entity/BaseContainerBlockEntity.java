// Stand-in for Minecraft's BaseContainerBlockEntity.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;

public class BaseContainerBlockEntity extends BlockEntity implements MenuProvider {

    public BaseContainerBlockEntity(BlockPos pos) { super(pos); }
    /**
     * Checks reach only; Minecraft also checks that this block entity is still in its level.
     */
    public boolean stillValid(Player player) { return player.canInteractWithBlock(worldPosition, 4.0); }

    public AbstractContainerMenu createMenu(int containerId, Player player) {
        return new AbstractContainerMenu() {
            public boolean stillValid(Player player) { return BaseContainerBlockEntity.this.stillValid(player); }
        };
    }
}
