package com.drarero.booneforgeapi.network;

import com.drarero.booneforgeapi.BooneForgeAPI;
import com.drarero.booneforgeapi.network.packet.Packet;
import com.drarero.booneforgeapi.network.packet.ServerBoundGlobalReceiverPacket;
import com.drarero.booneforgeapi.network.packet.ServerBoundPacketListPacket;

import java.util.HashMap;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.ClientPlayerNetworkEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.jetbrains.annotations.ApiStatus;

/**
 * Client side of play traffic, sent through the shared API channel.
 */
@Mod.EventBusSubscriber(modid = BooneForgeAPI.MODID, bus = Mod.EventBusSubscriber.Bus.FORGE, value = Dist.CLIENT)
public class ClientPlayNetworking {
	/**
	 * Tells the server, on login, which client-bound packets this client knows.
	 */
	@SubscribeEvent
	public static void onLoggingIn(ClientPlayerNetworkEvent.LoggingIn event) {
		BooneNetwork.CHANNEL.sendToServer(new ServerBoundPacketListPacket(NetworkUtil.getAllClientBoundPackets()));
	}

	public static void send(ResourceLocation id, FriendlyByteBuf byteBuf) {
		BooneNetwork.CHANNEL.sendToServer(new ServerBoundGlobalReceiverPacket(id, byteBuf));
	}

	/**
	 * One handler per id; a later registration overwrites the earlier one.
	 */
	private static final HashMap<ResourceLocation, PlayPayloadHandler> CLIENT_GLOBAL_RECEIVERS = new HashMap<>();

	public static void registerGlobalReceiver(ResourceLocation id, PlayPayloadHandler handler){
		CLIENT_GLOBAL_RECEIVERS.put(id, handler);
	}

	/**
	 * Gets a global receiver directly - debug method.
	 * Logs an error if no receiver is registered for the id.
	 *
	 * <p>Mods should use registerGlobalReceiver instead of directly getting global receivers.
	 *
	 * @param id the channel id
	 * @return the global receiver, or null if none is registered
	 */
	public static PlayPayloadHandler getGlobalReceiver(ResourceLocation id) {
		// Only logs; the null result still reaches the caller.
		if (!CLIENT_GLOBAL_RECEIVERS.containsKey(id)) BooneForgeAPI.LOGGER.error("Packet with id " + id.toString() + " has not been registered via ClientPlayNetworking#registerGlobalReceiver!");
		return CLIENT_GLOBAL_RECEIVERS.get(id);
	}

	/**
	 * A packet getter for the client.
	 *
	 */
	@FunctionalInterface
	public interface PlayPayloadHandler {
		/**
		 * Called when a packet with the registered id is received
		 *
		 * @param payload The received packet
		 * @param context The client context
		 */
		void receive(Packet payload, Context context);
	}

	@OnlyIn(value = Dist.CLIENT)
	@ApiStatus.NonExtendable
	public static class Context {
		/**
		 * Read when the context is constructed, not on each call.
		 */
		private final Minecraft minecraft = Minecraft.m_91087_();

		/**
		 * The Minecraft game instance on the physical client.
		 * May be outdated compared to the actual current instance.
		 *
		 * @return The Minecraft instance on this client.
		 */
		public Minecraft client() {
			return minecraft;
		}

		/**
		 * The current player on the physical client.
		 * May be outdated compared to the actual current player.
		 *
		 * @return The outdated current player on this physical client.
		 */
		public LocalPlayer player() {
			// Null when no player is loaded.
			return minecraft.f_91074_;
		}
	}
}
