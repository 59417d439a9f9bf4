/*
 * Optional hook into another mod's storage menu. @Pseudo lets this mixin be skipped without error
 * when the target class is absent. remap = false is set because the target method belongs to a
 * non-Minecraft class and needs no mapping. Holding any pad in either hand forces stillValid to
 * true.
 */
package com.zalmevik.accesspad.mixin.compat;

import com.zalmevik.accesspad.item.ModItems;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Optional compatibility with Sophisticated Storage mod.
 * Bypasses the distance check while the player holds an access pad.
 */
@Pseudo
@Mixin(targets = "net.p3pp3rf1y.sophisticatedstorage.common.gui.StorageContainerMenu")
public class SophisticatedStorageCompatMixin {

    @Inject(method = "stillValid", at = @At("HEAD"), cancellable = true, remap = false)
    private void accessPad$bypassSophisticatedDistance(Player player, CallbackInfoReturnable<Boolean> cir) {
        ItemStack mainHand = player.getMainHandItem();
        ItemStack offHand = player.getOffhandItem();

        boolean holdingPad =
                mainHand.is(ModItems.ACCESS_PAD_TIER1.get()) ||
                mainHand.is(ModItems.ACCESS_PAD_TIER2.get()) ||
                mainHand.is(ModItems.ACCESS_PAD_TIER3.get()) ||
                offHand.is(ModItems.ACCESS_PAD_TIER1.get()) ||
                offHand.is(ModItems.ACCESS_PAD_TIER2.get()) ||
                offHand.is(ModItems.ACCESS_PAD_TIER3.get());

        // Unlike the other hooks, no removal or block check follows, so a pad in either hand is
        // the only condition.
        if (holdingPad) {
            cir.setReturnValue(true);
        }
    }
}
