/*
 * Runs at the head of the container block entity's stillValid check. If the player holds any tier
 * of pad in either hand and the block entity has not been removed, the result is forced true and
 * the original distance test is skipped; otherwise the original method runs unchanged. Neither the
 * tier's range nor the pad's binding is consulted.
 */
package com.zalmevik.accesspad.mixin;

import com.zalmevik.accesspad.item.ModItems;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BaseContainerBlockEntity;
import net.minecraft.world.level.block.entity.BlockEntity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Bypasses the distance check of container block entities
 * when the player is holding an access pad in either hand.
 */
@Mixin(BaseContainerBlockEntity.class)
public abstract class BaseContainerBlockEntityMixin {

    @Inject(method = "stillValid(Lnet/minecraft/world/entity/player/Player;)Z",
            at = @At("HEAD"), cancellable = true)
    private void accessPad$bypassBlockEntityDistance(Player player, CallbackInfoReturnable<Boolean> cir) {
        ItemStack mainHand = player.getMainHandItem();
        ItemStack offHand = player.getOffhandItem();

        // Any of the three items in either hand counts, and the six is() checks stop at the first
        // match.
        boolean holdingPad =
                mainHand.is(ModItems.ACCESS_PAD_TIER1.get()) ||
                mainHand.is(ModItems.ACCESS_PAD_TIER2.get()) ||
                mainHand.is(ModItems.ACCESS_PAD_TIER3.get()) ||
                offHand.is(ModItems.ACCESS_PAD_TIER1.get()) ||
                offHand.is(ModItems.ACCESS_PAD_TIER2.get()) ||
                offHand.is(ModItems.ACCESS_PAD_TIER3.get());

        // Casting through Object lets the mixin reach BlockEntity methods of the target; the
        // isRemoved guard stops a removed block entity from staying valid.
        if (holdingPad && !((BlockEntity) (Object) this).isRemoved()) {
            cir.setReturnValue(true);
        }
    }
}
