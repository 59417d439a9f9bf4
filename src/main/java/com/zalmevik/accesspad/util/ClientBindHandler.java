package com.zalmevik.accesspad.util;

import com.zalmevik.accesspad.item.AccessPadItem;
import com.zalmevik.accesspad.network.PacketBindPad;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.client.event.InputEvent;
import net.neoforged.neoforge.network.PacketDistributor;

/**
 * Client-side only handler for SHIFT + RIGHT-CLICK → bind pad to block.
 *
 * Registered on the NeoForge event bus client-side.
 */
public class ClientBindHandler {

    public static void register(IEventBus neoForgeEventBus) {
        // Registers the class, so only static @SubscribeEvent methods are subscribed.
        neoForgeEventBus.register(ClientBindHandler.class);
    }

    /**
     * Fired when the use key mapping is triggered.
     * We intercept it and check if they're holding an Access Pad + shifting.
     */
    @SubscribeEvent
    public static void onRightClick(InputEvent.InteractionKeyMappingTriggered event) {
        // Attack and pick-block triggers are ignored.
        if (!event.isUseItem()) return;

        Minecraft mc = Minecraft.getInstance();
        LocalPlayer player = mc.player;
        if (player == null) return;

        // Must be sneaking
        if (!player.isShiftKeyDown()) return;

        // Check both hands
        for (InteractionHand hand : InteractionHand.values()) {
            ItemStack held = player.getItemInHand(hand);
            // The main hand is checked first, so a pad in each hand binds only the main-hand one.
            if (!(held.getItem() instanceof AccessPadItem)) continue;

            HitResult hitResult = mc.hitResult;
            
            // Returns rather than checking the other hand, since the hit result is the same for
            // both.
            if (hitResult == null || hitResult.getType() != HitResult.Type.BLOCK) return;

            BlockHitResult blockHit = (BlockHitResult) hitResult;
            BlockPos targetPos = blockHit.getBlockPos();

            // Prevent binding to air
            if (player.level().getBlockState(targetPos).isAir()) return;

            // Send bind packet to server
            String dimension = player.level().dimension().location().toString();
            // The dimension is sent as its id string and parsed back on the server.
            PacketDistributor.sendToServer(
                    new PacketBindPad(targetPos, dimension, hand)
            );

            // Cancel vanilla so we don't also open the block's GUI client-side
            event.setCanceled(true);
            // No arm swing, as the click only sends the bind request.
            event.setSwingHand(false);
            return;
        }
    }
}
