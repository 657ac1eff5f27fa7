/*
 * Loads the mod as a dedicated server and checks that server hooks run, that the sender handed out
 * at login reaches a client receiver, and that client-only listeners stay silent.
 */
package com.drarero.booneforgeapi;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.drarero.booneforgeapi.event.ClientTickEvents;
import com.drarero.booneforgeapi.event.HudRenderCallback;
import com.drarero.booneforgeapi.event.ServerLifecycleEvents;
import com.drarero.booneforgeapi.event.ServerLoginConnectionEvents;
import com.drarero.booneforgeapi.network.ClientLoginNetworking;
import com.drarero.booneforgeapi.network.PacketByteBufs;
import com.drarero.booneforgeapi.network.PacketSender;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.server.ServerStartedEvent;
import net.minecraftforge.fml.loading.FMLEnvironment;
import net.minecraftforge.fml.loading.StandInLauncher;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** What a dedicated server does, loaded as the loader loads it. */
class DedicatedServerTest {

	@BeforeAll
	static void load() throws Exception {
		StandInLauncher.load(Dist.DEDICATED_SERVER);
	}

	@Test
	void serverStartedRunsWithTheServer() {
		MinecraftServer server = new MinecraftServer();
		List<MinecraftServer> seen = new ArrayList<>();
		ServerLifecycleEvents.SERVER_STARTED.register(seen::add);
		// The listener must get the very server the started event carries.
		MinecraftForge.EVENT_BUS.post(new ServerStartedEvent(server));
		assertEquals(List.of(server), seen);
	}

	@Test
	void queryStartGivesASenderThatReachesThePlayersClient() {
		ResourceLocation id = new ResourceLocation("test", "hello");
		List<Object> seen = new ArrayList<>();
		ServerLoginConnectionEvents.QUERY_START.register((handler, server, sender, synchronizer) -> seen.add(sender));
		// Logging in fires QUERY_START, so seen holds the sender after this call.
		StandInLauncher.login(new MinecraftServer());
		// Registered after login, yet still reached by the send below.
		ClientLoginNetworking.registerGlobalReceiver(id, (payload, context) -> {
			seen.add(payload.buf().readInt());
			// The future is never completed; only the int read from the payload matters.
			return new CompletableFuture<>();
		});
		// The player's client runs elsewhere; from here on this process plays it.
		FMLEnvironment.dist = Dist.CLIENT;
		((PacketSender) seen.get(0)).sendPacket(id, PacketByteBufs.create().writeInt(5));
		// seen[0] is the sender and seen[1] is the 5 the receiver read back.
		assertEquals(5, seen.get(1));
	}

	@Test
	void clientOnlySubscribersAreNotRegistered() {
		List<Object> seen = new ArrayList<>();
		ClientTickEvents.END_CLIENT_TICK.register(seen::add);
		HudRenderCallback.EVENT.register((context, tickDelta) -> seen.add(context));
		// On this side neither the END client tick nor the rendered frame below may reach the
		// listeners registered above.
		MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
		StandInLauncher.renderFrame(new GuiGraphics());
		assertEquals(List.of(), seen);
	}
}
