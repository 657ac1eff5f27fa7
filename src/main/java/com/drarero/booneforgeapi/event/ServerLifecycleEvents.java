/*
 * Dedicated-server listener that relays Forge's server-started event to each SERVER_STARTED
 * callback, passing the running server.
 */
package com.drarero.booneforgeapi.event;

import com.drarero.booneforgeapi.BooneForgeAPI;
import com.drarero.booneforgeapi.util.ServerStart;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.server.ServerStartedEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = BooneForgeAPI.MODID, bus = Mod.EventBusSubscriber.Bus.FORGE, value = Dist.DEDICATED_SERVER)
public class ServerLifecycleEvents {
	public static final Event<ServerStart> SERVER_STARTED = new Event<>(ServerStart.class, (coll) -> (server) -> {
		for (ServerStart callback : coll) {
			callback.start(server);
		}
	});

	@SubscribeEvent
	public static void serverStarted(ServerStartedEvent event) {
		SERVER_STARTED.invoker().start(event.getServer());
	}
}
