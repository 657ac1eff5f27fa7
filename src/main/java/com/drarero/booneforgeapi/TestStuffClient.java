/*
 * Client-setup hook whose only step calls a private method with an empty body.
 */
package com.drarero.booneforgeapi;

import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

public class TestStuffClient {

	private static void testPacketsC() {
	}

	public static void registerClient(FMLClientSetupEvent event) {
		testPacketsC();
	}
}
