/*
 * Exercises the mod against the stubbed game: loading and registration, shift-use binding on the
 * client, opening the bound block through a server player, and keeping menus and chest opener
 * counts alive for far players holding a pad. Each test gets a fresh server with overworld and
 * nether, a chest at (0, 64, 0) and a client player two blocks from it, while the mod loads once
 * for the class and the shared Minecraft singleton is repointed before every test.
 */
package com.zalmevik.accesspad;

import static com.zalmevik.accesspad.item.ModItems.*;
import static net.minecraft.world.InteractionHand.*;
import static net.minecraft.world.level.Level.*;
import static org.junit.jupiter.api.Assertions.*;

import com.zalmevik.accesspad.item.AccessPadItem;
import java.io.*;
import java.util.List;
import java.util.function.Predicate;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.*;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.ModLoader;
import net.neoforged.neoforge.client.event.InputEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.registries.DeferredItem;
import net.p3pp3rf1y.sophisticatedstorage.common.gui.StorageContainerMenu;
import org.junit.jupiter.api.*;

class AccessPadTest {

    /**
     * Collects what is printed to standard error while the mod loads, for loadsAndLogs.
     */
    private static final ByteArrayOutputStream LOG = new ByteArrayOutputStream();
    private static final BlockPos CHEST = new BlockPos(0, 64, 0);

    private final MinecraftServer server = new MinecraftServer(OVERWORLD, NETHER);
    private final ServerLevel level = server.getLevel(OVERWORLD);
    private final BaseContainerBlockEntity chest = new BaseContainerBlockEntity(CHEST);
    private final LocalPlayer player = new LocalPlayer(level);
    /**
     * A process-wide singleton, so placeChestAndPlayer must repoint its player and hit result at
     * this test's objects.
     */
    private final Minecraft minecraft = Minecraft.getInstance();

    @BeforeAll
    static void loadMod() throws ReflectiveOperationException {
        PrintStream err = System.err;
        // Standard error is swapped only around ModLoader.load and restored afterwards.
        System.setErr(new PrintStream(LOG, true));
        ModLoader.load(AccessPadMod.class, Dist.CLIENT);
        System.setErr(err);
    }

    @BeforeEach
    void placeChestAndPlayer() {
        level.setBlockEntity(chest);
        level.setBlockAndUpdate(CHEST, new BlockState(chest, InteractionResult.SUCCESS));
        // Two blocks from the chest centre (0.5, 64.5, 0.5); tests move to x 10.5, ten blocks off,
        // to be out of reach.
        player.setPos(2.5, 64.5, 0.5);
        minecraft.player = player;
        // Aims the client at the chest, the block a shift-use binds to.
        minecraft.hitResult = new BlockHitResult(null, null, CHEST, false);
    }

    @Test
    void loadsAndLogs() {
        assertTrue(LOG.toString().contains("AccessPad mod initialized!"));
    }

    @Test
    void registersEachTierWithStackSizeNameAndModel() throws IOException {
        for (DeferredItem<AccessPadItem> pad : List.of(ACCESS_PAD_TIER1, ACCESS_PAD_TIER2, ACCESS_PAD_TIER3)) {
            // Tier ordinal 0 gives access_pad_tier1, so ids, lang keys and model files follow the
            // tier order.
            String name = "access_pad_tier" + (pad.get().getTier().ordinal() + 1);
            assertEquals("accesspad:" + name, pad.getId().toString());
            assertEquals(1, new ItemStack(pad.get()).getMaxStackSize());
            assertTrue(resource("lang/en_us.json").contains("item.accesspad." + name));
            assertTrue(resource("models/item/" + name + ".json").contains("accesspad:item/access_pad"));
        }
        assertNotNull(getClass().getResource("/assets/accesspad/textures/item/access_pad.png"));
    }

    @Test
    void listsThePadsInToolsAndUtilitiesOnly() {
        assertEquals(List.of(ACCESS_PAD_TIER1.get(), ACCESS_PAD_TIER2.get(), ACCESS_PAD_TIER3.get()),
                ModLoader.CREATIVE_TABS.get(CreativeModeTabs.TOOLS_AND_UTILITIES));
        assertEquals(List.of(), ModLoader.CREATIVE_TABS.get(CreativeModeTabs.BUILDING_BLOCKS));
    }

