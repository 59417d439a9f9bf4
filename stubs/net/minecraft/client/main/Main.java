// Stand-in game entry point: loads the mod (for the client unless an argument names the side), binds a pad
// to a chest and opens the chest from 10 blocks away.
package net.minecraft.client.main;

import com.zalmevik.accesspad.AccessPadMod;
import com.zalmevik.accesspad.item.ModItems;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.*;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BaseContainerBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.ModLoader;

public class Main {

    public static void main(String[] args) throws ReflectiveOperationException {
        // Unlike the game's Main, which parses launch options, args[0] here must name a Dist
        // constant, or Dist.valueOf throws.
        ModLoader.load(AccessPadMod.class, args.length > 0 ? Dist.valueOf(args[0]) : Dist.CLIENT);
        LocalPlayer player = new LocalPlayer(new MinecraftServer(Level.OVERWORLD).getLevel(Level.OVERWORLD));
        BaseContainerBlockEntity chest = new BaseContainerBlockEntity(new BlockPos(0, 64, 0));
        player.level().setBlockEntity(chest);
        player.level().setBlockAndUpdate(chest.getBlockPos(), new BlockState(chest, InteractionResult.SUCCESS));
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(ModItems.ACCESS_PAD_TIER1.get()));
        Minecraft.getInstance().player = player;
        Minecraft.getInstance().hitResult = new BlockHitResult(null, null, chest.getBlockPos(), false);
        for (int distance : new int[] {2, 10}) {
            player.setShiftKeyDown(distance == 2);
            player.setPos(distance + 0.5, 64, 0.5);
            System.out.println((distance == 2 ? "Shift + use" : "Use") + " the pad " + distance + " blocks from the chest");
            Minecraft.getInstance().startUseItem();
            System.out.println("  action bar: " + player.actionBarMessages + "; chest menu open and still valid: "
                    + (player.containerMenu != player.inventoryMenu && player.containerMenu.stillValid(player)));
            player.actionBarMessages.clear();
        }
    }
}
