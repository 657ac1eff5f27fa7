package com.drarero.booneforgeapi.network;

import com.drarero.booneforgeapi.network.packet.Packet;
import com.mojang.datafixers.util.Pair;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

public class NetworkUtil {
	/**
	 * Keyed by player UUID; entries stay until removePlayersPackets is called.
	 */
	private static final HashMap<UUID, ArrayList<ResourceLocation>> ALLOWED_CLIENT_PACKETS = new HashMap<>();
	/**
	 * One registry per mod id; registering the same mod id twice replaces the stored registry.
	 */
	private static final HashMap<String, ChannelRegistry> CHANNELS = new HashMap<>();

	/**
	 * Creates a new {@link SimpleChannel} and a {@link ChannelRegistry} based on that {@link SimpleChannel}.
	 *
	 * @param modId     The modid that the {@link ChannelRegistry} will be saved under
	 * @param protocol  The network protocol for this network
	 * @return          A generated {@link ChannelRegistry}
	 */
	public static ChannelRegistry registerNewNetwork(String modId, String protocol) {
		// Every mod channel is named modid:main, and peers must agree exactly on the protocol
		// string.
		SimpleChannel simpleChannel = NetworkRegistry.newSimpleChannel(new ResourceLocation(modId, "main"), () -> protocol, protocol::equals, protocol::equals);
		ChannelRegistry channelRegistry = new ChannelRegistry(simpleChannel);
		CHANNELS.put(modId, channelRegistry);
		return channelRegistry;
	}

	/**
	 * Add a player to the {@link NetworkUtil#ALLOWED_CLIENT_PACKETS} map with all the packets the server and client can use.
	 *
	 * @param player     The player that all of the packets can be used by
	 * @param packetList A list of all the packets that will be sent to and can be received by the player.
	 */
	public static void addPlayersPackets(UUID player, ArrayList<ResourceLocation> packetList) {
		// Replaces any earlier list for that player, and stores the list the caller passed in.
		ALLOWED_CLIENT_PACKETS.put(player, packetList);
	}

	/**
	 * Remove a player from the {@link NetworkUtil#ALLOWED_CLIENT_PACKETS} map
	 *
	 * @param player The player that is leaving or has left the server.
	 */
	public static void removePlayersPackets(UUID player) {
		ALLOWED_CLIENT_PACKETS.remove(player);
	}

	/**
	 * Get an {@link ArrayList} of all packets that the client is allowed to use.
	 *
	 * @param player The player to get the packets from
	 * @return       An {@link ArrayList} of all the packets that the client is allowed to use.
	 */
	public static ArrayList<ResourceLocation> getAllowedPacketsForPlayer(UUID player) {
		// Null for players never added or already removed.
		return ALLOWED_CLIENT_PACKETS.get(player);
	}

	/**
	 * Wrapper for {@link ChannelRegistry#registerPacket(ResourceLocation, NetworkDirection, Class)}.
	 *
	 * @param modid         The modid that the {@link ChannelRegistry} is saved under
	 * @param packetId      The path and modid of the packet.
	 * @param networkDir    The direction of the packet.
	 * @param toBeRegistered The {@link Class} of the packet that will send the class and packet-related data to {@link ChannelRegistry#registerPacket(ResourceLocation, NetworkDirection, Class)}.
	 */
	public static <C extends Packet> void registerPacket(String modid ,ResourceLocation packetId, NetworkDirection networkDir, Class<C> toBeRegistered) {
		// Throws NullPointerException if registerNewNetwork was not called for this mod id first.
		CHANNELS.get(modid).registerPacket(packetId, networkDir, toBeRegistered);
	}

	static HashMap<String, ChannelRegistry> getChannels() {
		return CHANNELS;
	}

	/**
	 * Rebuilds ids from mod id and path, for example mod id "foo" and path "sync" give foo:sync.
	 */
	static List<ResourceLocation> getAllClientBoundPackets() {
		ArrayList<ResourceLocation> packets = new ArrayList<>();
		CHANNELS.forEach((modid, channel) -> {
			channel.getPackets().forEach((path, data) -> {
				// Only play-to-client packets are collected; server-bound and login directions are
				// left out.
				if (data.getSecond().equals(NetworkDirection.PLAY_TO_CLIENT)) packets.add(new ResourceLocation(modid, path));
			});
		});
		return packets;
	}
}
