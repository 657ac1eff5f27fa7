// Stand-in for the host (Minecraft 1.20.1), not the real game: only what this mod calls.
package net.minecraft.network;

import io.netty.buffer.ByteBuf;

import java.nio.charset.StandardCharsets;

import net.minecraft.resources.ResourceLocation;

/** Wraps a netty buffer. */
public class FriendlyByteBuf {
	private final ByteBuf source;

	public FriendlyByteBuf(ByteBuf source) {
		this.source = source;
	}

	/** Writes a ResourceLocation as its "namespace:path" string, length-prefixed UTF-8. */
	public FriendlyByteBuf m_130085_(ResourceLocation location) {
		// Uses an int length prefix here; the game writes a VarInt one.
		byte[] text = location.toString().getBytes(StandardCharsets.UTF_8);
		source.writeInt(text.length).writeBytes(text);
		return this;
	}

	public ResourceLocation m_130281_() {
		String text = source.readCharSequence(source.readInt(), StandardCharsets.UTF_8).toString();
		int colon = text.indexOf(':');
		return new ResourceLocation(text.substring(0, colon), text.substring(colon + 1));
	}

	public ByteBuf slice() {
		return source.slice();
	}

	public FriendlyByteBuf writeBytes(ByteBuf bytes) {
		source.writeBytes(bytes);
		return this;
	}

	public int readInt() {
		return source.readInt();
	}

	public FriendlyByteBuf writeInt(int value) {
		source.writeInt(value);
		return this;
	}
}
