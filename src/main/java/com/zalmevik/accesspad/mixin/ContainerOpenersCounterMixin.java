/*
 * Cancels the whole openers recheck for a container when a distant player who has a menu open
 * holds a pad bound within two blocks of it. Otherwise the original recheck runs. The loop walks
 * every player in the level and returns at the first match, so a single such player is enough to
 * skip the recount for everyone.
 */
package com.zalmevik.accesspad.mixin;

import com.zalmevik.accesspad.item.AccessPadItem;
import com.zalmevik.accesspad.item.ModItems;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.ContainerOpenersCounter;
import net.minecraft.world.level.block.state.BlockState;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Skips the openers recheck while a player more than 5 blocks away has a menu
 * open and holds an access pad bound to (or right next to) this container,
 * so the container is not treated as closed for that player.
 */
@Mixin(ContainerOpenersCounter.class)
public abstract class ContainerOpenersCounterMixin {

    @Inject(method = "recheckOpeners",
            at = @At("HEAD"), cancellable = true)
    private void accessPad$fixAnimationDesync(Level level, BlockPos pos, BlockState state,
                                                CallbackInfo ci) {
        for (Player player : level.players()) {
            // A player whose only open menu is their own inventory cannot be viewing this
            // container, so that player is skipped.
            if (player.containerMenu == player.inventoryMenu) continue;

            // Distance is measured to the centre of the block, hence the +0.5 on each axis.
            double distSq = player.distanceToSqr(
                    pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5);
            // 25.0 is 5 blocks squared; players this close are left to the original recheck.
            if (distSq <= 25.0) continue;

            ItemStack mainHand = player.getMainHandItem();
            ItemStack offHand = player.getOffhandItem();
            boolean mainIsPad = mainHand.is(ModItems.ACCESS_PAD_TIER1.get()) ||
                                mainHand.is(ModItems.ACCESS_PAD_TIER2.get()) ||
                                mainHand.is(ModItems.ACCESS_PAD_TIER3.get());
            boolean offIsPad = offHand.is(ModItems.ACCESS_PAD_TIER1.get()) ||
                               offHand.is(ModItems.ACCESS_PAD_TIER2.get()) ||
                               offHand.is(ModItems.ACCESS_PAD_TIER3.get());

            if (mainIsPad || offIsPad) {
                // When both hands hold pads, only the binding of the main-hand pad is checked.
                ItemStack pad = mainIsPad ? mainHand : offHand;
                if (pad.getItem() instanceof AccessPadItem) {
                    BlockPos boundPos = AccessPadItem.getBoundPos(pad);
                    // distSqr compares block positions, so 4.0 allows up to two blocks along a
                    // single axis: a pad bound at (0,64,0) with pos (2,64,0) gives 4 and cancels,
                    // while (2,65,0) gives 5 and does not. A null binding never cancels.
                    if (boundPos != null && boundPos.distSqr(pos) <= 4.0) {
                        ci.cancel();
                        return;
                    }
                }
            }
        }
    }
}
