// Stand-in for NeoForge's DeferredRegister.
package net.neoforged.neoforge.registries;

import java.util.*;
import java.util.function.Supplier;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.neoforged.bus.api.IEventBus;

public class DeferredRegister<T> {

    public static Items createItems(String namespace) { return new Items(namespace); }

    public static class Items extends DeferredRegister<Item> {

        private final String namespace;
        private final List<DeferredItem<?>> entries = new ArrayList<>();

        private Items(String namespace) { this.namespace = namespace; }

        public <I extends Item> DeferredItem<I> register(String name, Supplier<? extends I> factory) {
            DeferredItem<I> item = new DeferredItem<>(ResourceLocation.fromNamespaceAndPath(namespace, name), factory);
            entries.add(item);
            return item;
        }

        public void register(IEventBus modEventBus) {
            // Every entry is created on any RegisterEvent; NeoForge creates them only for the
            // matching registry.
            modEventBus.addListener(RegisterEvent.class, event -> entries.forEach(DeferredItem::create));
        }
    }
}
