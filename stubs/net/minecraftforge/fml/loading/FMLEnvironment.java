// Stand-in for the host (Forge 47), not the real loader: only what this mod calls.
package net.minecraftforge.fml.loading;

import net.minecraftforge.api.distmarker.Dist;

public class FMLEnvironment {
	/** The side this process runs as, set by whoever starts the host. */
	public static Dist dist;
}
