// Stand-in for the host (Forge 47), not the real loader: only what this mod calls.
package net.minecraftforge.fml.event.lifecycle;

import net.minecraftforge.eventbus.api.Event;

public class FMLCommonSetupEvent extends Event {
	/** Runs the work at once: the stand-in has a single thread. */
	public void enqueueWork(Runnable work) {
		work.run();
	}
}
