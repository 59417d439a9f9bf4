/*
 * Hooks payload registration onto the mod event bus and declares the single client-to-server bind
 * packet under the accesspad namespace.
 */
package com.zalmevik.accesspad.network;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

/**
 * Registers all custom payload packets.
 */
public class ModNetwork {

    public static void register(IEventBus modEventBus) {
        // Payload registration happens on the mod bus, so this listener must be added there during
        // mod setup.
        modEventBus.addListener(ModNetwork::onRegisterPayloads);
    }

    @SubscribeEvent
    public static void onRegisterPayloads(RegisterPayloadHandlersEvent event) {
        // Client and server must report the same version string here, or payload negotiation
        // rejects these packets.
        PayloadRegistrar registrar = event.registrar("accesspad").versioned("1.0.0");

        registrar.playToServer(
                PacketBindPad.TYPE,
                PacketBindPad.STREAM_CODEC,
                PacketBindPad::handle
        );
    }
}
