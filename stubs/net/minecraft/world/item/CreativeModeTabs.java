// Stand-in for Minecraft's CreativeModeTabs.
package net.minecraft.world.item;

import net.minecraft.resources.*;

public class CreativeModeTabs {

    /**
     * Uninterned, registry-less keys, unlike the game's.
     */
    public static final ResourceKey<CreativeModeTab> BUILDING_BLOCKS =
            new ResourceKey<>(null, ResourceLocation.fromNamespaceAndPath("minecraft", "building_blocks"));
    public static final ResourceKey<CreativeModeTab> TOOLS_AND_UTILITIES =
            new ResourceKey<>(null, ResourceLocation.fromNamespaceAndPath("minecraft", "tools_and_utilities"));
}
