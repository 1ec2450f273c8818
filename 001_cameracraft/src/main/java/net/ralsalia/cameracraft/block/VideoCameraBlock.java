/*
 * Defines a placeable video camera block whose only state is a horizontal FACING value. That value
 * is set on placement, changed by rotation and mirroring, and chooses one of four outline shapes.
 * Each shape is a union of fourteen cuboids, and the four are rotations of the same model. Placing
 * the block also runs VideoCameraAddProcedure with the block's coordinates and the placing entity.
 * A static client-only method sets the render layer for the registered block.
 */
package net.ralsalia.cameracraft.block;

import net.minecraft.client.renderer.ItemBlockRenderTypes;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.LivingEntity;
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
import net.minecraft.world.level.material.Material;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.ralsalia.cameracraft.init.CameracraftModBlocks;
import net.ralsalia.cameracraft.procedures.VideoCameraAddProcedure;

public class VideoCameraBlock extends Block {
	/**
	 * FACING is the only property this block adds, and shape choice, placement, rotation and
	 * mirroring all read or write it.
	 */
	public static final DirectionProperty FACING = HorizontalDirectionalBlock.f_54117_;

	public VideoCameraBlock() {
		super(BlockBehaviour.Properties.m_60939_(Material.f_76312_).m_60913_(1.0F, 10.0F).m_60955_().m_60924_((bs, br, bp) -> false));
		// The default state fixes FACING at NORTH, and m_5573_ replaces it when the block is
		// placed.
		this.m_49959_(this.f_49792_.m_61090_().m_61124_(FACING, Direction.NORTH));
	}

	/**
	 * Returns true for every state and position without reading the world.
	 */
	@Override
	public boolean m_7420_(BlockState state, BlockGetter reader, BlockPos pos) {
		return true;
	}

	@Override
	public int m_7753_(BlockState state, BlockGetter worldIn, BlockPos pos) {
		return 0;
	}

