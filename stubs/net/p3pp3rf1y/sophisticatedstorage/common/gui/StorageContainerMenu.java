// Stand-in for Sophisticated Storage's StorageContainerMenu.
package net.p3pp3rf1y.sophisticatedstorage.common.gui;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;

public class StorageContainerMenu extends AbstractContainerMenu {

    private final BlockPos pos;

    public StorageContainerMenu(BlockPos pos) { this.pos = pos; }
    public boolean stillValid(Player player) { return player.canInteractWithBlock(pos, 4.0); }
}
