/*
 * Deferred register with one pad item per tier; the main mod class attaches ITEMS to the mod bus,
 * and each DeferredItem resolves to the live item only after registration has run.
 */
package com.zalmevik.accesspad.item;

import com.zalmevik.accesspad.AccessPadMod;

import net.minecraft.world.item.Item;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModItems {

    public static final DeferredRegister.Items ITEMS = DeferredRegister.createItems(AccessPadMod.MOD_ID);

    /**
     * Each supplier builds its item lazily when registration fires; stacksTo(1) keeps every pad in
     * its own stack, so the stack-level data read elsewhere belongs to a single pad.
     */
    public static final DeferredItem<AccessPadItem> ACCESS_PAD_TIER1 = ITEMS.register(
            "access_pad_tier1",
            () -> new AccessPadItem(AccessPadTier.TIER1, new Item.Properties().stacksTo(1))
    );

    public static final DeferredItem<AccessPadItem> ACCESS_PAD_TIER2 = ITEMS.register(
            "access_pad_tier2",
            () -> new AccessPadItem(AccessPadTier.TIER2, new Item.Properties().stacksTo(1))
    );

    public static final DeferredItem<AccessPadItem> ACCESS_PAD_TIER3 = ITEMS.register(
            "access_pad_tier3",
            () -> new AccessPadItem(AccessPadTier.TIER3, new Item.Properties().stacksTo(1))
    );
}
