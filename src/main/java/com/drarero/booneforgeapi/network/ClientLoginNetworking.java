package com.drarero.booneforgeapi.network;

import com.drarero.booneforgeapi.BooneForgeAPI;
import com.drarero.booneforgeapi.network.packet.Packet;
import com.drarero.booneforgeapi.network.packet.ServerBoundLoginGlobalReceiverPacket;

import java.util.HashMap;
import java.util.concurrent.CompletableFuture;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import org.jetbrains.annotations.ApiStatus;
import org.jetbrains.annotations.Nullable;

/**
 * Client side of login traffic, sent through the shared API channel.
 */
public class ClientLoginNetworking {

	public static void send(ResourceLocation id, FriendlyByteBuf byteBuf) {
		// The id and payload travel inside one wrapper packet on the API channel.
		BooneNetwork.CHANNEL.sendToServer(new ServerBoundLoginGlobalReceiverPacket(id, byteBuf));
	}

	/**
	 * One handler per id; registering again replaces the earlier handler.
	 */
	private static final HashMap<ResourceLocation, LoginPayloadHandler> CLIENT_GLOBAL_RECEIVERS = new HashMap<>();

	public static void registerGlobalReceiver(ResourceLocation id, LoginPayloadHandler handler) {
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
	public static LoginPayloadHandler getGlobalReceiver(ResourceLocation id) {
		// Missing ids are logged but null is still returned, so callers must check.
		if (!CLIENT_GLOBAL_RECEIVERS.containsKey(id)) BooneForgeAPI.LOGGER.error("Packet with id " + id.toString() + " has not been registered via ClientLoginNetworking#registerGlobalReceiver!");
		return CLIENT_GLOBAL_RECEIVERS.get(id);
	}

	/**
	 * A login packet getter for the client.
	 *
	 */
	@FunctionalInterface
	public interface LoginPayloadHandler {
		/**
		 * Called on the client when the server sends a login packet.
		 *
		 * @param payload the received packet
		 * @param context the client context
		 * @return a future that provides the response payload, which may be null
		 */
		CompletableFuture<@Nullable FriendlyByteBuf> receive(Packet payload, ClientPlayNetworking.Context context);
	}

	@OnlyIn(value = Dist.CLIENT)
	@ApiStatus.NonExtendable
	public static class Context {
		private final Minecraft minecraft;

		public Context() {
			// Captured once when the context is built, so it can differ from later state.
			this.minecraft = Minecraft.m_91087_();
		}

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
		public LocalPlayer player(){
			// Null when no player is loaded.
			return minecraft.f_91074_;
		}
	}

}
