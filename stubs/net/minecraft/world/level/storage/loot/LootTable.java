// Stand-in for the host (Minecraft 1.20.1), not the real game: only what this mod calls.
package net.minecraft.world.level.storage.loot;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.storage.loot.functions.LootItemFunction;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSet;

public class LootTable {
	private final LootContextParamSet paramSet;
	public final List<LootPool> f_79109_;
	public final LootItemFunction[] f_79110_;
	public final ResourceLocation f_286958_;

	public LootTable(LootContextParamSet paramSet, List<LootPool> pools, LootItemFunction[] functions, ResourceLocation randomSequence) {
		this.paramSet = paramSet;
		this.f_79109_ = pools;
		this.f_79110_ = functions;
		this.f_286958_ = randomSequence;
	}

	public static Builder m_79147_() {
		return new Builder();
	}

	public LootContextParamSet m_79122_() {
		return paramSet;
	}

	public static class Builder {
		public final List<LootPool> f_79156_ = new ArrayList<>();
		public final List<LootItemFunction> f_79157_ = new ArrayList<>();
		private LootContextParamSet paramSet;
		private ResourceLocation randomSequence;

		public Builder m_79165_(LootContextParamSet paramSet) {
			this.paramSet = paramSet;
			return this;
		}

		public Builder m_287223_(ResourceLocation randomSequence) {
			this.randomSequence = randomSequence;
			return this;
		}

		public LootTable m_79167_() {
			// List.copyOf makes the pool list unmodifiable, and no addPool exists here; Forge's
			// LootTable keeps its pools in a mutable list and offers addPool and removePool.
			return new LootTable(paramSet, List.copyOf(f_79156_), f_79157_.toArray(new LootItemFunction[0]), randomSequence);
		}
	}
}
