/*
 * Client-only Forge-bus listener that turns the end phase of each client tick into a call to every
 * END_CLIENT_TICK callback. Each callback receives the Minecraft object stored in MINECRAFT.
 */
package com.drarero.booneforgeapi.event;

import com.drarero.booneforgeapi.BooneForgeAPI;
import com.drarero.booneforgeapi.util.Tick;

import net.minecraft.client.Minecraft;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = BooneForgeAPI.MODID, bus = Mod.EventBusSubscriber.Bus.FORGE, value = Dist.CLIENT)
public class ClientTickEvents {
	public static final Event<Tick> END_CLIENT_TICK = new Event<>(Tick.class, (coll) -> (client) -> {
		for (Tick callback : coll) {
			callback.onTick(client);
		}
	});
	/**
	 * Fetched once when the class initialises and reused for every tick.
	 */
	private static final Minecraft MINECRAFT = Minecraft.m_91087_();

	@SubscribeEvent
	public static void onClientTick(TickEvent.ClientTickEvent event) {
		// The tick event fires for both phases; only the end phase is wanted here
		if (event.phase != TickEvent.Phase.END) return;
		END_CLIENT_TICK.invoker().onTick(MINECRAFT);
	}
}
