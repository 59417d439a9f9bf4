// Stand-in for Minecraft's ServerPlayer.
package net.minecraft.server.level;

import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {

    public ServerPlayer(ServerLevel level) {
        super(level);
        level.players().add(this);
    }

    public ServerLevel serverLevel() { return (ServerLevel) level(); }
    public MinecraftServer getServer() { return serverLevel().getServer(); }
    /**
     * Fixed container id 1, unlike the game's counter.
     */
    public void openMenu(MenuProvider menuProvider, BlockPos pos) { containerMenu = menuProvider.createMenu(1, this); }
}
