/*
 * Defines a facing-aware block whose outline is a per-direction union of boxes, with camera
 * procedures run when it is placed or broken. FACING is written at placement, remapped by rotation
 * and mirroring, and read back by the shape switch, so those paths share one property. After an
 * entity places it, its coordinates and that entity go to VideoCameraAddProcedure; a player
 * breaking it triggers VideoCameraDel4Procedure with only the level. A client-only static hook
 * sets the render layer for the registered VIDEO_CAMERA_4 block.
 */
package net.ralsalia.cameracraft.block;

import net.minecraft.client.renderer.ItemBlockRenderTypes;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Material;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.ralsalia.cameracraft.init.CameracraftModBlocks;
import net.ralsalia.cameracraft.procedures.VideoCameraAddProcedure;
import net.ralsalia.cameracraft.procedures.VideoCameraDel4Procedure;

public class VideoCamera4Block extends Block {
	public VideoCamera4Block() {
		// Chains the property builder calls; the final lambda ignores its state, getter and
		// position and always returns false.
		super(BlockBehaviour.Properties.m_60939_(Material.f_76312_).m_60913_(1f, 10f).m_60955_().m_60924_((bs, br, bp) -> false));
		// FACING was added during the super constructor's state-definition build, so the default
		// state can be set to NORTH here.
		this.m_49959_(this.f_49792_.m_61090_().m_61124_(FACING, Direction.NORTH));
	}

	@Override
	public boolean m_7420_(BlockState state, BlockGetter reader, BlockPos pos) {
		// Answers true for every state and position.
		return true;
	}

	@Override
	public int m_7753_(BlockState state, BlockGetter worldIn, BlockPos pos) {
		// Always 0, whatever the state.
		return 0;
	}

