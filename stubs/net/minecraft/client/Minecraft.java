// Stand-in for Minecraft's client.
package net.minecraft.client;

import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.phys.HitResult;
import net.neoforged.neoforge.client.event.InputEvent;
import net.neoforged.neoforge.common.NeoForge;

public class Minecraft {

    private static final Minecraft INSTANCE = new Minecraft();

    public LocalPlayer player;
    public HitResult hitResult;

    public static Minecraft getInstance() { return INSTANCE; }

    public void startUseItem() {
        for (InteractionHand hand : InteractionHand.values()) {
            // No block use on hitResult is tried first, unlike the game.
            if (NeoForge.EVENT_BUS.post(new InputEvent.InteractionKeyMappingTriggered(1)).isCanceled()
                    || player.getItemInHand(hand).getItem().use(player.level(), player, hand).result().consumesAction()) {
                return;
            }
        }
    }
}
