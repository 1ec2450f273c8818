// Stand-in for Minecraft 1.18.2's Mirror, written for the cameracraft host, which never mirrors a block.
package net.minecraft.world.level.block;

import net.minecraft.core.Direction;

public enum Mirror {
	NONE;

	public Rotation m_54846_(Direction direction) {
		return Rotation.NONE;
	}
}
