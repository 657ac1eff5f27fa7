// Stand-in for the host (Minecraft 1.20.1), not the real game: only what this mod calls.
package net.minecraft.client;

import net.minecraft.client.player.LocalPlayer;

public class Minecraft {
	private static final Minecraft INSTANCE = new Minecraft();
	/** The local player, null when none is loaded. */
	public LocalPlayer f_91074_;

	/**
	 * Never null here, whereas the game's is null until the client is constructed.
	 */
	public static Minecraft m_91087_() {
		return INSTANCE;
	}
}