    @Test
    void shiftUseBindsTheMainHandPadElseTheOffhandOneInReach() {
        ItemStack offhand = hold(OFF_HAND, ACCESS_PAD_TIER2);
        // Without sneaking the posted key event is not cancelled, so the use key is left to the
        // item.
        assertFalse(useKeyTaken());
        player.setShiftKeyDown(true);
        // The main hand is empty, so the offhand pad takes the binding; binding posts
        // bound_success with the coordinates and opens no menu.
        minecraft.startUseItem();
        assertEquals(CHEST, AccessPadItem.getBoundPos(offhand));
        assertEquals("[item.accesspad.bound_success[0, 64, 0]]", player.actionBarMessages.toString());
        assertSame(player.inventoryMenu, player.containerMenu);
        ItemStack mainHand = hold(MAIN_HAND, ACCESS_PAD_TIER3);
        offhand = hold(OFF_HAND, ACCESS_PAD_TIER2);
        player.setPos(10.5, 64.5, 0.5);
        // Ten blocks off the shift-use binds nothing, so the chest must be in reach to bind.
        minecraft.startUseItem();
        assertNull(AccessPadItem.getBoundPos(mainHand));
        player.setPos(2.5, 64.5, 0.5);
        // Back in reach, the main-hand pad wins and the offhand one stays unbound.
        minecraft.startUseItem();
        assertEquals(CHEST, AccessPadItem.getBoundPos(mainHand));
        assertNull(AccessPadItem.getBoundPos(offhand));
    }

    @Test
    void usingABoundPadOpensTheBlockFromTenBlocksAway() {
        // Bound directly without the client handler; shift is off, so startUseItem goes to the
        // item's use.
        AccessPadItem.bindToBlock(hold(MAIN_HAND, ACCESS_PAD_TIER1), CHEST, OVERWORLD);
        player.setPos(10.5, 64.5, 0.5);
        minecraft.startUseItem();
        assertTrue(player.containerMenu != player.inventoryMenu && player.containerMenu.stillValid(player));
    }

    @Test
    void openKeepsToTierRangesAndDimensionsFallsBackToTheBlockAndSaysWhyNothingOpened() {
        BlockPos plain = new BlockPos(0, 64, 1);
        level.setBlockAndUpdate(plain, new BlockState(null, InteractionResult.PASS));
        var end = ResourceKey.create(Registries.DIMENSION, ResourceLocation.tryParse("the_end"));
        // Results pair with the calls in order: tier 1 opens at 16 blocks but says out_of_range at
        // 17; tier 3 opens at a million; tier 3 bound to the nether, where nothing stands at (0,
        // 64, 0), says block_gone while tier 2 says wrong_dimension; the_end, absent from this
        // server, gives dimension_unavailable; a block without an entity gives no_menu; an unbound
        // pad says nothing.
        assertEquals("opened [item.accesspad.out_of_range[]] opened [item.accesspad.block_gone[]] [item.accesspad.wrong_dimension[]] "
                + "[item.accesspad.dimension_unavailable[]] [item.accesspad.no_menu[]] []", String.join(" ",
                use(ACCESS_PAD_TIER1, CHEST, OVERWORLD, 16), use(ACCESS_PAD_TIER1, CHEST, OVERWORLD, 17),
                use(ACCESS_PAD_TIER3, CHEST, OVERWORLD, 1e6), use(ACCESS_PAD_TIER3, CHEST, NETHER, 2),
                use(ACCESS_PAD_TIER2, CHEST, NETHER, 2), use(ACCESS_PAD_TIER3, CHEST, end, 2),
                use(ACCESS_PAD_TIER1, plain, OVERWORLD, 2), use(ACCESS_PAD_TIER1, null, OVERWORLD, 2)));
        // Giving the plain block a container entity is enough for tier 1 to open it.
        level.setBlockEntity(new BaseContainerBlockEntity(plain));
        assertEquals("opened", use(ACCESS_PAD_TIER1, plain, OVERWORLD, 2));
    }

    @Test
    void containerMenuStaysValidWithAPad() {
        assertValidFarAwayOnlyWithAPad(chest::stillValid);
        // Removal must win over the tier 2 pad the helper leaves in the main hand.
        chest.setRemoved();
        assertFalse(chest.stillValid(player));
    }

    @Test
    void anvilAndSmithingMenusStayValidWithAPad() {
        ItemCombinerMenu anvil = new ItemCombinerMenu(new ContainerLevelAccess(level, CHEST));
        assertValidFarAwayOnlyWithAPad(anvil::stillValid);
        level.setBlockAndUpdate(CHEST, BlockState.AIR);
        assertFalse(anvil.stillValid(player));
    }

