/*
 * Defines the tripod block with the same block properties as the laptop and the same client-only
 * render layer setup.
 */
package net.ralsalia.cameracraft.block;

import net.minecraft.client.renderer.ItemBlockRenderTypes;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.Material;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.ralsalia.cameracraft.init.CameracraftModBlocks;

/**
 * A decorative block with no behaviour of its own.
 */
public class TripodBlock extends Block {
	public TripodBlock() {
		super(BlockBehaviour.Properties.m_60939_(Material.f_76312_).m_60913_(1f, 10f).m_60955_().m_60924_((bs, br, bp) -> false));
	}

	@OnlyIn(Dist.CLIENT)
	public static void registerRenderLayer() {
		// Like the laptop's version, this reads TRIPOD from the filled registry and accepts only
		// RenderType.m_110463_().
		ItemBlockRenderTypes.setRenderLayer(CameracraftModBlocks.TRIPOD.get(), renderType -> renderType == RenderType.m_110463_());
	}
}
