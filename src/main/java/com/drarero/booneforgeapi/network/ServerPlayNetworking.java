/*
 * Server side of the play-phase payload API. send targets a single player with a
 * ClientBoundGlobalReceiverPacket, and canSend checks whether that player declared the id. A
 * static id-to-handler map serves ServerBoundGlobalReceiverPacket when it arrives. Each handler
 * gets the packet and a Context that wraps Forge's NetworkEvent.Context to expose the sending
 * player and its server.
 */
package com.drarero.booneforgeapi.network;

import com.drarero.booneforgeapi.BooneForgeAPI;
import com.drarero.booneforgeapi.network.packet.ClientBoundGlobalReceiverPacket;
import com.drarero.booneforgeapi.network.packet.Packet;
import com.drarero.booneforgeapi.util.ConnectionRecord;

import java.util.HashMap;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

import org.jetbrains.annotations.ApiStatus;

public class ServerPlayNetworking {
    public static void send(ServerPlayer player, ResourceLocation location, FriendlyByteBuf byteBuf) {
        BooneNetwork.CHANNEL.send(PacketDistributor.PLAYER.with(() -> player), new ClientBoundGlobalReceiverPacket(location, byteBuf));
    }

    public static boolean canSend(Player player, ResourceLocation resourceLocation) {
        // Ids whose m_135827_ value is "minecraft" always pass. Any other id must be in the list
        // NetworkUtil keeps for this player's m_20148_ key, which ServerBoundPacketListPacket
        // fills under that same key.
        return resourceLocation.m_135827_().equals("minecraft") || NetworkUtil.getAllowedPacketsForPlayer(player.m_20148_()).contains(resourceLocation);
    }

    public static ConnectionRecord getSender(ServerPlayer player) {
        return new ConnectionRecord(player.f_8906_.f_9742_);
    }

    /**
     * One handler per id; the last registration for an id wins.
     */
    private static final HashMap<ResourceLocation, PlayPayloadHandler> SERVER_GLOBAL_RECEIVERS = new HashMap<>();
    public static void registerGlobalReceiver(ResourceLocation id, PlayPayloadHandler handler) {
        SERVER_GLOBAL_RECEIVERS.put(id, handler);
    }

    public static PlayPayloadHandler getGlobalReceiver(ResourceLocation id) {
        // A missing id is logged and yields null, and ServerBoundGlobalReceiverPacket skips a null
        // handler.
        if (!SERVER_GLOBAL_RECEIVERS.containsKey(id)) {
            BooneForgeAPI.LOGGER.error("Packet with id " + id.toString() + " has not been registered via ServerPlayNetworking#registerGlobalReceiver!");
        }
        return SERVER_GLOBAL_RECEIVERS.get(id);
    }

    @FunctionalInterface
    public interface PlayPayloadHandler {
        void receive(Packet payload, Context context);
    }

    @ApiStatus.NonExtendable
    public static class Context {
        private final NetworkEvent.Context context;

        public Context(NetworkEvent.Context context) {
            this.context = context;
        }

        public MinecraftServer server() {
            return context.getSender().m_20194_();
        }

        public ServerPlayer player() {
            return context.getSender();
        }
    }
}
