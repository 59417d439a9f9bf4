/*
 * Forces the crafter menu's stillValid to true when the player holds any pad in either hand,
 * unless the menu's container is a block entity that has been removed. The only thing read from
 * the target is the shadowed container field. If that container is not a block entity, holding a
 * pad is enough. Without a pad, the original check runs.
 */
package com.zalmevik.accesspad.mixin;

import com.zalmevik.accesspad.item.ModItems;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.CrafterMenu;
import net.minecraft.world.inventory.CraftingContainer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Bypasses the distance check in CrafterMenu.stillValid
 * when the player holds an access pad.
 */
@Mixin(CrafterMenu.class)
public class CrafterMenuMixin {

    /**
     * Shadow of the target's final container field, so the injection can read the inventory
     * backing the menu.
     */
    @Shadow @Final
    private CraftingContainer container;

    @Inject(method = "stillValid", at = @At("HEAD"), cancellable = true)
    private void accessPad$bypassCrafterDistance(Player player, CallbackInfoReturnable<Boolean> cir) {
        ItemStack mainHand = player.getMainHandItem();
        ItemStack offHand = player.getOffhandItem();

        boolean holdingPad =
                mainHand.is(ModItems.ACCESS_PAD_TIER1.get()) ||
                mainHand.is(ModItems.ACCESS_PAD_TIER2.get()) ||
                mainHand.is(ModItems.ACCESS_PAD_TIER3.get()) ||
                offHand.is(ModItems.ACCESS_PAD_TIER1.get()) ||
                offHand.is(ModItems.ACCESS_PAD_TIER2.get()) ||
                offHand.is(ModItems.ACCESS_PAD_TIER3.get());

        // The pattern binds blockEntity only when container is a BlockEntity, so a container of
        // any other kind makes the negated clause true.
        if (holdingPad && !(container instanceof BlockEntity blockEntity && blockEntity.isRemoved())) {
            cir.setReturnValue(true);
        }
    }
}
