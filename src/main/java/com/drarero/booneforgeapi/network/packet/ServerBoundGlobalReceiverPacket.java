/*
 * Client-to-server counterpart of ClientBoundGlobalReceiverPacket, using the same id-then-payload
 * layout. On arrival, the handler registered with ServerPlayNetworking under that id gets the
 * packet and a Context for the sending player.
 */
package com.drarero.booneforgeapi.network.packet;

import com.drarero.booneforgeapi.network.ServerPlayNetworking;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkEvent;

public class ServerBoundGlobalReceiverPacket extends Packet {
    private final ResourceLocation resourceLocation;

    public ServerBoundGlobalReceiverPacket(ResourceLocation resourceLocation, FriendlyByteBuf byteBuf) {
        super(byteBuf);
        this.resourceLocation = resourceLocation;
    }

    public ServerBoundGlobalReceiverPacket(FriendlyByteBuf byteBuf) {
        // The id is taken before Packet copies the remaining readable bytes as the payload.
        this(byteBuf.m_130281_(), byteBuf);
    }

    @Override
    public void encode(FriendlyByteBuf byteBuf) {
        byteBuf.m_130085_(resourceLocation);
        // The id must precede the payload, or the decoding constructor would misread both.
        super.encode(byteBuf);
    }

    @Override
    public boolean handle(Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            ServerPlayNetworking.PlayPayloadHandler handler = ServerPlayNetworking.getGlobalReceiver(resourceLocation);
            // getGlobalReceiver has already logged an unregistered id, so the packet is simply
            // dropped here.
            if (handler != null) {
                handler.receive(this, new ServerPlayNetworking.Context(ctx.get()));
            }
        });
        return true;
    }
}
