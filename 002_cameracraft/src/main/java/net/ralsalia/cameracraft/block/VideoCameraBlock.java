/*
 * Defines a camera block that faces one horizontal direction, whose outline follows that facing,
 * and which passes its placement to VideoCameraAddProcedure. FACING is its only state property.
 * The constructor defaults it to NORTH, placement sets it from the placement context, and rotation
 * and mirroring remap it. The outline switch reads FACING on every query, so the four shapes match
 * only while each set is the NORTH set turned about the block centre.
 */
package net.ralsalia.cameracraft.block;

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
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.ralsalia.cameracraft.procedures.VideoCameraAddProcedure;

public class VideoCameraBlock extends Block {
	public static final DirectionProperty FACING = HorizontalDirectionalBlock.f_54117_;

	public VideoCameraBlock() {
		super(
				BlockBehaviour.Properties.m_284310_().m_60913_(1f, 10f).m_60955_().m_60924_((bs, br, bp) -> false));
		// Starts from the state definition's default and sets FACING to NORTH, so a state obtained
		// without a placement context faces north.
		this.m_49959_(this.f_49792_.m_61090_().m_61124_(FACING, Direction.NORTH));
	}

	public boolean m_7420_(BlockState state, BlockGetter reader, BlockPos pos) {
		return true;
	}

	public int m_7753_(BlockState state, BlockGetter worldIn, BlockPos pos) {
		return 0;
	}

	public VoxelShape m_5909_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
		return Shapes.m_83040_();
	}

	public VoxelShape m_5940_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
		VoxelShape shape;

		// Each case lists fourteen boxes with coordinates from 0 to 16 across the block. The thin
		// boxes at z 6 to 7 for NORTH stick out of the body on the side the camera points to. For
		// EAST, x becomes 16 minus the north z and z takes the north x: the NORTH body box x
		// 1..15, z 7..10 becomes x 6..9, z 1..15.
		switch (state.m_61143_(FACING)) {
		case NORTH:
			shape = Shapes.m_83124_(m_49796_(1, 1, 7, 15, 10, 10),
					m_49796_(2, 11, 7, 4, 13, 9), m_49796_(12, 11, 7, 14, 12, 9), m_49796_(7, 12, 7, 9, 13, 9),
					m_49796_(6, 11, 7, 10, 12, 10), m_49796_(1, 0, 7, 15, 1, 10), m_49796_(1, 10, 7, 15, 11, 10),
					m_49796_(0, 1, 7, 1, 10, 10), m_49796_(15, 1, 7, 16, 10, 10), m_49796_(6.5, 4, 6, 9.5, 7, 7),
					m_49796_(6.5, 3, 6, 9.5, 4, 7), m_49796_(6.5, 7, 6, 9.5, 8, 7), m_49796_(5.5, 4, 6, 6.5, 7, 7),
					m_49796_(9.5, 4, 6, 10.5, 7, 7));
			break;
		case EAST:
			shape = Shapes.m_83124_(m_49796_(6, 1, 1, 9, 10, 15),
					m_49796_(7, 11, 2, 9, 13, 4), m_49796_(7, 11, 12, 9, 12, 14), m_49796_(7, 12, 7, 9, 13, 9),
					m_49796_(6, 11, 6, 9, 12, 10), m_49796_(6, 0, 1, 9, 1, 15), m_49796_(6, 10, 1, 9, 11, 15),
					m_49796_(6, 1, 0, 9, 10, 1), m_49796_(6, 1, 15, 9, 10, 16), m_49796_(9, 4, 6.5, 10, 7, 9.5),
					m_49796_(9, 3, 6.5, 10, 4, 9.5), m_49796_(9, 7, 6.5, 10, 8, 9.5), m_49796_(9, 4, 5.5, 10, 7, 6.5),
					m_49796_(9, 4, 9.5, 10, 7, 10.5));
			break;
		case WEST:
			shape = Shapes.m_83124_(m_49796_(7, 1, 1, 10, 10, 15),
					m_49796_(7, 11, 12, 9, 13, 14), m_49796_(7, 11, 2, 9, 12, 4), m_49796_(7, 12, 7, 9, 13, 9),
					m_49796_(7, 11, 6, 10, 12, 10), m_49796_(7, 0, 1, 10, 1, 15), m_49796_(7, 10, 1, 10, 11, 15),
					m_49796_(7, 1, 15, 10, 10, 16), m_49796_(7, 1, 0, 10, 10, 1), m_49796_(6, 4, 6.5, 7, 7, 9.5),
					m_49796_(6, 3, 6.5, 7, 4, 9.5), m_49796_(6, 7, 6.5, 7, 8, 9.5), m_49796_(6, 4, 9.5, 7, 7, 10.5),
					m_49796_(6, 4, 5.5, 7, 7, 6.5));
			break;
		// Carries the SOUTH shape, which is NORTH mirrored along z (north z 7..10 becomes 6..9).
		// It also answers for any facing not listed above.
		default:
			shape = Shapes.m_83124_(m_49796_(1, 1, 6, 15, 10, 9),
					m_49796_(12, 11, 7, 14, 13, 9), m_49796_(2, 11, 7, 4, 12, 9), m_49796_(7, 12, 7, 9, 13, 9),
					m_49796_(6, 11, 6, 10, 12, 9), m_49796_(1, 0, 6, 15, 1, 9), m_49796_(1, 10, 6, 15, 11, 9),
					m_49796_(15, 1, 6, 16, 10, 9), m_49796_(0, 1, 6, 1, 10, 9), m_49796_(6.5, 4, 9, 9.5, 7, 10),
					m_49796_(6.5, 3, 9, 9.5, 4, 10), m_49796_(6.5, 7, 9, 9.5, 8, 10), m_49796_(9.5, 4, 9, 10.5, 7, 10),
					m_49796_(5.5, 4, 9, 6.5, 7, 10));
			break;
		}
		return shape;
	}

	@Override
	protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
		super.m_7926_(builder);
		// FACING must be registered here before any state can hold it; the constructor, placement,
		// rotation and outline code all set or read it.
		builder.m_61104_(FACING);
	}

	@Override
	public BlockState m_5573_(BlockPlaceContext context) {
		// Takes the base placement state and sets FACING to the opposite of the horizontal
		// direction reported by the placement context.
		return super.m_5573_(context).m_61124_(FACING, context.m_8125_().m_122424_());
	}

	@Override
	public BlockState m_6843_(BlockState state, Rotation rot) {
		// Maps the stored facing to its rotated direction; the outline then follows through the
		// switch above.
		return state.m_61124_(FACING, rot.m_55954_(state.m_61143_(FACING)));
	}

	@Override
	public BlockState m_6943_(BlockState state, Mirror mirrorIn) {
		// The mirror is turned into a rotation for the current facing and applied to the whole
		// state, which reaches FACING through the rotate override above.
		return state.m_60717_(mirrorIn.m_54846_(state.m_61143_(FACING)));
	}

	@Override
	public void m_6402_(Level world, BlockPos pos, BlockState blockstate, LivingEntity entity, ItemStack itemstack) {
		// Base placement handling runs first; the procedure then gets the world, the block's x, y
		// and z as separate values, and the placing entity.
		super.m_6402_(world, pos, blockstate, entity, itemstack);
		VideoCameraAddProcedure.execute(world, pos.m_123341_(), pos.m_123342_(), pos.m_123343_(), entity);
	}
}
