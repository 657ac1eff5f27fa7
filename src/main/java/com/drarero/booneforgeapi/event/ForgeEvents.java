package com.drarero.booneforgeapi.event;

import com.drarero.booneforgeapi.BooneForgeAPI;

import java.util.List;

import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraftforge.event.LootTableLoadEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = BooneForgeAPI.MODID, bus = Mod.EventBusSubscriber.Bus.FORGE)
public class ForgeEvents {

	@SubscribeEvent
	public static void modifyLootTables(LootTableLoadEvent event) {
		// Listeners edit a builder copied from the table, whose build then replaces the loaded
		// table; the other arguments are always null.
		LootTable.Builder builder = copyOf(event.getTable());
		LootTableEvents.MODIFY.invoker().modifyLootTable(null, null, event.getName(), builder, null);
		event.setTable(builder.m_79167_());
	}

	/**
	 * Copies parameter set, pools, functions and random sequence into a new builder.
	 */
	static LootTable.Builder copyOf(LootTable table) {
		LootTable.Builder builder = LootTable.m_79147_();
		builder.m_79165_(table.m_79122_());
		builder.f_79156_.addAll(table.f_79109_);
		// The functions are wrapped with List.of, which rejects null elements.
		builder.f_79157_.addAll(List.of(table.f_79110_));
		builder.m_287223_(table.f_286958_);
		return builder;
	}
}
