// Stand-in for the host (Minecraft 1.20.1), not the real game: only what this mod calls.
package net.minecraft.server.level;

import java.util.UUID;

import net.minecraft.network.Connection;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
	/**
	 * Set at construction here; the game sets it when the player joins.
	 */
	public ServerGamePacketListenerImpl f_8906_ = new ServerGamePacketListenerImpl(new Connection());
	private final MinecraftServer server;

	public ServerPlayer(MinecraftServer server, UUID uuid) {
		super(uuid);
		this.server = server;
	}

	public MinecraftServer m_20194_() {
		return server;
	}
}
