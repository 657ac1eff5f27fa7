// Stand-in for the host (Forge 47), not the real loader: only what this mod calls.
package net.minecraftforge.common;

import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;

public class MinecraftForge {
	/** The bus that the game's events are posted on. */
	public static final IEventBus EVENT_BUS = new EventBus();
}
