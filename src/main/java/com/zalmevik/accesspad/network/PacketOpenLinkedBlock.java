/*
 * Opens, on the server, whatever the block bound to an Access Pad offers the given player. It
 * reads the bound position and dimension from the stack, resolves the level and applies the tier's
 * dimension and range rules. It then tries a menu from the block state, then one from the block
 * entity, and finally simulates an empty-handed use on the block's top face. A non-pad item or a
 * missing binding returns silently, and every other failed step stops with an action-bar message.
 */
package com.zalmevik.accesspad.network;

import com.zalmevik.accesspad.item.AccessPadItem;
import com.zalmevik.accesspad.item.AccessPadTier;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

/**
 * Server-side handler: opens the screen of a previously bound block.
 */
public class PacketOpenLinkedBlock {

    // ── Instance constructor (runs the handler immediately) ───────────────

    public PacketOpenLinkedBlock(ItemStack stack, ServerPlayer player) {
        // Constructing the object runs the whole handler at once; the instance holds no state of
        // its own.
        handle(stack, player);
    }

    // ── Core logic ────────────────────────────────────────────────────────

    public static void handle(ItemStack stack, ServerPlayer player) {
        if (!(stack.getItem() instanceof AccessPadItem padItem)) return;

        BlockPos boundPos = AccessPadItem.getBoundPos(stack);
        ResourceKey<Level> boundDim = AccessPadItem.getBoundDimension(stack);

        // Both values must be present, so an unbound pad does nothing.
        if (boundPos == null || boundDim == null) return;

        // Resolve target level
        ServerLevel targetLevel = player.getServer().getLevel(boundDim);
        // A bound dimension that is not loaded on this server yields null here.
        if (targetLevel == null) {
            player.displayClientMessage(
                    Component.translatable("item.accesspad.dimension_unavailable"), true);
            return;
        }

        // Enforce tier restrictions server-side
        AccessPadTier tier = padItem.getTier();
        // Cross-dimension tiers skip both the dimension check and the distance check.
        if (!tier.isCrossDimension()) {
            if (!targetLevel.dimension().equals(player.serverLevel().dimension())) {
                player.displayClientMessage(
                        Component.translatable("item.accesspad.wrong_dimension"), true);
                return;
            }
            // Squared distance to the block centre, the same measure the bind packet checks when
            // binding.
            double distSq = player.distanceToSqr(boundPos.getX() + 0.5, boundPos.getY() + 0.5, boundPos.getZ() + 0.5);
            if (!tier.isInRange(distSq)) {
                player.displayClientMessage(
                        Component.translatable("item.accesspad.out_of_range"), true);
                return;
            }
        }

        BlockState state = targetLevel.getBlockState(boundPos);
        // Air at the bound position means the block is gone since binding, so there is nothing to
        // open.
        if (state.isAir()) {
            player.displayClientMessage(
                    Component.translatable("item.accesspad.block_gone"), true);
            return;
        }

        // Try to open a menu provided by the block state
        MenuProvider menuProvider = state.getMenuProvider(targetLevel, boundPos);
        // Null means the block state supplies no menu, so the block entity is tried next.
        if (menuProvider == null) {
            // Fall back to block entity's MenuProvider interface
            BlockEntity be = targetLevel.getBlockEntity(boundPos);
            if (be instanceof MenuProvider mp) {
                menuProvider = mp;
            }
        }

        if (menuProvider != null) {
            // The position is sent along with the menu so the client can build the matching
            // screen.
            player.openMenu(menuProvider, boundPos);
        } else {
            // Last resort: interact with the block as if clicked on its top face
            BlockHitResult hitResult = new BlockHitResult(
                    new Vec3(
                            boundPos.getX() + 0.5, boundPos.getY() + 0.5, boundPos.getZ() + 0.5),
                    Direction.UP,
                    boundPos,
                    false
            );

            // Acts as an empty-handed click at the block's centre on its top face, letting blocks
            // open screens through their own use logic.
            InteractionResult result =
                    state.useWithoutItem(targetLevel, player, hitResult);

            // Only a result that does not consume the action, such as PASS, reports that the block
            // has no menu.
            if (!result.consumesAction()) {
                player.displayClientMessage(
                        Component.translatable("item.accesspad.no_menu"), true);
            }
        }
    }
}
