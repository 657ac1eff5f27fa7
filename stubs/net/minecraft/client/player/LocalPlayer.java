// Stand-in for the host (Minecraft 1.20.1), not the real game: only what this mod calls.
package net.minecraft.client.player;

import java.util.UUID;

import net.minecraft.world.entity.player.Player;

public class LocalPlayer extends Player {
	public LocalPlayer(UUID uuid) {
		super(uuid);
	}
}
