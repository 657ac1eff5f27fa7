// Stand-in for the host (Forge 47), not the real loader: only what this mod calls.
package net.minecraftforge.network.simple;

import io.netty.buffer.Unpooled;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.PacketDistributor;

/** Carries messages, in this process, to the other side: encoded, then decoded and handled there. */
public class SimpleChannel {
	private final List<MessageBuilder<?>> messages = new ArrayList<>();

	/**
	 * The direction is ignored, so a message is handled whichever way it is sent, while Forge
	 * refuses one that arrives on the wrong side.
	 */
	public <M> MessageBuilder<M> messageBuilder(Class<M> type, int id, NetworkDirection direction) {
		return new MessageBuilder<>(this, type, id);
	}

	/** Sent by this process's client; the server sees the connected player with its UUID as the sender. */
	public void sendToServer(Object message) {
		LocalPlayer local = Minecraft.m_91087_().f_91074_;
		UUID client = local == null ? null : local.m_20148_();
		deliver(message, NetworkRegistry.PLAYERS.stream().filter(p -> p.m_20148_().equals(client)).findFirst().orElse(null));
	}

	public void send(PacketDistributor.PacketTarget target, Object message) {
		// Each target player only adds one more delivery with a null sender, all handled in this
		// process, where Forge sends the message to each player's own client.
		for (ServerPlayer ignored : target.players()) deliver(message, null);
	}

	private void deliver(Object message, ServerPlayer sender) {
		FriendlyByteBuf wire = new FriendlyByteBuf(Unpooled.buffer());
		find(m -> m.type == message.getClass()).encode(message, wire);
		int id = wire.readInt();
		find(m -> m.id == id).handle(wire, new NetworkEvent.Context(sender));
	}

	private MessageBuilder<?> find(Predicate<MessageBuilder<?>> match) {
		return messages.stream().filter(match).findFirst().orElseThrow(() -> new IllegalArgumentException("Message not registered on this channel"));
	}

	public static class MessageBuilder<M> {
		private final SimpleChannel channel;
		private final Class<M> type;
		private final int id;
		private BiConsumer<M, FriendlyByteBuf> encoder;
		private Function<FriendlyByteBuf, M> decoder;
		private BiConsumer<M, Supplier<NetworkEvent.Context>> consumer;

		private MessageBuilder(SimpleChannel channel, Class<M> type, int id) {
			this.channel = channel;
			this.type = type;
			this.id = id;
		}

		public MessageBuilder<M> encoder(BiConsumer<M, FriendlyByteBuf> encoder) {
			this.encoder = encoder;
			return this;
		}

		public MessageBuilder<M> decoder(Function<FriendlyByteBuf, M> decoder) {
			this.decoder = decoder;
			return this;
		}

		public MessageBuilder<M> consumerMainThread(BiConsumer<M, Supplier<NetworkEvent.Context>> consumer) {
			this.consumer = consumer;
			return this;
		}

		public void add() {
			channel.messages.add(this);
		}

		private void encode(Object message, FriendlyByteBuf wire) {
			wire.writeInt(id);
			encoder.accept(type.cast(message), wire);
		}

		private void handle(FriendlyByteBuf wire, NetworkEvent.Context context) {
			consumer.accept(decoder.apply(wire), () -> context);
		}
	}
}
