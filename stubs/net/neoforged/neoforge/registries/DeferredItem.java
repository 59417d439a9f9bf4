// Stand-in for NeoForge's DeferredItem.
package net.neoforged.neoforge.registries;

import java.util.Objects;
import java.util.function.Supplier;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

public class DeferredItem<T extends Item> implements Supplier<T> {

    private final ResourceLocation id;
    private final Supplier<? extends T> factory;
    private T value;

    DeferredItem(ResourceLocation id, Supplier<? extends T> factory) {
        this.id = id;
        this.factory = factory;
    }

    void create() { value = factory.get(); }
    public ResourceLocation getId() { return id; }

    public T get() { return Objects.requireNonNull(value, () -> id + " is not registered yet"); }
}
