/*
 * Forge-bus listener, not limited to one side, that calls each START_SERVER_TICK callback with the
 * server on every server tick.
 */
package com.drarero.booneforgeapi.event;

import com.drarero.booneforgeapi.BooneForgeAPI;
import com.drarero.booneforgeapi.util.StartTick;

import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = BooneForgeAPI.MODID, bus = Mod.EventBusSubscriber.Bus.FORGE)
public class ServerTickEvents {
	/**
	 * Callbacks run in the start phase, before the server's own work for that tick.
	 */
	public static final Event<StartTick> START_SERVER_TICK = new Event<>(StartTick.class, (coll) -> (server) -> {
		for (StartTick callback : coll) {
			callback.onStartTick(server);
		}
	});

	@SubscribeEvent
	public static void onServerTick(TickEvent.ServerTickEvent event) {
		// The tick event fires for both phases; only the start phase is wanted here
		if (event.phase != TickEvent.Phase.START) return;
		START_SERVER_TICK.invoker().onStartTick(event.getServer());
	}
}
