// Stand-in for the host (Forge 47 and Minecraft 1.20.1), not the real game: it plays the loader's
// part, then one short game session.
package net.minecraftforge.fml.loading;

import com.drarero.booneforgeapi.BooneForgeAPI;
import com.mojang.brigadier.CommandDispatcher;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.stream.Stream;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.HoeItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.storage.loot.LootPool;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.functions.LootItemFunction;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSet;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ClientPlayerNetworkEvent;
import net.minecraftforge.client.event.RenderGuiEvent;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.event.LootTableLoadEvent;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.event.server.ServerStartedEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.network.NetworkRegistry;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public final class StandInLauncher {
	private static final Logger LOGGER = LogManager.getLogger();
	private static final IEventBus FORGE_BUS = MinecraftForge.EVENT_BUS;
	private static final IEventBus MOD_BUS = FMLJavaModLoadingContext.get().getModEventBus();

	/** Arguments: "client" or "server" (a dedicated server), then further @Mod classes to load. */
	public static void main(String[] args) throws Exception {
		boolean server = args.length > 0 && args[0].equals("server");
		load(server ? Dist.DEDICATED_SERVER : Dist.CLIENT, Arrays.copyOfRange(args, Math.min(args.length, 1), args.length));
		play();
	}

	/** Constructs the mods, registers this mod's event subscribers for the dist, and runs setup. */
	public static void load(Dist dist, String... modClasses) throws Exception {
		FMLEnvironment.dist = dist;
		new BooneForgeAPI();
		for (String modClass : modClasses) Class.forName(modClass).getConstructor().newInstance();
		Path classes = Path.of(BooneForgeAPI.class.getProtectionDomain().getCodeSource().getLocation().toURI());
		// Only this package is scanned, so the extra @Mod classes from the arguments get no
		// automatic subscribers, while Forge scans every class of each mod.
		try (Stream<Path> files = Files.walk(classes.resolve(BooneForgeAPI.class.getPackageName().replace('.', '/')))) {
			for (Path file : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".class"))::iterator) {
				String name = classes.relativize(file).toString().replaceAll("\\.class$", "").replace(file.getFileSystem().getSeparator(), ".");
				Class<?> type = Class.forName(name, false, StandInLauncher.class.getClassLoader());
				Mod.EventBusSubscriber mark = type.getAnnotation(Mod.EventBusSubscriber.class);
				// The modid of the annotation is ignored; Forge registers a subscriber only for
				// the mod whose id it names.
				if (mark != null && Arrays.asList(mark.value()).contains(dist)) {
					(mark.bus() == Mod.EventBusSubscriber.Bus.MOD ? MOD_BUS : FORGE_BUS).register(type);
				}
			}
		}
		MOD_BUS.post(new FMLCommonSetupEvent());
		if (dist == Dist.CLIENT) MOD_BUS.post(new FMLClientSetupEvent());
	}

	/** One short game session: each game event that the mod hooks fires once. */
	public static void play() {
		boolean client = FMLEnvironment.dist == Dist.CLIENT;
		MinecraftServer server = new MinecraftServer();
		FORGE_BUS.post(new ServerStartedEvent(server));
		login(server);
		for (TickEvent.Phase phase : TickEvent.Phase.values()) {
			FORGE_BUS.post(new TickEvent.ServerTickEvent(phase, server));
			if (client) FORGE_BUS.post(new TickEvent.ClientTickEvent(phase));
		}
		if (client) {
			renderFrame(new GuiGraphics());
			for (Map.Entry<ResourceKey<CreativeModeTab>, CreativeModeTab> tab : BuiltInRegistries.CREATIVE_MODE_TAB.entrySet()) {
				MOD_BUS.post(new BuildCreativeModeTabContentsEvent(tab.getKey()));
			}
		}
		// Commands and loot tables are built here after the server has started and players joined,
		// while the game builds them as data packs load, before the server starts.
		FORGE_BUS.post(new RegisterCommandsEvent(new CommandDispatcher<>()));
		ResourceLocation lootId = new ResourceLocation("minecraft", "blocks/dirt");
		LootTableLoadEvent loot = new LootTableLoadEvent(lootId, new LootTable(new LootContextParamSet(), List.of(new LootPool()), new LootItemFunction[0], lootId));
		FORGE_BUS.post(loot);
		LOGGER.info("Loot table {} loads with {} pools", lootId, loot.getTable().f_79109_.size());
		// Only a listener changes the result here; in the game the event starts from the original
		// state too, and an unchanged state falls back to the hoe's own tilling, so dirt becomes
		// farmland.
		BlockEvent.BlockToolModificationEvent hoe = new BlockEvent.BlockToolModificationEvent(Blocks.DIRT.defaultBlockState(), new UseOnContext(new ItemStack(new HoeItem())));
		FORGE_BUS.post(hoe);
		LOGGER.info("A hoe on {} gives {}", Blocks.DIRT, hoe.getFinalState().m_60734_());
	}

	/** One rendered frame: each overlay of the HUD renders, then the GUI as a whole has rendered. */
	public static void renderFrame(GuiGraphics graphics) {
		for (int overlay = 0; overlay < 3; overlay++) FORGE_BUS.post(new RenderGuiOverlayEvent.Post(graphics));
		FORGE_BUS.post(new RenderGuiEvent.Post(graphics));
	}

	/** Connects a new player to the server; on a client, this process's client is that player. */
	public static ServerPlayer login(MinecraftServer server) {
		ServerPlayer player = new ServerPlayer(server, UUID.randomUUID());
		NetworkRegistry.PLAYERS.add(player);
		if (FMLEnvironment.dist == Dist.CLIENT) {
			Minecraft.m_91087_().f_91074_ = new LocalPlayer(player.m_20148_());
			FORGE_BUS.post(new ClientPlayerNetworkEvent.LoggingIn());
		}
		FORGE_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
		LOGGER.info("Player {} logged in", player.m_20148_());
		return player;
	}
}
