/*
 * Sets the entity's inCam player variable to true and marks it for sync; a null entity or one
 * without the capability is left alone.
 */
package net.ralsalia.cameracraft.procedures;

import net.minecraft.world.entity.Entity;
import net.ralsalia.cameracraft.network.CameracraftModVariables;

public class OpenLaptopProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		entity.getCapability(CameracraftModVariables.PLAYER_VARIABLES, null).ifPresent(capability -> {
			capability.inCam = true;
			capability.markSyncDirty();
		});
	}
}
