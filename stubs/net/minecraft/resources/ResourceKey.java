// Stand-in for the host (Minecraft 1.20.1), not the real game: only what this mod calls.
package net.minecraft.resources;

import net.minecraft.core.Registry;

/** The key of an entry: the registry's name and the entry's location. */
public record ResourceKey<T>(ResourceLocation registry, ResourceLocation location) {
	public static <T> ResourceKey<T> m_135785_(ResourceKey<? extends Registry<T>> registryKey, ResourceLocation location) {
		// A new record each call, whereas the game interns keys.
		return new ResourceKey<>(registryKey.location, location);
	}

	public ResourceLocation m_135782_() {
		return location;
	}
}
