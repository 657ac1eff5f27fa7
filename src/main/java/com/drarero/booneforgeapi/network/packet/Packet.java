/*
 * Base for the channel packets. Each instance owns its own buffer from PacketByteBufs.create,
 * filled with a copy of the bytes it is given. encode appends those bytes after whatever a
 * subclass wrote first.
 */
package com.drarero.booneforgeapi.network.packet;

import com.drarero.booneforgeapi.network.PacketByteBufs;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

public abstract class Packet {
    protected final FriendlyByteBuf byteBuf = PacketByteBufs.create();

    public Packet(FriendlyByteBuf byteBuf) {
        if (byteBuf != null) {
            // slice() leaves the source's indexes unchanged. A null source means no payload, which
            // is what ServerBoundPacketListPacket passes.
            this.byteBuf.writeBytes(byteBuf.slice());
        }
    }

    public void encode(FriendlyByteBuf byteBuf) {
        // Copying from a slice keeps this buffer's reader index in place, so encode can run more
        // than once and buf() still sees the full payload.
        byteBuf.writeBytes(this.byteBuf.slice());
    }

    public abstract boolean handle(Supplier<NetworkEvent.Context> ctx);

    public final FriendlyByteBuf buf() {
        return byteBuf;
    }
}
