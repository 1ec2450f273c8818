/*
 * Places a numbered video camera block into the first of six free world-wide camera slots and
 * records where it is and which way it faces. execute checks the shared WorldVariables flags CAM1
 * to CAM6 in order and claims the first one that is false. It then replaces the block at the given
 * position with that slot's camera block, keeping the properties the old block had, and stores the
 * coordinates and a yaw angle in that slot's fields. getBlockDirection reads the facing back from
 * the new block. When all six flags are set, the block at the position is removed and the player
 * gets a message instead.
 */
package net.ralsalia.cameracraft.procedures;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.Property;
import net.ralsalia.cameracraft.init.CameracraftModBlocks;
import net.ralsalia.cameracraft.network.CameracraftModVariables.WorldVariables;

public class VideoCameraAddProcedure {
	/**
	 * Takes x, y, z as the block's coordinates; BlockPos.m_274561_ turns these doubles into the
	 * block position, and every later lookup in a branch uses that same position. Only the first
	 * false flag is handled, so one call fills at most one slot. Nothing here sets a CAMn flag
	 * back to false, so once six cameras are placed, every later call goes to the final else
	 * branch.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		// A null entity stops the call before any slot is claimed or any block is changed.
		if (entity == null)
			return;
		
		// The slot flag is set and marked for sync before the block is swapped, so the slot counts
		// as taken from the first step of this branch.
		if (!WorldVariables.get(world).CAM1) {
			{
				boolean _setval = true;
				WorldVariables.get(world).CAM1 = _setval;
				WorldVariables.get(world).markSyncDirty();
			}
			{
				BlockPos _bp = BlockPos.m_274561_(x, y, z);
				// Starts from the default state of the slot-1 camera block, then overlays the
				// values of the block that is already at the position.
				BlockState _bs = (CameracraftModBlocks.VIDEO_CAMERA_1.get()).m_49966_();
				BlockState _bso = world.m_8055_(_bp);
				// Copies each property of the old state onto the new one by property name. A name
				// that the camera block does not define gives a null property and is skipped.
				for (java.util.Map.Entry<Property<?>, Comparable<?>> entry : _bso.m_61148_().entrySet()) {
					Property property = _bs.m_60734_().m_49965_().m_61081_(entry.getKey().m_61708_());
					// The getValue check confirms that the new state really holds this property
					// before setValue is called on it.
					if (property != null && _bs.m_61143_(property) != null) {
						// Raw types are needed to pass a wildcard-typed value to setValue. If the
						// target property rejects the value, for example when a same-named
						// property allows different values, the exception is swallowed and that
						// property keeps its default.
						try {
							_bs = _bs.m_61124_(property, (Comparable) entry.getValue());
						} catch (Exception e) {
						}
					}
				}
				// Flag 3 writes the new state and sends block updates. The write must happen
				// before getBlockDirection runs, because the rotation is read from the block at
				// this position.
				world.m_7731_(_bp, _bs, 3);
			}
			{
				// X and Y are stored without their own markSyncDirty call. The call after Z covers
				// all three coordinates, so it must stay after the last assignment.
				double _setval = x;
				WorldVariables.get(world).XCAM1 = _setval;
			}
			{
				double _setval = y;
				WorldVariables.get(world).YCAM1 = _setval;
			}
			{
				double _setval = z;
				WorldVariables.get(world).ZCAM1 = _setval;
				WorldVariables.get(world).markSyncDirty();
			}
			// Turns the facing into a yaw in degrees: south 0, west 90, north 180, east 270. If
			// the facing is UP or DOWN, no branch matches and ROTCAM1 keeps whatever value it held
			// before. The direction is looked up again for each comparison.
			if (getBlockDirection(world, BlockPos.m_274561_(x, y, z)) == Direction.SOUTH) {
				{
					double _setval = 0;
					WorldVariables.get(world).ROTCAM1 = _setval;
					WorldVariables.get(world).markSyncDirty();
				}
			} else if (getBlockDirection(world, BlockPos.m_274561_(x, y, z)) == Direction.NORTH) {
				{
					double _setval = 180;
					WorldVariables.get(world).ROTCAM1 = _setval;
					WorldVariables.get(world).markSyncDirty();
				}
			} else if (getBlockDirection(world, BlockPos.m_274561_(x, y, z)) == Direction.EAST) {
				{
					double _setval = 270;
					WorldVariables.get(world).ROTCAM1 = _setval;
					WorldVariables.get(world).markSyncDirty();
				}
			} else if (getBlockDirection(world, BlockPos.m_274561_(x, y, z)) == Direction.WEST) {
				{
					double _setval = 90;
					WorldVariables.get(world).ROTCAM1 = _setval;
					WorldVariables.get(world).markSyncDirty();
				}
			}
		} else if (!WorldVariables.get(world).CAM2) {
			{
				// Same steps as slot 1, applied to the CAM2 flag, the VIDEO_CAMERA_2 block and the
				// XCAM2, YCAM2, ZCAM2 and ROTCAM2 fields. The remaining slots repeat this pattern
				// with their own numbers.
				boolean _setval = true;
				WorldVariables.get(world).CAM2 = _setval;
				WorldVariables.get(world).markSyncDirty();
			}
			{
				BlockPos _bp = BlockPos.m_274561_(x, y, z);
				BlockState _bs = (CameracraftModBlocks.VIDEO_CAMERA_2.get()).m_49966_();
				BlockState _bso = world.m_8055_(_bp);
				for (java.util.Map.Entry<Property<?>, Comparable<?>> entry : _bso.m_61148_().entrySet()) {
					Property property = _bs.m_60734_().m_49965_().m_61081_(entry.getKey().m_61708_());
					if (property != null && _bs.m_61143_(property) != null) {
						try {
							_bs = _bs.m_61124_(property, (Comparable) entry.getValue());
						} catch (Exception e) {
						}
					}
				}
				world.m_7731_(_bp, _bs, 3);
			}
			{
				double _setval = x;
				WorldVariables.get(world).XCAM2 = _setval;
			}
			{
				double _setval = y;
				WorldVariables.get(world).YCAM2 = _setval;
			}
			{
				double _setval = z;
				WorldVariables.get(world).ZCAM2 = _setval;
				WorldVariables.get(world).markSyncDirty();
			}
			if (getBlockDirection(world, BlockPos.m_274561_(x, y, z)) == Direction.SOUTH) {
				{
					double _setval = 0;
					WorldVariables.get(world).ROTCAM2 = _setval;
					WorldVariables.get(world).markSyncDirty();
				}
			} else if (getBlockDirection(world, BlockPos.m_274561_(x, y, z)) == Direction.NORTH) {
				{
					double _setval = 180;
					WorldVariables.get(world).ROTCAM2 = _setval;
					WorldVariables.get(world).markSyncDirty();
				}
			} else if (getBlockDirection(world, BlockPos.m_274561_(x, y, z)) == Direction.EAST) {
				{
					double _setval = 270;
					WorldVariables.get(world).ROTCAM2 = _setval;
					WorldVariables.get(world).markSyncDirty();
				}
			} else if (getBlockDirection(world, BlockPos.m_274561_(x, y, z)) == Direction.WEST) {
				{
					double _setval = 90;
					WorldVariables.get(world).ROTCAM2 = _setval;
					WorldVariables.get(world).markSyncDirty();
				}
			}
		} else if (!WorldVariables.get(world).CAM3) {
			{
				// Slot 3 is reached only when CAM1 and CAM2 are both already true.
				boolean _setval = true;
				WorldVariables.get(world).CAM3 = _setval;
				WorldVariables.get(world).markSyncDirty();
			}
			{
				BlockPos _bp = BlockPos.m_274561_(x, y, z);
				BlockState _bs = (CameracraftModBlocks.VIDEO_CAMERA_3.get()).m_49966_();
				BlockState _bso = world.m_8055_(_bp);
				for (java.util.Map.Entry<Property<?>, Comparable<?>> entry : _bso.m_61148_().entrySet()) {
					Property property = _bs.m_60734_().m_49965_().m_61081_(entry.getKey().m_61708_());
					if (property != null && _bs.m_61143_(property) != null) {
						try {
							_bs = _bs.m_61124_(property, (Comparable) entry.getValue());
						} catch (Exception e) {
						}
					}
				}
				world.m_7731_(_bp, _bs, 3);
			}
			{
				double _setval = x;
				WorldVariables.get(world).XCAM3 = _setval;
			}
			{
				double _setval = y;
				WorldVariables.get(world).YCAM3 = _setval;
			}
			{
				double _setval = z;
				WorldVariables.get(world).ZCAM3 = _setval;
				WorldVariables.get(world).markSyncDirty();
			}
			if (getBlockDirection(world, BlockPos.m_274561_(x, y, z)) == Direction.SOUTH) {
				{
					double _setval = 0;
					WorldVariables.get(world).ROTCAM3 = _setval;
					WorldVariables.get(world).markSyncDirty();
				}
			} else if (getBlockDirection(world, BlockPos.m_274561_(x, y, z)) == Direction.NORTH) {
				{
					double _setval = 180;
					WorldVariables.get(world).ROTCAM3 = _setval;
					WorldVariables.get(world).markSyncDirty();
				}
			} else if (getBlockDirection(world, BlockPos.m_274561_(x, y, z)) == Direction.EAST) {
				{
					double _setval = 270;
					WorldVariables.get(world).ROTCAM3 = _setval;
					WorldVariables.get(world).markSyncDirty();
				}
			} else if (getBlockDirection(world, BlockPos.m_274561_(x, y, z)) == Direction.WEST) {
				{
					double _setval = 90;
					WorldVariables.get(world).ROTCAM3 = _setval;
					WorldVariables.get(world).markSyncDirty();
				}
			}
		} else if (!WorldVariables.get(world).CAM4) {
			{
				// Slot 4 follows the same order: flag, block swap, coordinates, then rotation.
				boolean _setval = true;
				WorldVariables.get(world).CAM4 = _setval;
				WorldVariables.get(world).markSyncDirty();
			}
			{
				BlockPos _bp = BlockPos.m_274561_(x, y, z);
				BlockState _bs = (CameracraftModBlocks.VIDEO_CAMERA_4.get()).m_49966_();
				BlockState _bso = world.m_8055_(_bp);
				for (java.util.Map.Entry<Property<?>, Comparable<?>> entry : _bso.m_61148_().entrySet()) {
					Property property = _bs.m_60734_().m_49965_().m_61081_(entry.getKey().m_61708_());
					if (property != null && _bs.m_61143_(property) != null) {
						try {
							_bs = _bs.m_61124_(property, (Comparable) entry.getValue());
						} catch (Exception e) {
						}
					}
				}
				world.m_7731_(_bp, _bs, 3);
			}
			{
				double _setval = x;
				WorldVariables.get(world).XCAM4 = _setval;
			}
			{
				double _setval = y;
				WorldVariables.get(world).YCAM4 = _setval;
			}
			{
				double _setval = z;
				WorldVariables.get(world).ZCAM4 = _setval;
				WorldVariables.get(world).markSyncDirty();
			}
			if (getBlockDirection(world, BlockPos.m_274561_(x, y, z)) == Direction.SOUTH) {
				{
					double _setval = 0;
					WorldVariables.get(world).ROTCAM4 = _setval;
					WorldVariables.get(world).markSyncDirty();
				}
			} else if (getBlockDirection(world, BlockPos.m_274561_(x, y, z)) == Direction.NORTH) {
				{
					double _setval = 180;
					WorldVariables.get(world).ROTCAM4 = _setval;
					WorldVariables.get(world).markSyncDirty();
				}
			} else if (getBlockDirection(world, BlockPos.m_274561_(x, y, z)) == Direction.EAST) {
				{
					double _setval = 270;
					WorldVariables.get(world).ROTCAM4 = _setval;
					WorldVariables.get(world).markSyncDirty();
				}
			} else if (getBlockDirection(world, BlockPos.m_274561_(x, y, z)) == Direction.WEST) {
				{
					double _setval = 90;
					WorldVariables.get(world).ROTCAM4 = _setval;
					WorldVariables.get(world).markSyncDirty();
				}
			}
		} else if (!WorldVariables.get(world).CAM5) {
			{
				// Slot 5 uses the VIDEO_CAMERA_5 block and the *CAM5 fields.
				boolean _setval = true;
				WorldVariables.get(world).CAM5 = _setval;
				WorldVariables.get(world).markSyncDirty();
			}
			{
				BlockPos _bp = BlockPos.m_274561_(x, y, z);
				BlockState _bs = (CameracraftModBlocks.VIDEO_CAMERA_5.get()).m_49966_();
				BlockState _bso = world.m_8055_(_bp);
				for (java.util.Map.Entry<Property<?>, Comparable<?>> entry : _bso.m_61148_().entrySet()) {
					Property property = _bs.m_60734_().m_49965_().m_61081_(entry.getKey().m_61708_());
					if (property != null && _bs.m_61143_(property) != null) {
						try {
							_bs = _bs.m_61124_(property, (Comparable) entry.getValue());
						} catch (Exception e) {
						}
					}
				}
				world.m_7731_(_bp, _bs, 3);
			}
			{
				double _setval = x;
				WorldVariables.get(world).XCAM5 = _setval;
			}
			{
				double _setval = y;
				WorldVariables.get(world).YCAM5 = _setval;
			}
			{
				double _setval = z;
				WorldVariables.get(world).ZCAM5 = _setval;
				WorldVariables.get(world).markSyncDirty();
			}
			if (getBlockDirection(world, BlockPos.m_274561_(x, y, z)) == Direction.SOUTH) {
				{
					double _setval = 0;
					WorldVariables.get(world).ROTCAM5 = _setval;
					WorldVariables.get(world).markSyncDirty();
				}
			} else if (getBlockDirection(world, BlockPos.m_274561_(x, y, z)) == Direction.NORTH) {
				{
					double _setval = 180;
					WorldVariables.get(world).ROTCAM5 = _setval;
					WorldVariables.get(world).markSyncDirty();
				}
			} else if (getBlockDirection(world, BlockPos.m_274561_(x, y, z)) == Direction.EAST) {
				{
					double _setval = 270;
					WorldVariables.get(world).ROTCAM5 = _setval;
					WorldVariables.get(world).markSyncDirty();
				}
			} else if (getBlockDirection(world, BlockPos.m_274561_(x, y, z)) == Direction.WEST) {
				{
					double _setval = 90;
					WorldVariables.get(world).ROTCAM5 = _setval;
					WorldVariables.get(world).markSyncDirty();
				}
			}
		} else if (!WorldVariables.get(world).CAM6) {
			{
				// Slot 6 is the last one. When it is taken, further placements fall through to the
				// removal branch below.
				boolean _setval = true;
				WorldVariables.get(world).CAM6 = _setval;
				WorldVariables.get(world).markSyncDirty();
			}
			{
				BlockPos _bp = BlockPos.m_274561_(x, y, z);
				BlockState _bs = (CameracraftModBlocks.VIDEO_CAMERA_6.get()).m_49966_();
				BlockState _bso = world.m_8055_(_bp);
				for (java.util.Map.Entry<Property<?>, Comparable<?>> entry : _bso.m_61148_().entrySet()) {
					Property property = _bs.m_60734_().m_49965_().m_61081_(entry.getKey().m_61708_());
					if (property != null && _bs.m_61143_(property) != null) {
						try {
							_bs = _bs.m_61124_(property, (Comparable) entry.getValue());
						} catch (Exception e) {
						}
					}
				}
				world.m_7731_(_bp, _bs, 3);
			}
			{
				double _setval = x;
				WorldVariables.get(world).XCAM6 = _setval;
			}
			{
				double _setval = y;
				WorldVariables.get(world).YCAM6 = _setval;
			}
			{
				double _setval = z;
				WorldVariables.get(world).ZCAM6 = _setval;
				WorldVariables.get(world).markSyncDirty();
			}
			if (getBlockDirection(world, BlockPos.m_274561_(x, y, z)) == Direction.SOUTH) {
				{
					double _setval = 0;
					WorldVariables.get(world).ROTCAM6 = _setval;
					WorldVariables.get(world).markSyncDirty();
				}
			} else if (getBlockDirection(world, BlockPos.m_274561_(x, y, z)) == Direction.NORTH) {
				{
					double _setval = 180;
					WorldVariables.get(world).ROTCAM6 = _setval;
					WorldVariables.get(world).markSyncDirty();
				}
			} else if (getBlockDirection(world, BlockPos.m_274561_(x, y, z)) == Direction.EAST) {
				{
					double _setval = 270;
					WorldVariables.get(world).ROTCAM6 = _setval;
					WorldVariables.get(world).markSyncDirty();
				}
			} else if (getBlockDirection(world, BlockPos.m_274561_(x, y, z)) == Direction.WEST) {
				{
					double _setval = 90;
					WorldVariables.get(world).ROTCAM6 = _setval;
					WorldVariables.get(world).markSyncDirty();
				}
			}
		} else {
			// With all six slots in use, the block at the position is removed, with false passed
			// as the second argument. The WorldVariables fields are not changed.
			world.m_46961_(BlockPos.m_274561_(x, y, z), false);
			// The message is sent only when the player's level is not client-side, so it is shown
			// once, from the server.
			if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
				_player.m_5661_(Component.m_237113_("Cam limit"), false);
		}
	}

	/**
	 * Returns the horizontal or vertical direction a block faces, falling back to NORTH. Example:
	 * a block whose only orientation property is an axis set to X gives EAST, and execute turns
	 * that into 270.
	 */
	private static Direction getBlockDirection(LevelAccessor world, BlockPos pos) {
		BlockState blockState = world.m_8055_(pos);
		// Looks up a property named "facing" on the block's state definition by its string name,
		// so it matches any property with that name and does not depend on one particular property
		// constant.
		Property<?> property = blockState.m_60734_().m_49965_().m_61081_("facing");
		// The pattern match accepts the value only if it is a Direction. A "facing" property that
		// holds some other type falls through to the axis checks.
		if (property != null && blockState.m_61143_(property) instanceof Direction direction) {
			return direction;
		}
		// For an axis property, the direction is the positive end of that axis: X gives EAST, Y
		// gives UP, Z gives SOUTH.
		if (blockState.m_61138_(BlockStateProperties.f_61365_)) {
			return Direction.m_122387_(blockState.m_61143_(BlockStateProperties.f_61365_), Direction.AxisDirection.POSITIVE);
		}
		if (blockState.m_61138_(BlockStateProperties.f_61364_)) {
			return Direction.m_122387_(blockState.m_61143_(BlockStateProperties.f_61364_), Direction.AxisDirection.POSITIVE);
		}
		// Blocks with no facing or axis property are treated as facing north, which execute maps
		// to a yaw of 180.
		return Direction.NORTH;
	}
}
