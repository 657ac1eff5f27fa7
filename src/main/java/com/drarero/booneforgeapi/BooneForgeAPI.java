/*
 * Mod entry point. The constructor runs once when Forge loads the mod: it starts the
 * drop-modification library, hooks common setup on the mod event bus and registers this mod's
 * network packets. Creative tabs are registered later, during common setup.
 */
package com.drarero.booneforgeapi;

import com.drarero.booneforgeapi.network.BooneNetwork;
import com.drarero.booneforgeapi.registry.CreativeModeTabRegistry;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.tigereye.modifydropsapi.ModifyDropsAPI;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

@Mod(BooneForgeAPI.MODID)
public class BooneForgeAPI {

	public static final String MODID = "booneforgeapi";
	public static final Logger LOGGER = LogManager.getLogger();

	public BooneForgeAPI() {
		new ModifyDropsAPI().onInitialize();
		IEventBus modEvent = FMLJavaModLoadingContext.get().getModEventBus();
		modEvent.addListener(this::commonSetup);
		BooneNetwork.init();
		MinecraftForge.EVENT_BUS.register(this);
	}

	private void commonSetup(final FMLCommonSetupEvent event) {
		// enqueueWork defers tab registration to the main thread, since common setup listeners may
		// run in parallel.
		event.enqueueWork(() -> {
			CreativeModeTabRegistry.registerTabs();
		});
	}

}
