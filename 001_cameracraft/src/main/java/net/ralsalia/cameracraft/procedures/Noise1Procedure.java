package net.ralsalia.cameracraft.procedures;

import net.minecraft.world.entity.Entity;
import net.ralsalia.cameracraft.network.CameracraftModVariables;

/**
 * True while the view has no picture (NoCam) and NoiseTimerProcedure has reached frame 1 of the noise.
 */
public class Noise1Procedure {
	public static boolean execute(Entity entity) {
		return execute(entity, 1);
	}

	/**
	 * Shared by Noise1Procedure to Noise7Procedure, each with its own frame number.
	 */
	static boolean execute(Entity entity, double frame) {
		if (entity == null)
			return false;
		return entity.getCapability(CameracraftModVariables.PLAYER_VARIABLES, null).orElseGet(CameracraftModVariables.PlayerVariables::new).NoCam
				&& entity.getPersistentData().m_128459_("SETNoise") == frame;
	}
}
