// Stand-in for Minecraft's Registries.
package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.resources.*;
import net.minecraft.world.level.Level;

public final class Registries {

    /**
     * Registry part is null here; the game's is minecraft:root.
     */
    public static final ResourceKey<Registry<Level>> DIMENSION =
            new ResourceKey<>(null, ResourceLocation.fromNamespaceAndPath("minecraft", "dimension"));
}
