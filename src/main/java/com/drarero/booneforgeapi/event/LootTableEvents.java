package com.drarero.booneforgeapi.event;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.world.level.storage.loot.LootDataManager;
import net.minecraft.world.level.storage.loot.LootTable;

/**
 * Loot table hooks.
 */
public final class LootTableEvents {
	/**
	 * Fired when a loot table loads; listeners run in registration order.
	 */
	public static final Event<Modify> MODIFY = new Event<>(Modify.class, (coll) -> (resourceManager, lootManager, id, tableBuilder, source) -> {
		// Every listener gets the same builder, so each sees the edits of those before it. A
		// listener that throws stops the rest.
		for (Modify callback : coll) {
			callback.modifyLootTable(resourceManager, lootManager, id, tableBuilder, source);
		}
	});

	private LootTableEvents() {
	}

	@FunctionalInterface
	public interface Modify {
		/**
		 * Called when a loot table loads.
		 *
		 * @param resourceManager the resource manager; currently always null
		 * @param lootManager     the loot manager; currently always null
		 * @param id              the loot table's id
		 * @param tableBuilder    a builder holding a copy of the table, built into the
		 *                        table that loads once listeners return
		 * @param source          the table's source; currently always null
		 */
		void modifyLootTable(ResourceManager resourceManager, LootDataManager lootManager, ResourceLocation id, LootTable.Builder tableBuilder, LootTableSource source);
	}

	/**
	 * An empty type, carrying nothing a listener could read.
	 */
	public static class LootTableSource {
	}
}