	/**
	 * Returns the same Shapes.m_83040_() value whatever the facing, unlike m_5940_ below.
	 */
	@Override
	public VoxelShape m_5909_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
		return Shapes.m_83040_();
	}

	@Override
	public VoxelShape m_5940_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
		// Each branch unions fourteen m_49796_ cuboids whose coordinates run from 0 to 16, and the
		// EAST, WEST and default branches are the NORTH branch turned about the centre.
		return switch (state.m_61143_(FACING)) {
			case NORTH -> Shapes.m_83124_(m_49796_(1.0, 1.0, 7.0, 15.0, 10.0, 10.0),
					m_49796_(2, 11, 7, 4, 13, 9),
					m_49796_(12, 11, 7, 14, 12, 9),
					m_49796_(7, 12, 7, 9, 13, 9),
					m_49796_(6, 11, 7, 10, 12, 10),
					m_49796_(1, 0, 7, 15, 1, 10),
					m_49796_(1, 10, 7, 15, 11, 10),
					m_49796_(0, 1, 7, 1, 10, 10),
					m_49796_(15, 1, 7, 16, 10, 10),
					m_49796_(6.5, 4, 6, 9.5, 7, 7),
					m_49796_(6.5, 3, 6, 9.5, 4, 7),
					m_49796_(6.5, 7, 6, 9.5, 8, 7),
					m_49796_(5.5, 4, 6, 6.5, 7, 7),
					m_49796_(9.5, 4, 6, 10.5, 7, 7));
			// Each NORTH piece with x from x1 to x2 and z from z1 to z2 becomes x from 16-z2 to
			// 16-z1 and z from x1 to x2, so the body (1,7)-(15,10) in x and z becomes
			// (6,1)-(9,15).
			case EAST -> Shapes.m_83124_(m_49796_(6.0, 1.0, 1.0, 9.0, 10.0, 15.0),
					m_49796_(7, 11, 2, 9, 13, 4),
					m_49796_(7, 11, 12, 9, 12, 14),
					m_49796_(7, 12, 7, 9, 13, 9),
					m_49796_(6, 11, 6, 9, 12, 10),
					m_49796_(6, 0, 1, 9, 1, 15),
					m_49796_(6, 10, 1, 9, 11, 15),
					m_49796_(6, 1, 0, 9, 10, 1),
					m_49796_(6, 1, 15, 9, 10, 16),
					m_49796_(9, 4, 6.5, 10, 7, 9.5),
					m_49796_(9, 3, 6.5, 10, 4, 9.5),
					m_49796_(9, 7, 6.5, 10, 8, 9.5),
					m_49796_(9, 4, 5.5, 10, 7, 6.5),
					m_49796_(9, 4, 9.5, 10, 7, 10.5));
			// Here the new x range is NORTH's z range and z becomes 16 minus x, so the NORTH piece
			// at x 2 to 4, z 7 to 9 lands at x 7 to 9, z 12 to 14.
			case WEST -> Shapes.m_83124_(m_49796_(7.0, 1.0, 1.0, 10.0, 10.0, 15.0),
					m_49796_(7, 11, 12, 9, 13, 14),
					m_49796_(7, 11, 2, 9, 12, 4),
					m_49796_(7, 12, 7, 9, 13, 9),
					m_49796_(7, 11, 6, 10, 12, 10),
					m_49796_(7, 0, 1, 10, 1, 15),
					m_49796_(7, 10, 1, 10, 11, 15),
					m_49796_(7, 1, 15, 10, 10, 16),
					m_49796_(7, 1, 0, 10, 10, 1),
					m_49796_(6, 4, 6.5, 7, 7, 9.5),
					m_49796_(6, 3, 6.5, 7, 4, 9.5),
					m_49796_(6, 7, 6.5, 7, 8, 9.5),
					m_49796_(6, 4, 9.5, 7, 7, 10.5),
					m_49796_(6, 4, 5.5, 7, 7, 6.5));
			// The remaining horizontal value, SOUTH, lands here. It is NORTH reflected as z to
			// 16-z and x to 16-x, so the front parts at z 6 to 7 move to z 9 to 10.
			default -> Shapes.m_83124_(m_49796_(1.0, 1.0, 6.0, 15.0, 10.0, 9.0),
					m_49796_(12, 11, 7, 14, 13, 9),
					m_49796_(2, 11, 7, 4, 12, 9),
					m_49796_(7, 12, 7, 9, 13, 9),
					m_49796_(6, 11, 6, 10, 12, 9),
					m_49796_(1, 0, 6, 15, 1, 9),
					m_49796_(1, 10, 6, 15, 11, 9),
					m_49796_(15, 1, 6, 16, 10, 9),
					m_49796_(0, 1, 6, 1, 10, 9),
					m_49796_(6.5, 4, 9, 9.5, 7, 10),
					m_49796_(6.5, 3, 9, 9.5, 4, 10),
					m_49796_(6.5, 7, 9, 9.5, 8, 10),
					m_49796_(9.5, 4, 9, 10.5, 7, 10),
					m_49796_(5.5, 4, 9, 6.5, 7, 10));
		};
	}

	@Override
	protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
		// FACING must be added to the builder, or every m_61124_(FACING, ...) call in this class
		// would fail because the state would not have the property.
		super.m_7926_(builder);
		builder.m_61104_(FACING);
	}

	@Override
	public BlockState m_5573_(BlockPlaceContext context) {
		// Keeps whatever state super builds for the placement and replaces only FACING with the
		// context's m_8125_ direction passed through m_122424_.
		return super.m_5573_(context).m_61124_(FACING, context.m_8125_().m_122424_());
	}

	@Override
	public BlockState m_6843_(BlockState state, Rotation rot) {
		// Since FACING is the only added property, mapping it through the Rotation is the whole
		// rotated state.
		return state.m_61124_(FACING, rot.m_55954_(state.m_61143_(FACING)));
	}

	@Override
	public BlockState m_6943_(BlockState state, Mirror mirrorIn) {
		// The mirror turns the current FACING into a Rotation with m_54846_, and that rotation is
		// then applied to the state with m_60717_ rather than by setting FACING directly.
		return state.m_60717_(mirrorIn.m_54846_(state.m_61143_(FACING)));
	}

	@Override
	public void m_6402_(Level world, BlockPos pos, BlockState blockstate, LivingEntity entity, ItemStack itemstack) {
		super.m_6402_(world, pos, blockstate, entity, itemstack);
		// Super runs first, then the procedure gets the integer block coordinates and the placing
		// entity.
		VideoCameraAddProcedure.execute(world, pos.m_123341_(), pos.m_123342_(), pos.m_123343_(), entity);
	}

	/**
	 * Client only. The predicate accepts just RenderType.m_110463_(), and the block is read
	 * through VIDEO_CAMERA.get() at the moment this is called.
	 */
	@OnlyIn(Dist.CLIENT)
	public static void registerRenderLayer() {
		 ItemBlockRenderTypes.setRenderLayer(CameracraftModBlocks.VIDEO_CAMERA.get(), (renderType) -> {
        return renderType == RenderType.m_110463_();
		 	});
	}
}
