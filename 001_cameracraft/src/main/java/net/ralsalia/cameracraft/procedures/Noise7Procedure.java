package net.ralsalia.cameracraft.procedures;

import net.minecraft.world.entity.Entity;

/**
 * True while the view has no picture (NoCam) and NoiseTimerProcedure has reached frame 7 of the noise.
 */
public class Noise7Procedure {
	public static boolean execute(Entity entity) {
		return Noise1Procedure.execute(entity, 7);
	}
}
