// Stand-in for Minecraft 1.18.2's Rotation, written for the cameracraft host, which never turns a block.
package net.minecraft.world.level.block;

import net.minecraft.core.Direction;

public enum Rotation {
	NONE;

	public Direction m_55954_(Direction direction) {
		return direction;
	}
}
