/*
 * Keeps a pad's binding, a block position plus a dimension id, in the stack's custom data, and
 * opens the bound block on use. bindToBlock writes the binding, getBoundPos and getBoundDimension
 * read it back through getBinding and give null for a missing part, and use hands the stack to
 * PacketOpenLinkedBlock.handle for server-side players only.
 */
package com.zalmevik.accesspad.item;

import com.zalmevik.accesspad.network.PacketOpenLinkedBlock;

import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.level.Level;

/**
 * Access pad of one tier: shift + use binds it to a block (ClientBindHandler), use opens that block.
 */
public class AccessPadItem extends Item {

    /**
     * Keys in the custom-data tag that bindToBlock writes and both getters read, so all three must
     * agree on them.
     */
    private static final String POS_KEY = "BoundPos";
    private static final String DIMENSION_KEY = "BoundDimension";

    private final AccessPadTier tier;

    public AccessPadItem(AccessPadTier tier, Item.Properties properties) {
        super(properties);
        this.tier = tier;
    }

    public AccessPadTier getTier() {
        return tier;
    }

    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);
        // Only the server opens the bound block.
        if (player instanceof ServerPlayer serverPlayer) {
            PacketOpenLinkedBlock.handle(stack, serverPlayer);
        }
        // Success is returned on both sides whether or not anything opened.
        return InteractionResultHolder.success(stack);
    }

    public static void bindToBlock(ItemStack stack, BlockPos pos, ResourceKey<Level> dimension) {
        // A fresh tag replaces the whole custom-data component, dropping any other keys on the
        // stack; binding (0, 64, 0) in the overworld stores [0, 64, 0] and minecraft:overworld.
        CompoundTag tag = new CompoundTag();
        tag.putIntArray(POS_KEY, new int[] {pos.getX(), pos.getY(), pos.getZ()});
        tag.putString(DIMENSION_KEY, dimension.location().toString());
        stack.set(DataComponents.CUSTOM_DATA, CustomData.of(tag));
    }

    public static BlockPos getBoundPos(ItemStack stack) {
        int[] pos = getBinding(stack).getIntArray(POS_KEY);
        // An array of any other length, such as the empty one a missing key yields, means the pad
        // is unbound.
        return pos.length == 3 ? new BlockPos(pos[0], pos[1], pos[2]) : null;
    }

    public static ResourceKey<Level> getBoundDimension(ItemStack stack) {
        String dimension = getBinding(stack).getString(DIMENSION_KEY);
        return dimension.isEmpty() ? null
                : ResourceKey.create(Registries.DIMENSION, ResourceLocation.tryParse(dimension));
    }

    private static CompoundTag getBinding(ItemStack stack) {
        CustomData data = stack.get(DataComponents.CUSTOM_DATA);
        // A stack without custom data reads as an empty tag, so the getters never see null here.
        return data == null ? new CompoundTag() : data.copyTag();
    }
}
