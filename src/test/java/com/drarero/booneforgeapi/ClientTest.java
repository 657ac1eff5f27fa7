/*
 * Loads the mod on the client after handing in one creative tab, then posts game events to the
 * Forge bus and tab events to the mod bus, and checks which listeners run and with what. Events
 * keep every listener ever registered, so each test records into its own local list. The loot and
 * hoe tests also check the value the hooks hand back: a rebuilt table and the final block state.
 */
package com.drarero.booneforgeapi;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertDoesNotThrow;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.drarero.booneforgeapi.event.ClientTickEvents;
import com.drarero.booneforgeapi.event.CommandRegistrationCallback;
import com.drarero.booneforgeapi.event.HudRenderCallback;
import com.drarero.booneforgeapi.event.ItemGroupEvents;
import com.drarero.booneforgeapi.event.LootTableEvents;
import com.drarero.booneforgeapi.event.ServerTickEvents;
import com.drarero.booneforgeapi.registry.CreativeModeTabRegistry;
import com.drarero.booneforgeapi.registry.TillableBlockRegistry;
import com.mojang.brigadier.CommandDispatcher;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.HoeItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.loot.LootPool;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.functions.LootItemFunction;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSet;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.event.LootTableLoadEvent;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.StandInLauncher;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Loading, event hooks and registries, on a client loaded as the loader loads it. */
class ClientTest {
	/**
	 * Tick, command, loot and tool-use events are posted here; tab content events go to the mod
	 * bus instead.
	 */
	private static final IEventBus FORGE = MinecraftForge.EVENT_BUS;
	private static final ResourceKey<CreativeModeTab> TAB = tabKey("tab");
	private static final CreativeModeTab TAB_VALUE = new CreativeModeTab();

	@BeforeAll
	static void load() throws Exception {
		// Must come before load, which runs common setup; a tab handed in later would not be in
		// the registry that the first test reads.
		CreativeModeTabRegistry.register(TAB, TAB_VALUE);
		StandInLauncher.load(Dist.CLIENT);
	}

	private static ResourceKey<CreativeModeTab> tabKey(String path) {
		// Pairs the registry's name, minecraft:creative_mode_tab, with test:<path>, so
		// tabKey("other") differs from TAB only in its path.
		return ResourceKey.m_135785_(BuiltInRegistries.CREATIVE_MODE_TAB.key(), new ResourceLocation("test", path));
	}

	@Test
	void commonSetupRegistersHandedInTabsOnce() {
		// Exactly one entry shows that load registered the handed-in tab once and nothing else.
		assertEquals(List.of(Map.entry(TAB, TAB_VALUE)), List.copyOf(BuiltInRegistries.CREATIVE_MODE_TAB.entrySet()));
		// The registry throws on a duplicate key, so this passes only because registerTabs emptied
		// its map after the first call.
		assertDoesNotThrow(CreativeModeTabRegistry::registerTabs);
	}

	@Test
	void endClientTickRunsAtTheEndPhaseOnly() {
		List<Minecraft> seen = new ArrayList<>();
		ClientTickEvents.END_CLIENT_TICK.register(seen::add);
		// The START phase must not reach an end-of-tick listener.
		FORGE.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
		assertEquals(List.of(), seen);
		FORGE.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
		// m_91087_ returns one shared instance, so the listener must get that same client.
		assertEquals(List.of(Minecraft.m_91087_()), seen);
	}

