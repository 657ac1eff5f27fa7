package com.drarero.booneforgeapi.network;

import io.netty.buffer.Unpooled;

import net.minecraft.network.FriendlyByteBuf;

/**
 * Makes the buffers that packet payloads are written into.
 */
public final class PacketByteBufs {

	private PacketByteBufs() {
	}

	/**
	 * @return a new, empty buffer
	 */
	public static FriendlyByteBuf create() {
		// Each call gives a separate unpooled heap buffer that grows as written.
		return new FriendlyByteBuf(Unpooled.buffer());
	}
}
