// Stand-in for the host (Minecraft 1.20.1), not the real game: only what this mod calls.
package net.minecraft.core;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import net.minecraft.resources.ResourceKey;

public class Registry<T> {
	private final ResourceKey<? extends Registry<T>> key;
	private final Map<ResourceKey<T>, T> entries = new LinkedHashMap<>();

	public Registry(ResourceKey<? extends Registry<T>> key) {
		this.key = key;
	}

	/**
	 * This stub never freezes; the game refuses writes to a frozen registry.
	 */
	public static <V, T extends V> T m_194579_(Registry<V> registry, ResourceKey<V> key, T value) {
		if (registry.entries.putIfAbsent(key, value) != null) throw new IllegalStateException("Adding duplicate key " + key);
		return value;
	}

	public ResourceKey<? extends Registry<T>> key() {
		return key;
	}

	public Set<Map.Entry<ResourceKey<T>, T>> entrySet() {
		return entries.entrySet();
	}
}