	@Override
	public VoxelShape m_5909_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
		// One shape for all facings, independent of the state passed in.
		return Shapes.m_83040_();
	}

	@Override
	public VoxelShape m_5940_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
		VoxelShape shape;
		// Fourteen boxes per case. WEST is NORTH under (x,z) → (z, 16−x): the NORTH body
		// (1,1,7,15,10,10) becomes (7,1,1,10,10,15).
		switch (state.m_61143_(FACING)) {
			case NORTH :
				// The five small boxes at z 6–7 form a protrusion on the north face, matching
				// FACING.
				shape = Shapes.m_83124_(m_49796_(1, 1, 7, 15, 10, 10), m_49796_(2, 11, 7, 4, 13, 9), m_49796_(12, 11, 7, 14, 12, 9), m_49796_(7, 12, 7, 9, 13, 9), m_49796_(6, 11, 7, 10, 12, 10), m_49796_(1, 0, 7, 15, 1, 10), m_49796_(1, 10, 7, 15, 11, 10), m_49796_(0, 1, 7, 1, 10, 10), m_49796_(15, 1, 7, 16, 10, 10),
						m_49796_(6.5, 4, 6, 9.5, 7, 7), m_49796_(6.5, 3, 6, 9.5, 4, 7), m_49796_(6.5, 7, 6, 9.5, 8, 7), m_49796_(5.5, 4, 6, 6.5, 7, 7), m_49796_(9.5, 4, 6, 10.5, 7, 7));
				break;
			case EAST :
				// EAST moves that protrusion to x 9–10.
				shape = Shapes.m_83124_(m_49796_(6, 1, 1, 9, 10, 15), m_49796_(7, 11, 2, 9, 13, 4), m_49796_(7, 11, 12, 9, 12, 14), m_49796_(7, 12, 7, 9, 13, 9), m_49796_(6, 11, 6, 9, 12, 10), m_49796_(6, 0, 1, 9, 1, 15), m_49796_(6, 10, 1, 9, 11, 15), m_49796_(6, 1, 0, 9, 10, 1), m_49796_(6, 1, 15, 9, 10, 16),
						m_49796_(9, 4, 6.5, 10, 7, 9.5), m_49796_(9, 3, 6.5, 10, 4, 9.5), m_49796_(9, 7, 6.5, 10, 8, 9.5), m_49796_(9, 4, 5.5, 10, 7, 6.5), m_49796_(9, 4, 9.5, 10, 7, 10.5));
				break;
			case WEST :
				// WEST places the protrusion at x 6–7.
				shape = Shapes.m_83124_(m_49796_(7, 1, 1, 10, 10, 15), m_49796_(7, 11, 12, 9, 13, 14), m_49796_(7, 11, 2, 9, 12, 4), m_49796_(7, 12, 7, 9, 13, 9), m_49796_(7, 11, 6, 10, 12, 10), m_49796_(7, 0, 1, 10, 1, 15), m_49796_(7, 10, 1, 10, 11, 15), m_49796_(7, 1, 15, 10, 10, 16), m_49796_(7, 1, 0, 10, 10, 1),
						m_49796_(6, 4, 6.5, 7, 7, 9.5), m_49796_(6, 3, 6.5, 7, 4, 9.5), m_49796_(6, 7, 6.5, 7, 8, 9.5), m_49796_(6, 4, 9.5, 7, 7, 10.5), m_49796_(6, 4, 5.5, 7, 7, 6.5));
				break;
			// The remaining horizontal value, SOUTH, lands here; its boxes mirror NORTH across z,
			// so the protrusion sits at z 9–10.
			default :
				shape = Shapes.m_83124_(m_49796_(1, 1, 6, 15, 10, 9), m_49796_(12, 11, 7, 14, 13, 9), m_49796_(2, 11, 7, 4, 12, 9), m_49796_(7, 12, 7, 9, 13, 9), m_49796_(6, 11, 6, 10, 12, 9), m_49796_(1, 0, 6, 15, 1, 9), m_49796_(1, 10, 6, 15, 11, 9), m_49796_(15, 1, 6, 16, 10, 9), m_49796_(0, 1, 6, 1, 10, 9),
						m_49796_(6.5, 4, 9, 9.5, 7, 10), m_49796_(6.5, 3, 9, 9.5, 4, 10), m_49796_(6.5, 7, 9, 9.5, 8, 10), m_49796_(9.5, 4, 9, 10.5, 7, 10), m_49796_(5.5, 4, 9, 6.5, 7, 10));
				break;
		}
		return shape;
	}

	/**
	 * Registered in m_7926_ and read only by the shape switch; states lacking it cannot take the
	 * m_61124_ calls below.
	 */
	public static final DirectionProperty FACING = HorizontalDirectionalBlock.f_54117_;

	@Override
	protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
		super.m_7926_(builder);
		// Must be added here, or setting FACING in the constructor or at placement would fail.
		builder.m_61104_(FACING);
	}

	@Override
	public BlockState m_5573_(BlockPlaceContext context) {
		// Keeps the parent's placement state and replaces only FACING, derived from the context
		// direction through m_122424_.
		return super.m_5573_(context).m_61124_(FACING, context.m_8125_().m_122424_());
	}

	@Override
	public BlockState m_6843_(BlockState state, Rotation rot) {
		// Passes the current facing through the rotation so the outline turns with the block.
		return state.m_61124_(FACING, rot.m_55954_(state.m_61143_(FACING)));
	}

	@Override
	public BlockState m_6943_(BlockState state, Mirror mirrorIn) {
		// Derives a rotation from the mirror for this facing and applies it, keeping FACING within
		// the switch's cases.
		return state.m_60717_(mirrorIn.m_54846_(state.m_61143_(FACING)));
	}

	@Override
	public boolean onDestroyedByPlayer(BlockState blockstate, Level world, BlockPos pos, Player entity, boolean willHarvest, FluidState fluid) {
		// The parent's result is captured first and returned unchanged after the procedure runs.
		boolean retval = super.onDestroyedByPlayer(blockstate, world, pos, entity, willHarvest, fluid);
		// Receives only the level, not the broken block's position or the player.
		VideoCameraDel4Procedure.execute(world);
		return retval;
	}

	@Override
	public void m_6402_(Level world, BlockPos pos, BlockState blockstate, LivingEntity entity, ItemStack itemstack) {
		// Parent placement runs first, then the block coordinates and placing entity go to the
		// shared add procedure.
		super.m_6402_(world, pos, blockstate, entity, itemstack);
		VideoCameraAddProcedure.execute(world, pos.m_123341_(), pos.m_123342_(), pos.m_123343_(), entity);
	}

	@OnlyIn(Dist.CLIENT)
	public static void registerRenderLayer() {
		// Client-only; must run after VIDEO_CAMERA_4 is registered, since .get() reads it, and
		// admits a single render type.
		ItemBlockRenderTypes.setRenderLayer(CameracraftModBlocks.VIDEO_CAMERA_4.get(), renderType -> renderType == RenderType.m_110463_());
	}
}
