/*
 * Tells the server which payload ids a client accepts. The list is written as a count followed by
 * each id. On arrival it is stored through NetworkUtil under the sender's m_20148_ key, which
 * ServerPlayNetworking.canSend then reads.
 */
package com.drarero.booneforgeapi.network.packet;

import com.drarero.booneforgeapi.network.NetworkUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkEvent;

public class ServerBoundPacketListPacket extends Packet {
    private final ArrayList<ResourceLocation> resourceLocations = new ArrayList<>();

    public ServerBoundPacketListPacket(List<ResourceLocation> locations) {
        // This packet has no raw payload, so the inherited buffer stays empty; encode below never
        // calls Packet.encode.
        super(null);
        resourceLocations.addAll(locations);
    }

    public ServerBoundPacketListPacket(FriendlyByteBuf byteBuf) {
        super(null);
        // The count is read first and the loop takes exactly that many ids, so encode must write
        // the size before the ids; a count of 0 yields an empty list.
        int size = byteBuf.readInt();
        for (int i = 0; i < size; i++) {
            resourceLocations.add(byteBuf.m_130281_());
        }
    }

    @Override
    public void encode(FriendlyByteBuf byteBuf) {
        byteBuf.writeInt(resourceLocations.size());
        for (ResourceLocation resourceLocation : resourceLocations)
            byteBuf.m_130085_(resourceLocation);
    }

    @Override
    public boolean handle(Supplier<NetworkEvent.Context> ctx) {
        // The flag is set only by the queued work, so the value returned is whatever it holds when
        // handle reaches its return, depending on whether that work has run yet.
        AtomicBoolean success = new AtomicBoolean(false);
        NetworkEvent.Context context = ctx.get();
        context.enqueueWork(() -> {
            NetworkUtil.addPlayersPackets(context.getSender().m_20148_(), resourceLocations);
            success.set(true);
        });
        // The packet is marked handled on the calling thread, whether or not the queued work has
        // run.
        ctx.get().setPacketHandled(true);
        return success.get();
    }
}
