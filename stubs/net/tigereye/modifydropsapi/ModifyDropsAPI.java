// Stand-in for the outside mod ModifyDropsAPI, not the real one: it only logs that it is initialized.
package net.tigereye.modifydropsapi;

import org.apache.logging.log4j.LogManager;

public class ModifyDropsAPI {
	public void onInitialize() {
		LogManager.getLogger().info("ModifyDropsAPI initialized");
	}
}
