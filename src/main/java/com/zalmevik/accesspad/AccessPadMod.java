/*
 * Boots the mod: the constructor puts the three pad items and the network payloads on the mod
 * event bus, adds the pads to a creative tab, and, only on the physical client, hooks a key
 * handler onto the game event bus. The mixins read the pad items through the DeferredItem handles
 * that get filled by the register attached here.
 */
package com.zalmevik.accesspad;

import com.zalmevik.accesspad.item.ModItems;
import com.zalmevik.accesspad.network.ModNetwork;
import com.zalmevik.accesspad.util.ClientBindHandler;

import net.minecraft.world.item.CreativeModeTabs;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

@Mod(AccessPadMod.MOD_ID)
public class AccessPadMod {

    public static final String MOD_ID = "accesspad";

    public static final Logger LOGGER = LogManager.getLogger(MOD_ID);

    /**
     * Item registration has to be attached to the mod bus during construction so the deferred
     * register sees the registry event; dist tells which physical side is running.
     */
    public AccessPadMod(IEventBus modEventBus, ModContainer container, Dist dist) {
        // Register items
        ModItems.ITEMS.register(modEventBus);

        // Register creative tab contents
        modEventBus.addListener(this::addCreative);

        // Register network payloads
        ModNetwork.register(modEventBus);

        // Register client-side key handler
        if (dist == Dist.CLIENT) {
            // The handler goes on the game bus rather than the mod bus, and only on the client, so
            // a dedicated server skips it.
            ClientBindHandler.register(NeoForge.EVENT_BUS);
        }

        LOGGER.info("AccessPad mod initialized!");
    }

    private void addCreative(BuildCreativeModeTabContentsEvent event) {
        // Only the tools and utilities tab receives the pads; they appear in the order accepted
        // here.
        if (event.getTabKey() == CreativeModeTabs.TOOLS_AND_UTILITIES) {
            event.accept(ModItems.ACCESS_PAD_TIER1.get());
            event.accept(ModItems.ACCESS_PAD_TIER2.get());
            event.accept(ModItems.ACCESS_PAD_TIER3.get());
        }
    }
}
