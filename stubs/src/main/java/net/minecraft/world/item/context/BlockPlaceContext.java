// Stand-in for Minecraft 1.18.2's BlockPlaceContext, written for the cameracraft host: who places the block.
package net.minecraft.world.item.context;

import net.minecraft.core.Direction;
import net.minecraft.world.entity.player.Player;

public class BlockPlaceContext {
	private final Player player;

	public BlockPlaceContext(Player player) {
		this.player = player;
	}

	public Direction m_8125_() {
		return Direction.fromYaw(player.m_146908_());
	}
}
