package com.drarero.booneforgeapi.network;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;

/**
 * Sends login packets from the server to one player's client.
 */
public class PacketSender {
	/**
	 * Fixed at construction; every send goes to this one player.
	 */
	private final ServerPlayer player; // The server player that is logging in

	public PacketSender(ServerPlayer player) {
		this.player = player;
	}

	/**
	 * Sends a login packet to client on a channel
	 * @param channelName The name of the Channel that the packet is sent over
	 * @param buf The actual packet to be sent
	 */
	public void sendPacket(ResourceLocation channelName, FriendlyByteBuf buf) {
		// Delegates to the login networking send for this player.
		ServerLoginNetworking.send(player, channelName, buf);
	}
}
