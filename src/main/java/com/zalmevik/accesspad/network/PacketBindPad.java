/*
 * Carries a client's request to bind the pad held in one hand to a block position in a named
 * dimension, and applies that request on the server. The codec writes and reads the position, the
 * dimension string and the hand in one fixed order. The handler re-checks the held item, the
 * dimension, reach, the block and the pad tier's rules before storing the binding on the stack and
 * messaging the player.
 */
package com.zalmevik.accesspad.network;

import com.zalmevik.accesspad.AccessPadMod;
import com.zalmevik.accesspad.item.AccessPadItem;
import com.zalmevik.accesspad.item.AccessPadTier;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.network.handling.IPayloadContext;

/**
 * C2S packet: client asks server to bind the Access Pad in the given hand
 * to the block at {@code targetPos}.
 *
 * Direction: Client → Server
 * Trigger  : SHIFT + right-click on a block while holding the pad
 */
public record PacketBindPad(
        BlockPos targetPos,
        String   dimension,
        InteractionHand hand
) implements CustomPacketPayload {

    // ── Identity ──────────────────────────────────────────────────────────
    public static final ResourceLocation ID_RL =
            ResourceLocation.fromNamespaceAndPath(AccessPadMod.MOD_ID, "bind_pad");

    /**
     * Ties this payload to the ID it is registered under through playToServer.
     */
    public static final Type<PacketBindPad> TYPE = new Type<>(ID_RL);

    /**
     * Delegates to write and read, so any field change must be made in both, in the same order.
     */
    public static final StreamCodec<FriendlyByteBuf, PacketBindPad> STREAM_CODEC =
            StreamCodec.of(
                    (buf, pkt) -> pkt.write(buf),
                    PacketBindPad::read
            );

    // ── Serialisation ─────────────────────────────────────────────────────

    public void write(FriendlyByteBuf buf) {
        // The buffer carries no field names, so this order must match read exactly.
        buf.writeBlockPos(targetPos);
        buf.writeUtf(dimension);
        buf.writeEnum(hand);
    }

    /**
     * Reads the position, then the dimension string, then the hand, mirroring write.
     */
    public static PacketBindPad read(FriendlyByteBuf buf) {
        BlockPos pos  = buf.readBlockPos();
        String   dim  = buf.readUtf();
        InteractionHand hand = buf.readEnum(InteractionHand.class);
        return new PacketBindPad(pos, dim, hand);
    }

    @Override
    public Type<? extends CustomPacketPayload> type() { return TYPE; }

    // ── Server-side handler ───────────────────────────────────────────────

    public static void handle(PacketBindPad packet, IPayloadContext ctx) {
        // Runs the checks on the server's main thread, where the player's world state may be read
        // and changed.
        ctx.enqueueWork(() -> {
            // The cast holds because the payload is registered as client-to-server only.
            ServerPlayer player = (ServerPlayer) ctx.player();
            if (player == null) return;

            ItemStack held = player.getItemInHand(packet.hand());
            // The hand comes from the client, so the server confirms that hand really holds a pad
            // before using the other fields.
            if (!(held.getItem() instanceof AccessPadItem padItem)) return;

            ServerLevel serverLevel = player.serverLevel();
            BlockPos pos = packet.targetPos();

            // Resolve the requested dimension on the server
            ServerLevel targetLevel = serverLevel.getServer()
                    .getLevel(ResourceKey.create(
                            Registries.DIMENSION,
                            ResourceLocation.tryParse(packet.dimension())));
            // A dimension name with no loaded level drops the request without any message.
            if (targetLevel == null) return;

            // Binding is done by clicking a block, so it must be within the player's reach
            if (!targetLevel.dimension().equals(serverLevel.dimension())
                    || !player.canInteractWithBlock(pos, 1.0)) return;

            // Check the block is still there
            if (targetLevel.getBlockState(pos).isAir()) return;

            // Apply tier rules
            AccessPadTier tier = padItem.getTier();
            // Only tiers without cross-dimension support get the dimension and range checks;
            // cross-dimension tiers go straight to binding.
            if (!tier.isCrossDimension()) {
                // Must be in the same dimension
                if (!targetLevel.dimension().equals(serverLevel.dimension())) {
                    // The true flag shows the message on the action bar rather than in chat.
                    player.displayClientMessage(
                            Component.translatable("item.accesspad.wrong_dimension"), true);
                    return;
                }
                // Must be within range
                double distSq = player.distanceToSqr(pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5);
                // Range is tested on the squared distance from the player to the block centre; a
                // block at 10,64,0 seen from a player at 0.5,64.5,0.5 gives 10² + 0² + 0² = 100.
                if (!tier.isInRange(distSq)) {
                    player.displayClientMessage(
                            Component.translatable("item.accesspad.out_of_range"), true);
                    return;
                }
            }

            // Write binding to the ItemStack
            ResourceKey<Level> dimKey = ResourceKey.create(
                    Registries.DIMENSION,
                    ResourceLocation.tryParse(packet.dimension()));
            // The dimension key is rebuilt from the packet string, the same name that was resolved
            // to a level above.
            AccessPadItem.bindToBlock(held, pos, dimKey);

            // The coordinates are passed as translation arguments so the language file can place
            // them in its text.
            player.displayClientMessage(
                    Component.translatable(
                            "item.accesspad.bound_success",
                            pos.getX(), pos.getY(), pos.getZ()), true);
        });
    }
}
