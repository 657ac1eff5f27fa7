package com.drarero.booneforgeapi.network;

import com.drarero.booneforgeapi.network.packet.Packet;
import com.mojang.datafixers.util.Pair;

import java.util.HashMap;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.network.simple.SimpleChannel;

/**
 * A class for registering packets and getting their packet classes.
 */
public class ChannelRegistry {
	private final SimpleChannel simpleChannel;
	/**
	 * Keyed by the id path alone, so two ids with the same path but different namespaces collide.
	 */
	private final HashMap<String, Pair<Class<? extends Packet>, NetworkDirection>> packets = new HashMap<>();

	/**
	 * Constructor.
	 * Should not be called to create a new {@link ChannelRegistry}
	 * Instead use {@link NetworkUtil#registerNewNetwork(String, String)}
	 *
	 * @param simpleChannel The SimpleChannel that this registry is based for
	 */
	ChannelRegistry(SimpleChannel simpleChannel) {
		this.simpleChannel = simpleChannel;
	}

	Class<? extends Packet> getPacketClass(ResourceLocation packetId) {
		// Throws NullPointerException when the path was never registered.
		return packets.get(packetId.m_135815_()).getFirst();
	}

	/**
	 * Register a packet for both networking and for the {@link ChannelRegistry}
	 *
	 * @param packetId      The path of the packet, in the modid:path format.
	 *                      The path field is used to register the packet.
	 * @param networkDir    The {@link NetworkDirection} of the packet.
	 * @param packetClass   The {@link Class} of the packet. Used to register the class and access it when its needed.
	 */
	public <C extends Packet> void registerPacket(ResourceLocation packetId, NetworkDirection networkDir, Class<C> packetClass) {
		// The message id is the current map size, so ids depend on registration order;
		// re-registering a path reuses a slot but still consumes a new id.
		simpleChannel.messageBuilder(packetClass, packets.size(), networkDir)
				.encoder(Packet::encode)
				.decoder((byteBuf) -> newPacket(byteBuf, packetClass))
				.consumerMainThread(Packet::handle)
				.add();
		// Stored after the channel registration so the size read above is the id just used.
		packets.put(packetId.m_135815_(), new Pair<>(packetClass, networkDir));
	}

	private static <C extends Packet> C newPacket(FriendlyByteBuf byteBuf, Class<C> packetClass) {
		try {
			// Each packet class needs a public constructor taking a FriendlyByteBuf; reflection
			// failures become unchecked.
			return packetClass.getConstructor(FriendlyByteBuf.class).newInstance(byteBuf);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Sends a packet to the server from the client.
	 *
	 * @param packet the packet to be sent
	 */
	public void sendToServer(Packet packet) {
		simpleChannel.sendToServer(packet);
	}

	/**
	 * Sends a packet to that client from the server.
	 *
	 * @param serverPlayer the player to send the packet to
	 * @param packet       the packet be sent
	 */
	public void sendToClient(ServerPlayer serverPlayer, Packet packet) {
		simpleChannel.send(PacketDistributor.PLAYER.with(() -> serverPlayer), packet);
	}

	/**
	 * Sends a packet to all clients from the server.
	 *
	 * @param packet the packet to be sent.
	 */
	public void sendToAllClients(Packet packet) {
		// Broadcasts to every connected player, without any allowed-packet check.
		simpleChannel.send(PacketDistributor.ALL.noArg(), packet);
	}

	/**
	 * Returns the live map, not a copy.
	 */
	HashMap<String, Pair<Class<? extends Packet>, NetworkDirection>> getPackets() {
		return packets;
	}
}
