package com.drarero.booneforgeapi.event;

import com.drarero.booneforgeapi.network.PacketSender;
import com.drarero.booneforgeapi.network.ServerLoginNetworking;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.network.ServerLoginPacketListenerImpl;

/**
 * Server-side login hooks.
 */
public final class ServerLoginConnectionEvents {
	/**
	 * Fired when a player logs in; listeners run in registration order.
	 */
	public static final Event<QueryStart> QUERY_START = new Event<>(QueryStart.class, (coll) -> (handler, server, sender, synchronizer) -> {
		// All listeners get the same sender. It stays usable after they return, and
		// DedicatedServerTest sends through one kept from this call.
		for (QueryStart callback : coll) {
			callback.onLoginStart(handler, server, sender, synchronizer);
		}
	});

	/**
	 * This class only holds the event and is never instantiated.
	 */
	private ServerLoginConnectionEvents() {
	}

	@FunctionalInterface
	public interface QueryStart {
		/**
		 * Called when a player logs in.
		 *
		 * @param handler      the login packet listener; currently always null
		 * @param server       the server; currently always null
		 * @param sender       sends login packets to the player who logged in
		 * @param synchronizer the login synchronizer; currently always null
		 */
		void onLoginStart(ServerLoginPacketListenerImpl handler, MinecraftServer server, PacketSender sender, ServerLoginNetworking.LoginSynchronizer synchronizer);
	}
}
