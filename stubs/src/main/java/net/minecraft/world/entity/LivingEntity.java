// Stand-in for Minecraft 1.18.2's LivingEntity, written for the cameracraft host.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;

public abstract class LivingEntity extends Entity {
	public float f_20884_;
	public float f_20886_;

	protected LivingEntity(Level level) {
		super(level);
	}
}
