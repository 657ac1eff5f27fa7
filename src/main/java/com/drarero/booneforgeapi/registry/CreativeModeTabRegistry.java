package com.drarero.booneforgeapi.registry;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.CreativeModeTab;

/**
 * Creative tabs that mods hand in; they enter the game's registry at common setup.
 */
public final class CreativeModeTabRegistry {
	/**
	 * Kept in the order handed in; emptied once registered.
	 */
	private static final Map<ResourceKey<CreativeModeTab>, CreativeModeTab> TABS = new LinkedHashMap<>();

	private CreativeModeTabRegistry() {
	}

	/**
	 * Hands in a creative tab.
	 *
	 * @param key the tab's key
	 * @param tab the tab
	 */
	public static void register(ResourceKey<CreativeModeTab> key, CreativeModeTab tab) {
		// A key handed in again replaces its tab if registerTabs has not run yet.
		TABS.put(key, tab);
	}

	/**
	 * Registers every tab handed in so far into the game's creative tab registry, once each.
	 */
	public static void registerTabs() {
		TABS.forEach((key, tab) -> Registry.m_194579_(BuiltInRegistries.CREATIVE_MODE_TAB, key, tab));
		// Emptied so a later call adds nothing, rather than the same keys a second time.
		TABS.clear();
	}
}