	@Test
	void startServerTickRunsAtTheStartPhaseOnly() {
		MinecraftServer server = new MinecraftServer();
		List<MinecraftServer> seen = new ArrayList<>();
		ServerTickEvents.START_SERVER_TICK.register(seen::add);
		FORGE.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END, server));
		assertEquals(List.of(), seen);
		FORGE.post(new TickEvent.ServerTickEvent(TickEvent.Phase.START, server));
		assertEquals(List.of(server), seen);
	}

	@Test
	void hudRenderRunsOnceAFrameWithTheGraphicsAndZeroDelta() {
		GuiGraphics graphics = new GuiGraphics();
		List<Object> seen = new ArrayList<>();
		HudRenderCallback.EVENT.register((context, tickDelta) -> seen.addAll(List.of(context, tickDelta)));
		StandInLauncher.renderFrame(graphics);
		// The delta must equal the boxed float 0f; a double 0.0 would fail this list comparison.
		assertEquals(List.of(graphics, 0f), seen);
	}

	@Test
	void tabListenersRunForTheirTabOnly() {
		List<ResourceKey<CreativeModeTab>> seen = new ArrayList<>();
		// The listener is tied to TAB, so the event for tabKey("other"), posted first, must not
		// run it.
		ItemGroupEvents.modifyEntriesEvent(TAB).register(event -> seen.add(event.getTabKey()));
		IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
		modBus.post(new BuildCreativeModeTabContentsEvent(tabKey("other")));
		modBus.post(new BuildCreativeModeTabContentsEvent(TAB));
		assertEquals(List.of(TAB), seen);
	}

	@Test
	void commandListenersGetTheDispatcher() {
		CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();
		List<Object> seen = new ArrayList<>();
		CommandRegistrationCallback.EVENT.register((commands, registryAccess, environment) -> seen.add(commands));
		// Only the dispatcher is checked, since the other two arguments are documented as null.
		FORGE.post(new RegisterCommandsEvent(dispatcher));
		assertEquals(List.of(dispatcher), seen);
	}

	@Test
	void lootListenersEditACopyThatReplacesTheTable() {
		ResourceLocation id = new ResourceLocation("test", "blocks/soil");
		LootPool pool = new LootPool();
		LootItemFunction function = new LootItemFunction() {
		};
		LootContextParamSet params = new LootContextParamSet();
		// The pool list is mutable, so any change made to the original table rather than to a copy
		// would show at the last assert.
		LootTable table = new LootTable(params, new ArrayList<>(List.of(pool)), new LootItemFunction[] {function}, id);
		LootPool added = new LootPool();
		List<Object> seen = new ArrayList<>();
		LootTableEvents.MODIFY.register((resources, loot, tableId, builder, source) -> {
			seen.add(tableId);
			// Appending to f_79156_ here must show up in the loaded table's f_79109_ as a second
			// entry after pool.
			builder.f_79156_.add(added);
		});
		LootTableLoadEvent event = new LootTableLoadEvent(id, table);
		FORGE.post(event);
		// getTable gives the table built from the listeners' builder, not the one passed in.
		LootTable loaded = event.getTable();
		assertEquals(List.of(id), seen);
		assertEquals(List.of(pool, added), loaded.f_79109_);
		assertArrayEquals(new LootItemFunction[] {function}, loaded.f_79110_);
		assertSame(params, loaded.m_79122_());
		assertEquals(id, loaded.f_286958_);
		// The original keeps its single pool, so the listener edited a copy.
		assertEquals(List.of(pool), table.f_79109_);
	}

	@Test
	void hoeTillsARegisteredBlockWhenItsPredicateAccepts() {
		Block soil = new Block("test:soil");
		BlockState tilled = Blocks.FARMLAND.defaultBlockState();
		UseOnContext hoe = new UseOnContext(new ItemStack(new HoeItem()));
		UseOnContext refused = new UseOnContext(new ItemStack(new HoeItem()));
		// The predicate turns down only the refused context; every other use passes it.
		TillableBlockRegistry.register(soil, context -> context != refused, tilled);
		assertSame(tilled, useOn(soil, hoe));
		// DIRT has no entry, so its state comes back unchanged.
		assertSame(Blocks.DIRT.defaultBlockState(), useOn(Blocks.DIRT, hoe));
		// The predicate accepts this context, yet a plain Item leaves soil untouched, so a hoe is
		// needed as well.
		assertSame(soil.defaultBlockState(), useOn(soil, new UseOnContext(new ItemStack(new Item()))));
		assertSame(soil.defaultBlockState(), useOn(soil, refused));
	}

	private static BlockState useOn(Block block, UseOnContext context) {
		// Starts from the block's default state; getFinalState gives whatever a listener set, or
		// that state when none did.
		BlockEvent.BlockToolModificationEvent event = new BlockEvent.BlockToolModificationEvent(block.defaultBlockState(), context);
		FORGE.post(event);
		return event.getFinalState();
	}
}
