/*
 * Defines the laptop block and its client render setup. Use is handed straight to
 * OpenCamProcedure, and registerRenderLayer, which is client only, picks the layer the block's
 * model is drawn in.
 */
package net.ralsalia.cameracraft.block;

import net.minecraft.client.renderer.ItemBlockRenderTypes;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Material;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.ralsalia.cameracraft.init.CameracraftModBlocks;
import net.ralsalia.cameracraft.procedures.OpenCamProcedure;

/**
 * Using the laptop enters the camera view, with the laptop's position passed to the procedure.
 */
public class LaptopBlock extends Block {
	public LaptopBlock() {
		// The last property is a predicate over state, level and position that answers false for
		// every block.
		super(BlockBehaviour.Properties.m_60939_(Material.f_76312_).m_60913_(1f, 10f).m_60955_().m_60924_((bs, br, bp) -> false));
	}

	@Override
	public InteractionResult m_6227_(BlockState blockstate, Level world, BlockPos pos, Player entity, InteractionHand hand, BlockHitResult hit) {
		// No side check is made, so the procedure is called on both the client and the server, and
		// SUCCESS is returned whatever it does.
		OpenCamProcedure.execute(world, pos.m_123341_(), pos.m_123342_(), pos.m_123343_(), entity);
		return InteractionResult.SUCCESS;
	}

	@OnlyIn(Dist.CLIENT)
	public static void registerRenderLayer() {
		// LAPTOP.get() needs the block registry to be filled already, so this may only run after
		// registration. The predicate accepts only the one render type RenderType.m_110463_().
		ItemBlockRenderTypes.setRenderLayer(CameracraftModBlocks.LAPTOP.get(), renderType -> renderType == RenderType.m_110463_());
	}
}
