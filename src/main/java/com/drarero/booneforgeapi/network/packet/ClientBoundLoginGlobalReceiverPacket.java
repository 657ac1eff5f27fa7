/*
 * Login-phase request from the server to a client, sent by ServerLoginNetworking.send. It uses the
 * same id-then-payload layout as the play packet. The client handler, however, returns a future,
 * and its result is sent back to the server under the same id through ClientLoginNetworking.send.
 */
package com.drarero.booneforgeapi.network.packet;

import com.drarero.booneforgeapi.network.ClientLoginNetworking;
import com.drarero.booneforgeapi.network.ClientPlayNetworking;

import java.util.concurrent.CompletableFuture;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.network.NetworkEvent;

import org.jetbrains.annotations.Nullable;

public class ClientBoundLoginGlobalReceiverPacket extends Packet {
    private final ResourceLocation resourceLocation;

    public ClientBoundLoginGlobalReceiverPacket(ResourceLocation resourceLocation, FriendlyByteBuf byteBuf) {
        super(byteBuf);
        this.resourceLocation = resourceLocation;
    }

    public ClientBoundLoginGlobalReceiverPacket(FriendlyByteBuf byteBuf) {
        // The id is read first, before Packet's constructor copies what stays readable as the
        // payload.
        this(byteBuf.m_130281_(), byteBuf);
    }

    @Override
    public void encode(FriendlyByteBuf byteBuf) {
        byteBuf.m_130085_(resourceLocation);
        // The id goes ahead of the payload, mirroring the decoding constructor.
        super.encode(byteBuf);
    }

    @Override
    public boolean handle(Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() ->  DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () -> {
            // The handler may complete the future later, and the reply goes out only then; its
            // value may be null, as the annotation allows.
            CompletableFuture<@Nullable FriendlyByteBuf> completableFuture =
                    ClientLoginNetworking.getGlobalReceiver(resourceLocation).receive(this, new ClientPlayNetworking.Context());
            // thenAccept runs only on normal completion, so a future that completes exceptionally
            // sends no reply.
            completableFuture.thenAccept(result -> ClientLoginNetworking.send(resourceLocation, result));
        }));
        return true;
    }
}
