/*
 * Logs one player into a server from a client-side load, then sends play, login and own-channel
 * packets both ways and checks that each handler gets the payload and, on the server, the sending
 * player and server. Every result is checked right after the send returns, so delivery happens
 * within the send call.
 */
package com.drarero.booneforgeapi;

import static org.junit.jupiter.api.Assertions.assertDoesNotThrow;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.drarero.booneforgeapi.network.ChannelRegistry;
import com.drarero.booneforgeapi.network.ClientLoginNetworking;
import com.drarero.booneforgeapi.network.ClientPlayNetworking;
import com.drarero.booneforgeapi.network.NetworkUtil;
import com.drarero.booneforgeapi.network.PacketByteBufs;
import com.drarero.booneforgeapi.network.PacketSender;
import com.drarero.booneforgeapi.network.ServerLoginNetworking;
import com.drarero.booneforgeapi.network.ServerPlayNetworking;
import com.drarero.booneforgeapi.network.packet.Packet;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.loading.StandInLauncher;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Networking, between a server and this process's client, logged in as that player. */
public class NetworkingTest {
	private static final ResourceLocation ID = new ResourceLocation("test", "ping");
	private static final ResourceLocation CLIENT_BOUND = new ResourceLocation("test", "to_client");
	private static final MinecraftServer SERVER = new MinecraftServer();
	/**
	 * Static because TestPacket instances are rebuilt by the channel and have no link to a test's
	 * local list.
	 */
	private static final List<Object> SEEN = new ArrayList<>();
	private static ChannelRegistry channel;
	private static ServerPlayer player;

	@BeforeAll
	static void load() throws Exception {
		StandInLauncher.load(Dist.CLIENT);
		channel = NetworkUtil.registerNewNetwork("test", "1");
		// Registered before login, so the client can report CLIENT_BOUND when it logs in, which
		// canSend checks later.
		NetworkUtil.registerPacket("test", CLIENT_BOUND, NetworkDirection.PLAY_TO_CLIENT, TestPacket.class);
		// This is the player the server-bound handlers must see as sender.
		player = StandInLauncher.login(SERVER);
	}

	@Test
	void playPacketToServerReachesItsHandlerWithSenderAndServer() {
		List<Object> seen = new ArrayList<>();
		ServerPlayNetworking.registerGlobalReceiver(ID, (payload, context) -> seen.addAll(List.of(payload.buf().readInt(), context.player(), context.server())));
		ClientPlayNetworking.send(ID, PacketByteBufs.create().writeInt(42));
		// Expects the int, then the logged-in player, then SERVER, in the order the handler added
		// them.
		assertEquals(List.of(42, player, SERVER), seen);
		// An id with no receiver is sent without error.
		assertDoesNotThrow(() -> ClientPlayNetworking.send(new ResourceLocation("test", "unhandled"), PacketByteBufs.create()));
	}

	@Test
	void playPacketToClientReachesItsHandler() {
		List<Object> seen = new ArrayList<>();
		ClientPlayNetworking.registerGlobalReceiver(ID, (payload, context) -> seen.add(payload.buf().readInt()));
		ServerPlayNetworking.send(player, ID, PacketByteBufs.create().writeInt(7));
		assertEquals(List.of(7), seen);
	}

	@Test
	void loginReplyReachesTheServersHandler() {
		List<Object> seen = new ArrayList<>();
		// The client replies with the payload's int plus one.
		ClientLoginNetworking.registerGlobalReceiver(ID, (payload, context) -> CompletableFuture.completedFuture(PacketByteBufs.create().writeInt(payload.buf().readInt() + 1)));
		ServerLoginNetworking.registerGlobalReceiver(ID, (payload, context) -> seen.addAll(List.of(payload.buf().readInt(), context.player())));
		// 1 goes out, the client answers 2, and the server handler records 2 with the player; the
		// send below gives 10, then 11.
		ServerLoginNetworking.send(player, ID, PacketByteBufs.create().writeInt(1));
		new PacketSender(player).sendPacket(ID, PacketByteBufs.create().writeInt(10));
		assertEquals(List.of(2, player, 11, player), seen);
	}

	@Test
	void ownChannelPacketsComeBackThroughTheirConstructor() {
		channel.sendToServer(new TestPacket(PacketByteBufs.create().writeInt(1)));
		channel.sendToClient(player, new TestPacket(PacketByteBufs.create().writeInt(2)));
		channel.sendToAllClients(new TestPacket(PacketByteBufs.create().writeInt(3)));
		// One entry per send, in send order: the packet sent to the server, to the player, and to
		// all clients.
		assertEquals(List.of(1, 2, 3), SEEN);
	}

	@Test
	void canSendKnowsTheIdsThatTheClientToldOnLogin() {
		assertTrue(ServerPlayNetworking.canSend(player, CLIENT_BOUND));
		// A minecraft id counts as sendable although this test never registers it.
		assertTrue(ServerPlayNetworking.canSend(player, new ResourceLocation("minecraft", "chat")));
		// An id in the test namespace that was never registered is not sendable.
		assertFalse(ServerPlayNetworking.canSend(player, new ResourceLocation("test", "unknown")));
	}

	@Test
	void getSenderHoldsThePlayersConnection() {
		// Same Connection object, not an equal one.
		assertSame(player.f_8906_.f_9742_, ServerPlayNetworking.getSender(player).connection());
	}

	/**
	 * Built by the channel from the received bytes, so handle reads the int the sender wrote.
	 */
	public static class TestPacket extends Packet {
		public TestPacket(FriendlyByteBuf byteBuf) {
			super(byteBuf);
		}

		@Override
		public boolean handle(Supplier<NetworkEvent.Context> ctx) {
			SEEN.add(buf().readInt());
			return true;
		}
	}
}
