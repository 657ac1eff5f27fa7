/*
 * Keeps one lazily created Event per creative tab key. Mods get that Event from modifyEntriesEvent
 * and register callbacks on it. When a tab's contents are built, each callback on the matching
 * Event receives the build event; tabs with no Event are skipped.
 */
package com.drarero.booneforgeapi.event;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;

public final class ItemGroupEvents {
	private static final Map<ResourceKey<CreativeModeTab>, Event<ModifyEntries>> MAP = new HashMap<>();

	public static void modifyCreativeModeTabs(BuildCreativeModeTabContentsEvent event) {
		if (MAP.containsKey(event.getTabKey())) MAP.get(event.getTabKey()).invoker().modifyEntries(event);
	}

	private ItemGroupEvents() {
	}

	private static Event<ModifyEntries> newEvent() {
		return new Event<>(ModifyEntries.class, (listeners) -> (tab) -> {
			for (ModifyEntries customModifyEntries : listeners) {
				customModifyEntries.modifyEntries(tab);
			}
		});
	}

	public static Event<ModifyEntries> modifyEntriesEvent(final ResourceKey<CreativeModeTab> registryKey) {
		// Repeated calls with the same key return the same Event, so callbacks from several mods
		// accumulate on it.
		if (MAP.containsKey(registryKey)) return MAP.get(registryKey);
		else {
			Event<ModifyEntries> event = newEvent();
			MAP.put(registryKey, event);
			return event;
		}
	}

	public interface ModifyEntries {
		void modifyEntries(BuildCreativeModeTabContentsEvent event);
	}
}
