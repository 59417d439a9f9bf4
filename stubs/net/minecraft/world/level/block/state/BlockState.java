// Stand-in for Minecraft's BlockState.
package net.minecraft.world.level.block.state;

import net.minecraft.core.BlockPos;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;

public record BlockState(MenuProvider menuProvider, InteractionResult useResult) {

    public static final BlockState AIR = new BlockState(null, InteractionResult.PASS);

    public boolean isAir() { return this == AIR; }
    public MenuProvider getMenuProvider(Level level, BlockPos pos) { return menuProvider; }
    /**
     * Gives a fixed result whatever the arguments; Minecraft runs the block's own interaction
     * logic.
     */
    public InteractionResult useWithoutItem(Level level, Player player, BlockHitResult hitResult) { return useResult; }
}
