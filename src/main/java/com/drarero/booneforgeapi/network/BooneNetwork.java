/*
 * Sets up the mod's Forge SimpleChannel and registers five packet types on it; init is called once
 * from the mod constructor. Each packet is encoded through Packet.encode and decoded by its
 * FriendlyByteBuf constructor. Packet.handle then processes it on the main thread.
 */
package com.drarero.booneforgeapi.network;

import com.drarero.booneforgeapi.BooneForgeAPI;
import com.drarero.booneforgeapi.network.packet.ClientBoundGlobalReceiverPacket;
import com.drarero.booneforgeapi.network.packet.ClientBoundLoginGlobalReceiverPacket;
import com.drarero.booneforgeapi.network.packet.Packet;
import com.drarero.booneforgeapi.network.packet.ServerBoundGlobalReceiverPacket;
import com.drarero.booneforgeapi.network.packet.ServerBoundLoginGlobalReceiverPacket;
import com.drarero.booneforgeapi.network.packet.ServerBoundPacketListPacket;

import java.util.function.Function;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

public class BooneNetwork {
	private static final String VERSION = "1.0";
	/**
	 * Client and server accept each other only if both report exactly the VERSION string. A peer
	 * reporting any other value, or lacking the channel, is refused.
	 */
	public static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(
			new ResourceLocation(BooneForgeAPI.MODID, "api"),
			() -> VERSION,
			VERSION::equals,
			VERSION::equals
	);

	public static void init() {
		// Ids 0 to 4 follow call order; reordering these calls changes the wire ids and breaks
		// mixed versions.
		int id = 0;
		registerPacket(ServerBoundGlobalReceiverPacket.class, id++, NetworkDirection.PLAY_TO_SERVER, ServerBoundGlobalReceiverPacket::new);
		registerPacket(ClientBoundGlobalReceiverPacket.class, id++, NetworkDirection.PLAY_TO_CLIENT, ClientBoundGlobalReceiverPacket::new);
		registerPacket(ServerBoundLoginGlobalReceiverPacket.class, id++, NetworkDirection.PLAY_TO_SERVER, ServerBoundLoginGlobalReceiverPacket::new);
		registerPacket(ClientBoundLoginGlobalReceiverPacket.class, id++, NetworkDirection.PLAY_TO_CLIENT, ClientBoundLoginGlobalReceiverPacket::new);
		registerPacket(ServerBoundPacketListPacket.class, id++, NetworkDirection.PLAY_TO_SERVER, ServerBoundPacketListPacket::new);
	}

	private static <C extends Packet> void registerPacket(Class<C> toBeRegistered, int id, NetworkDirection networkDirection, Function<FriendlyByteBuf, C> decoder) {
		// The NetworkDirection ties the packet to one direction of travel. consumerMainThread runs
		// handle on the game thread, so handlers can touch world state directly.
		CHANNEL.messageBuilder(toBeRegistered, id, networkDirection)
				.encoder(Packet::encode)
				.decoder(decoder)
				.consumerMainThread(Packet::handle)
				.add();
	}
}
