/*
 * Dedicated-server listener that fires QUERY_START when a player logs in. It passes a PacketSender
 * bound to that player, so listeners can send the player login packets.
 */
package com.drarero.booneforgeapi.event;

import com.drarero.booneforgeapi.BooneForgeAPI;
import com.drarero.booneforgeapi.network.PacketSender;

import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = BooneForgeAPI.MODID, bus = Mod.EventBusSubscriber.Bus.FORGE, value = Dist.DEDICATED_SERVER)
public class ServerForgeEvents {
	@SubscribeEvent
	public static void PlayerJoined(PlayerEvent.PlayerLoggedInEvent event) {
		// The cast expects the logged-in entity to be a ServerPlayer; the other three arguments
		// are null.
		ServerLoginConnectionEvents.QUERY_START.invoker()
				.onLoginStart(null, null, new PacketSender((ServerPlayer) event.getEntity()), null);
	}
}
