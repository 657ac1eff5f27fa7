/*
 * Carries an id and a payload from the server to a client. On arrival it runs, on the client
 * distribution only, the ClientPlayNetworking handler registered for that id. On the wire the id
 * comes first, followed by the raw payload bytes.
 */
package com.drarero.booneforgeapi.network.packet;

import com.drarero.booneforgeapi.network.ClientPlayNetworking;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.network.NetworkEvent;

public class ClientBoundGlobalReceiverPacket extends Packet {
    private final ResourceLocation resourceLocation;

    public ClientBoundGlobalReceiverPacket(ResourceLocation resourceLocation, FriendlyByteBuf byteBuf) {
        super(byteBuf);
        this.resourceLocation = resourceLocation;
    }

    public ClientBoundGlobalReceiverPacket(FriendlyByteBuf byteBuf) {
        // The id is read before Packet's constructor copies the buffer, since constructor
        // arguments are evaluated first, so the stored payload is only what stays readable after
        // that read.
        this(byteBuf.m_130281_(), byteBuf);
    }

    @Override
    public void encode(FriendlyByteBuf byteBuf) {
        // The id must be written before the payload to match the order the decoding constructor
        // reads.
        byteBuf.m_130085_(resourceLocation);
        super.encode(byteBuf);
    }

    @Override
    public boolean handle(Supplier<NetworkEvent.Context> ctx) {
        // The queued work runs on the game thread, and DistExecutor limits the handler call to the
        // client distribution.
        ctx.get().enqueueWork(() ->  DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () -> ClientPlayNetworking.getGlobalReceiver(resourceLocation).receive(this, new ClientPlayNetworking.Context())));
        return true;
    }
}
