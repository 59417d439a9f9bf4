// Stand-in for Minecraft's LocalPlayer: in this one-process host, the client's player is the server's.
package net.minecraft.client.player;

import net.minecraft.server.level.*;

public class LocalPlayer extends ServerPlayer {

    public LocalPlayer(ServerLevel level) { super(level); }
}
