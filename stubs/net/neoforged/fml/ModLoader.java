// Stand-in for FML's mod loading.
package net.neoforged.fml;

import java.util.*;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.*;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.*;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.registries.RegisterEvent;

public class ModLoader {

    public static final Map<ResourceKey<CreativeModeTab>, List<Item>> CREATIVE_TABS = new HashMap<>();

    public static void load(Class<?> modClass, Dist dist) throws ReflectiveOperationException {
        IEventBus modBus = BusBuilder.builder().build();
        modClass.getConstructor(IEventBus.class, ModContainer.class, Dist.class)
                .newInstance(modBus, new ModContainer(), dist);
        modBus.post(new RegisterEvent());
        modBus.post(new RegisterPayloadHandlersEvent());
        // Only two tabs get a contents event; NeoForge posts one for every creative tab.
        for (ResourceKey<CreativeModeTab> tab : List.of(CreativeModeTabs.BUILDING_BLOCKS, CreativeModeTabs.TOOLS_AND_UTILITIES)) {
            modBus.post(new BuildCreativeModeTabContentsEvent(tab, CREATIVE_TABS.computeIfAbsent(tab, key -> new ArrayList<>())));
        }
    }
}
