/*
 * Sends login-phase payloads from the server to one player and keeps a server-side table of
 * handlers for login replies from clients. send wraps an id and a payload in a
 * ClientBoundLoginGlobalReceiverPacket on the shared BooneNetwork channel.
 * ServerBoundLoginGlobalReceiverPacket later finds its handler here through getGlobalReceiver.
 * Handlers reuse the play-phase handler type.
 */
package com.drarero.booneforgeapi.network;

import com.drarero.booneforgeapi.BooneForgeAPI;
import com.drarero.booneforgeapi.network.packet.ClientBoundLoginGlobalReceiverPacket;

import java.util.HashMap;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.PacketDistributor;

public class ServerLoginNetworking {
    public static void send(ServerPlayer player, ResourceLocation location, FriendlyByteBuf byteBuf) {
        BooneNetwork.CHANNEL.send(PacketDistributor.PLAYER.with(() -> player), new ClientBoundLoginGlobalReceiverPacket(location, byteBuf));
    }

    /**
     * Keyed by payload id; registering the same id again replaces the earlier handler.
     */
    private static final HashMap<ResourceLocation, ServerPlayNetworking.PlayPayloadHandler> SERVER_GLOBAL_RECEIVERS = new HashMap<>();
    public static void registerGlobalReceiver(ResourceLocation id, ServerPlayNetworking.PlayPayloadHandler handler) {
        SERVER_GLOBAL_RECEIVERS.put(id, handler);
    }

    public static ServerPlayNetworking.PlayPayloadHandler getGlobalReceiver(ResourceLocation id) {
        // An unregistered id is logged as an error and null is returned;
        // ServerBoundLoginGlobalReceiverPacket checks for that null before calling.
        if (!SERVER_GLOBAL_RECEIVERS.containsKey(id)) {
            BooneForgeAPI.LOGGER.error("Packet with id " + id.toString() + " has not been registered via ServerLoginNetworking#registerGlobalReceiver!");
        }
        return SERVER_GLOBAL_RECEIVERS.get(id);
    }

    public static class LoginSynchronizer {
    }
}
