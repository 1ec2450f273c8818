// Stand-in for Minecraft 1.18.2's BlockItem, written for the cameracraft host: places its block.
package net.minecraft.world.item;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class BlockItem extends Item {
	private final Block block;

	public BlockItem(Block block, Item.Properties properties) {
		super(properties);
		this.block = block;
	}

	/**
	 * Places with no checks and uses up no item, unlike the game, which checks the spot first.
	 */
	public void place(Level level, Player player, BlockPos pos) {
		BlockState state = block.m_5573_(new BlockPlaceContext(player));
		level.m_7731_(pos, state, 11);
		block.m_6402_(level, pos, state, player, new ItemStack(this));
	}
}
