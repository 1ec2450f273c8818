// Stand-in for Minecraft 1.18.2's Blocks, written for the cameracraft host: air, where no block is set.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.Material;

public class Blocks {
	public static final Block AIR = new Block(BlockBehaviour.Properties.m_60939_(Material.f_76312_));
}
