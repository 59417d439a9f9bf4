// Stand-in for Minecraft's LocalPlayer: the server's player too.
package net.minecraft.client.player;

import net.minecraft.server.level.*;

public class LocalPlayer extends ServerPlayer {

    public LocalPlayer(ServerLevel level) { super(level); }
}
