// Stand-in for the host (Minecraft 1.20.1), not the real game: only what this mod calls.
package net.minecraft.world.entity.player;

import java.util.UUID;

public class Player {
	private final UUID uuid;

	public Player(UUID uuid) {
		this.uuid = uuid;
	}

	public UUID m_20148_() {
		return uuid;
	}
}