    @Test
    void crafterMenuStaysValidWithAPad() {
        // Must be both a BlockEntity and a CraftingContainer, since the CrafterMenu stub casts its
        // container to BlockEntity for the position.
        class Crafter extends BlockEntity implements CraftingContainer {
            Crafter() { super(CHEST); }
        }
        Crafter crafter = new Crafter();
        assertValidFarAwayOnlyWithAPad(new CrafterMenu(crafter)::stillValid);
        crafter.setRemoved();
        assertFalse(new CrafterMenu(crafter).stillValid(player));
    }

    @Test
    void sophisticatedStorageMenuStaysValidWithAPad() {
        assertValidFarAwayOnlyWithAPad(new StorageContainerMenu(CHEST)::stillValid);
    }

    @Test
    void chestStaysOpenOnlyForAFarPlayerWithAMenuOpenAndAPadBoundToItOrNextToIt() {
        AccessPadItem.bindToBlock(hold(MAIN_HAND, ACCESS_PAD_TIER1), new BlockPos(1, 64, 1), OVERWORLD);
        player.containerMenu = chest.createMenu(1, player);
        // Each recheck starts from two openers: near the chest it leaves 1, ten blocks off with
        // the menu open and the pad bound next door it keeps 2, a pad bound three blocks off gives
        // 0, and a closed menu gives 0 even with the pad on the chest.
        assertEquals(1, recheckTwoOpeners());
        player.setPos(10.5, 64.5, 0.5);
        assertEquals(2, recheckTwoOpeners());
        AccessPadItem.bindToBlock(player.getMainHandItem(), new BlockPos(3, 64, 0), OVERWORLD);
        assertEquals(0, recheckTwoOpeners());
        AccessPadItem.bindToBlock(player.getMainHandItem(), CHEST, OVERWORLD);
        player.containerMenu = player.inventoryMenu;
        assertEquals(0, recheckTwoOpeners());
    }

    private ItemStack hold(InteractionHand hand, DeferredItem<AccessPadItem> tier) {
        // Returns the stack as stored in the hand, so bindings later written to the held stack
        // show through it.
        player.setItemInHand(hand, new ItemStack(tier.get()));
        return player.getItemInHand(hand);
    }

    private static boolean useKeyTaken() {
        // Posts the same event the Minecraft stub posts before each hand's use; a cancelled event
        // means a handler claimed the key.
        return NeoForge.EVENT_BUS.post(new InputEvent.InteractionKeyMappingTriggered(1)).isCanceled();
    }

    private String use(DeferredItem<AccessPadItem> tier, BlockPos pos, ResourceKey<Level> dimension, double distance) {
        // A fresh server player each call, so bindings and action-bar messages never carry over
        // between calls.
        ServerPlayer user = new ServerPlayer(level);
        // x is distance + 0.5, level with the chest centre's 0.5, so 16 puts the user exactly 16
        // blocks from the chest.
        user.setPos(distance + 0.5, 64.5, 0.5);
        user.setItemInHand(MAIN_HAND, new ItemStack(tier.get()));
        if (pos != null) {
            AccessPadItem.bindToBlock(user.getMainHandItem(), pos, dimension);
        }
        tier.get().use(user.level(), user, MAIN_HAND);
        // Gives opened when any menu replaced the inventory menu, else the action-bar list, which
        // reads [] when nothing was said.
        return user.containerMenu != user.inventoryMenu ? "opened" : user.actionBarMessages.toString();
    }

    private void assertValidFarAwayOnlyWithAPad(Predicate<Player> stillValid) {
        // Ten blocks off the check fails bare, then passes with an unbound tier 3 pad in the
        // offhand and with an unbound tier 2 pad in the main hand, which stays held for the
        // caller's removal check.
        player.setPos(10.5, 64.5, 0.5);
        assertFalse(stillValid.test(player));
        hold(OFF_HAND, ACCESS_PAD_TIER3);
        assertTrue(stillValid.test(player));
        player.setItemInHand(OFF_HAND, ItemStack.EMPTY);
        hold(MAIN_HAND, ACCESS_PAD_TIER2);
        assertTrue(stillValid.test(player));
    }

    private int recheckTwoOpeners() {
        ContainerOpenersCounter counter = new ContainerOpenersCounter();
        counter.incrementOpeners();
        counter.incrementOpeners();
        // Starting from two lets both a lowered and a kept count show in the result.
        counter.recheckOpeners(level, CHEST, level.getBlockState(CHEST));
        return counter.getOpenerCount();
    }

    private String resource(String path) throws IOException {
        return new String(getClass().getResourceAsStream("/assets/accesspad/" + path).readAllBytes());
    }
}
