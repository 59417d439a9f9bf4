// Stand-in for Minecraft's Player.
package net.minecraft.world.entity.player;

import java.util.*;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class Player {

    public final AbstractContainerMenu inventoryMenu = new AbstractContainerMenu() {
        public boolean stillValid(Player player) { return true; }
    };
    public AbstractContainerMenu containerMenu = inventoryMenu;
    public final List<Component> actionBarMessages = new ArrayList<>();

    private final Level level;
    private final ItemStack[] hands = {ItemStack.EMPTY, ItemStack.EMPTY};
    private double x, y, z;
    private boolean shiftKeyDown;

    public Player(Level level) { this.level = level; }
    public Level level() { return level; }

    public void setPos(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public double distanceToSqr(double x, double y, double z) {
        double dx = this.x - x, dy = this.y - y, dz = this.z - z;
        return dx * dx + dy * dy + dz * dz;
    }

    /**
     * Uses feet to block centre with a fixed 4.5 reach; the game measures eyes to the block's box
     * using the reach attribute.
     */
    public boolean canInteractWithBlock(BlockPos pos, double distance) {
        double range = 4.5 + distance;
        return distanceToSqr(pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5) < range * range;
    }

    public ItemStack getItemInHand(InteractionHand hand) { return hands[hand.ordinal()]; }
    public void setItemInHand(InteractionHand hand, ItemStack stack) { hands[hand.ordinal()] = stack; }
    public ItemStack getMainHandItem() { return getItemInHand(InteractionHand.MAIN_HAND); }
    public ItemStack getOffhandItem() { return getItemInHand(InteractionHand.OFF_HAND); }
    public boolean isShiftKeyDown() { return shiftKeyDown; }
    public void setShiftKeyDown(boolean shiftKeyDown) { this.shiftKeyDown = shiftKeyDown; }

    /**
     * Chat messages are dropped here; the game shows them.
     */
    public void displayClientMessage(Component message, boolean actionBar) {
        if (actionBar) actionBarMessages.add(message);
    }
}
