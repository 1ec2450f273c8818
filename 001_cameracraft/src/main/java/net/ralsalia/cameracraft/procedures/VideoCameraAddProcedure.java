/*
 * Turns the block at a given position into one of six numbered video camera blocks and records
 * that camera in shared world variables. execute claims the first of the flags CAM1 to CAM6 that
 * is false and sets it. It then swaps the block for the matching VIDEO_CAMERA_n, carrying over
 * property values the new block also has, and stores the position in XCAMn, YCAMn, ZCAMn and a
 * rotation in ROTCAMn. The rotation comes from getBlockDirection, which reads back the block just
 * placed, so it depends on the properties just copied. When all six flags are already true, the
 * block at the position is passed to m_46961_ and a player caller gets "Cam limit".
 */
package net.ralsalia.cameracraft.procedures;

import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.Property;
import net.ralsalia.cameracraft.init.CameracraftModBlocks;
import net.ralsalia.cameracraft.network.CameracraftModVariables;

/**
 * Holds no state of its own; everything it keeps lives in CameracraftModVariables.WorldVariables
 * for the given world, fetched again through get(world) at each access, and each change there is
 * followed by markSyncDirty.
 */
public class VideoCameraAddProcedure {
	/**
	 * Each call claims at most one slot, tested in the order 1 to 6. This procedure only ever sets
	 * flags to true, so once six calls have claimed slots, every further call takes the limit
	 * branch. The six branches differ only in the flag, block and fields they use, so a change to
	 * one must be made to all six.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		// A null entity ends the call before the world or any flag is touched; otherwise the
		// entity is used only for the limit message.
		if (entity == null)
			return;
		if (!CameracraftModVariables.WorldVariables.get(world).CAM1) {
			// The flag is set and synced before the block is replaced, so the slot stays taken
			// even if a later step throws.
			CameracraftModVariables.WorldVariables.get(world).CAM1 = true;
			CameracraftModVariables.WorldVariables.get(world).markSyncDirty();
			// Replace current block with Video Camera 1
			BlockPos pos = new BlockPos(x, y, z);
			// Starts from the state m_49966_ gives for the camera block; values copied below are
			// layered onto it, and any property not copied keeps its value from this starting
			// state.
			BlockState replacementState = CameracraftModBlocks.VIDEO_CAMERA_1.get().m_49966_();
			// Read before the block is replaced, so the loop sees the properties of whatever stood
			// here when the call began.
			BlockState sourceState = world.m_8055_(pos);

			// Copy compatible properties
			for (Map.Entry<Property<?>, Comparable<?>> entry : sourceState.m_61148_().entrySet()) {
				// Matches properties by the key m_61708_ gives rather than by object, the same
				// lookup getBlockDirection does with "facing", so an old property carries over
				// whenever the camera block has one under the same key.
				Property<?> property = replacementState.m_60734_().m_49965_().m_61081_(entry.getKey().m_61708_());
				// m_61143_ must also give a non-null value for that property on the replacement
				// state; entries failing either check are skipped without error.
				if (property != null && replacementState.m_61143_(property) != null) {
					try {
						// The raw casts let the value past the generic type check. When the
						// camera's property rejects the value, the exception is swallowed and
						// replacementState keeps its previous value for that property. Example: an
						// old block with facing=WEST and a camera with a facing property that
						// accepts WEST becomes a camera facing WEST.
						replacementState = replacementState.m_61124_((Property) property, (Comparable) entry.getValue());
					} catch (Exception ignored) {
						// Property values not compatible, skip
					}
				}
			}

			// Writes the assembled state at pos; from here on the world holds the camera block,
			// which the direction checks below read back.
			world.m_7731_(pos, replacementState, 3);
			// Stores the coordinates exactly as passed in rather than the whole-number BlockPos,
			// so fractional input is kept as fractional values.
			CameracraftModVariables.WorldVariables.get(world).XCAM1 = x;
			CameracraftModVariables.WorldVariables.get(world).YCAM1 = y;
			CameracraftModVariables.WorldVariables.get(world).ZCAM1 = z;
			CameracraftModVariables.WorldVariables.get(world).markSyncDirty();
			// Maps the camera's direction to a rotation: SOUTH 0, WEST 90, NORTH 180, EAST 270.
			// Each test calls getBlockDirection again and re-reads the block. If it yields UP or
			// DOWN, no branch matches and ROTCAM1 keeps whatever value it had before. Continuing
			// the example above, WEST gives ROTCAM1 = 90.
			if (getBlockDirection(world, new BlockPos(x, y, z)) == Direction.SOUTH) {
				CameracraftModVariables.WorldVariables.get(world).ROTCAM1 = 0;
				CameracraftModVariables.WorldVariables.get(world).markSyncDirty();
			} else if (getBlockDirection(world, new BlockPos(x, y, z)) == Direction.NORTH) {
				CameracraftModVariables.WorldVariables.get(world).ROTCAM1 = 180;
				CameracraftModVariables.WorldVariables.get(world).markSyncDirty();
			} else if (getBlockDirection(world, new BlockPos(x, y, z)) == Direction.EAST) {
				CameracraftModVariables.WorldVariables.get(world).ROTCAM1 = 270;
				CameracraftModVariables.WorldVariables.get(world).markSyncDirty();
			} else if (getBlockDirection(world, new BlockPos(x, y, z)) == Direction.WEST) {
				CameracraftModVariables.WorldVariables.get(world).ROTCAM1 = 90;
				CameracraftModVariables.WorldVariables.get(world).markSyncDirty();
			}
		} else {
			// Reached only when CAM1 is already true; the same steps follow for slot 2 with
			// VIDEO_CAMERA_2 and the fields ending in 2.
			if (!CameracraftModVariables.WorldVariables.get(world).CAM2) {
				CameracraftModVariables.WorldVariables.get(world).CAM2 = true;
				CameracraftModVariables.WorldVariables.get(world).markSyncDirty();
				// Replace current block with Video Camera 2
				BlockPos pos = new BlockPos(x, y, z);
				BlockState replacementState = CameracraftModBlocks.VIDEO_CAMERA_2.get().m_49966_();
				BlockState sourceState = world.m_8055_(pos);

				// Copy compatible properties
				for (Map.Entry<Property<?>, Comparable<?>> entry : sourceState.m_61148_().entrySet()) {
					Property<?> property = replacementState.m_60734_().m_49965_().m_61081_(entry.getKey().m_61708_());
					if (property != null && replacementState.m_61143_(property) != null) {
						try {
							replacementState = replacementState.m_61124_((Property) property, (Comparable) entry.getValue());
						} catch (Exception ignored) {
							// Property values not compatible, skip
						}
					}
				}

				world.m_7731_(pos, replacementState, 3);
				CameracraftModVariables.WorldVariables.get(world).XCAM2 = x;
				CameracraftModVariables.WorldVariables.get(world).YCAM2 = y;
				CameracraftModVariables.WorldVariables.get(world).ZCAM2 = z;
				CameracraftModVariables.WorldVariables.get(world).markSyncDirty();
				if (getBlockDirection(world, new BlockPos(x, y, z)) == Direction.SOUTH) {
					CameracraftModVariables.WorldVariables.get(world).ROTCAM2 = 0;
					CameracraftModVariables.WorldVariables.get(world).markSyncDirty();
				} else if (getBlockDirection(world, new BlockPos(x, y, z)) == Direction.NORTH) {
					CameracraftModVariables.WorldVariables.get(world).ROTCAM2 = 180;
					CameracraftModVariables.WorldVariables.get(world).markSyncDirty();
				} else if (getBlockDirection(world, new BlockPos(x, y, z)) == Direction.EAST) {
					CameracraftModVariables.WorldVariables.get(world).ROTCAM2 = 270;
					CameracraftModVariables.WorldVariables.get(world).markSyncDirty();
				} else if (getBlockDirection(world, new BlockPos(x, y, z)) == Direction.WEST) {
					CameracraftModVariables.WorldVariables.get(world).ROTCAM2 = 90;
					CameracraftModVariables.WorldVariables.get(world).markSyncDirty();
				}
			} else {
				// Slot 3, tried only when slots 1 and 2 are both taken.
				if (!CameracraftModVariables.WorldVariables.get(world).CAM3) {
					CameracraftModVariables.WorldVariables.get(world).CAM3 = true;
					CameracraftModVariables.WorldVariables.get(world).markSyncDirty();
					// Replace current block with Video Camera 3
					BlockPos pos = new BlockPos(x, y, z);
					BlockState replacementState = CameracraftModBlocks.VIDEO_CAMERA_3.get().m_49966_();
					BlockState sourceState = world.m_8055_(pos);

					// Copy compatible properties
					for (Map.Entry<Property<?>, Comparable<?>> entry : sourceState.m_61148_().entrySet()) {
						Property<?> property = replacementState.m_60734_().m_49965_().m_61081_(entry.getKey().m_61708_());
						if (property != null && replacementState.m_61143_(property) != null) {
							try {
								replacementState = replacementState.m_61124_((Property) property, (Comparable) entry.getValue());
							} catch (Exception ignored) {
								// Property values not compatible, skip
							}
						}
					}

					world.m_7731_(pos, replacementState, 3);
					CameracraftModVariables.WorldVariables.get(world).XCAM3 = x;
					CameracraftModVariables.WorldVariables.get(world).YCAM3 = y;
					CameracraftModVariables.WorldVariables.get(world).ZCAM3 = z;
					CameracraftModVariables.WorldVariables.get(world).markSyncDirty();
					if (getBlockDirection(world, new BlockPos(x, y, z)) == Direction.SOUTH) {
						CameracraftModVariables.WorldVariables.get(world).ROTCAM3 = 0;
						CameracraftModVariables.WorldVariables.get(world).markSyncDirty();
					} else if (getBlockDirection(world, new BlockPos(x, y, z)) == Direction.NORTH) {
						CameracraftModVariables.WorldVariables.get(world).ROTCAM3 = 180;
						CameracraftModVariables.WorldVariables.get(world).markSyncDirty();
					} else if (getBlockDirection(world, new BlockPos(x, y, z)) == Direction.EAST) {
						CameracraftModVariables.WorldVariables.get(world).ROTCAM3 = 270;
						CameracraftModVariables.WorldVariables.get(world).markSyncDirty();
					} else if (getBlockDirection(world, new BlockPos(x, y, z)) == Direction.WEST) {
						CameracraftModVariables.WorldVariables.get(world).ROTCAM3 = 90;
						CameracraftModVariables.WorldVariables.get(world).markSyncDirty();
					}
				} else {
					// Slot 4, tried only when slots 1 to 3 are all taken.
					if (!CameracraftModVariables.WorldVariables.get(world).CAM4) {
						CameracraftModVariables.WorldVariables.get(world).CAM4 = true;
						CameracraftModVariables.WorldVariables.get(world).markSyncDirty();
						// Replace current block with Video Camera 4
						BlockPos pos = new BlockPos(x, y, z);
						BlockState replacementState = CameracraftModBlocks.VIDEO_CAMERA_4.get().m_49966_();
						BlockState sourceState = world.m_8055_(pos);

						// Copy compatible properties
						for (Map.Entry<Property<?>, Comparable<?>> entry : sourceState.m_61148_().entrySet()) {
							Property<?> property = replacementState.m_60734_().m_49965_().m_61081_(entry.getKey().m_61708_());
							if (property != null && replacementState.m_61143_(property) != null) {
								try {
									replacementState = replacementState.m_61124_((Property) property, (Comparable) entry.getValue());
								} catch (Exception ignored) {
									// Property values not compatible, skip
								}
							}
						}

						world.m_7731_(pos, replacementState, 3);
						CameracraftModVariables.WorldVariables.get(world).XCAM4 = x;
						CameracraftModVariables.WorldVariables.get(world).YCAM4 = y;
						CameracraftModVariables.WorldVariables.get(world).ZCAM4 = z;
						CameracraftModVariables.WorldVariables.get(world).markSyncDirty();
						if (getBlockDirection(world, new BlockPos(x, y, z)) == Direction.SOUTH) {
							CameracraftModVariables.WorldVariables.get(world).ROTCAM4 = 0;
							CameracraftModVariables.WorldVariables.get(world).markSyncDirty();
						} else if (getBlockDirection(world, new BlockPos(x, y, z)) == Direction.NORTH) {
							CameracraftModVariables.WorldVariables.get(world).ROTCAM4 = 180;
							CameracraftModVariables.WorldVariables.get(world).markSyncDirty();
						} else if (getBlockDirection(world, new BlockPos(x, y, z)) == Direction.EAST) {
							CameracraftModVariables.WorldVariables.get(world).ROTCAM4 = 270;
							CameracraftModVariables.WorldVariables.get(world).markSyncDirty();
						} else if (getBlockDirection(world, new BlockPos(x, y, z)) == Direction.WEST) {
							CameracraftModVariables.WorldVariables.get(world).ROTCAM4 = 90;
							CameracraftModVariables.WorldVariables.get(world).markSyncDirty();
						}
					} else {
						// Slot 5, tried only when slots 1 to 4 are all taken.
						if (!CameracraftModVariables.WorldVariables.get(world).CAM5) {
							CameracraftModVariables.WorldVariables.get(world).CAM5 = true;
							CameracraftModVariables.WorldVariables.get(world).markSyncDirty();
							// Replace current block with Video Camera 5
							BlockPos pos = new BlockPos(x, y, z);
							BlockState replacementState = CameracraftModBlocks.VIDEO_CAMERA_5.get().m_49966_();
							BlockState sourceState = world.m_8055_(pos);

							// Copy compatible properties
							for (Map.Entry<Property<?>, Comparable<?>> entry : sourceState.m_61148_().entrySet()) {
								Property<?> property = replacementState.m_60734_().m_49965_().m_61081_(entry.getKey().m_61708_());
								if (property != null && replacementState.m_61143_(property) != null) {
									try {
										replacementState = replacementState.m_61124_((Property) property, (Comparable) entry.getValue());
									} catch (Exception ignored) {
										// Property values not compatible, skip
									}
								}
							}

							world.m_7731_(pos, replacementState, 3);
							CameracraftModVariables.WorldVariables.get(world).XCAM5 = x;
							CameracraftModVariables.WorldVariables.get(world).YCAM5 = y;
							CameracraftModVariables.WorldVariables.get(world).ZCAM5 = z;
							CameracraftModVariables.WorldVariables.get(world).markSyncDirty();
							if (getBlockDirection(world, new BlockPos(x, y, z)) == Direction.SOUTH) {
								CameracraftModVariables.WorldVariables.get(world).ROTCAM5 = 0;
								CameracraftModVariables.WorldVariables.get(world).markSyncDirty();
							} else if (getBlockDirection(world, new BlockPos(x, y, z)) == Direction.NORTH) {
								CameracraftModVariables.WorldVariables.get(world).ROTCAM5 = 180;
								CameracraftModVariables.WorldVariables.get(world).markSyncDirty();
							} else if (getBlockDirection(world, new BlockPos(x, y, z)) == Direction.EAST) {
								CameracraftModVariables.WorldVariables.get(world).ROTCAM5 = 270;
								CameracraftModVariables.WorldVariables.get(world).markSyncDirty();
							} else if (getBlockDirection(world, new BlockPos(x, y, z)) == Direction.WEST) {
								CameracraftModVariables.WorldVariables.get(world).ROTCAM5 = 90;
								CameracraftModVariables.WorldVariables.get(world).markSyncDirty();
							}
						} else {
							// Slot 6 is the last one; when it is taken too, control falls to the
							// limit branch below.
							if (!CameracraftModVariables.WorldVariables.get(world).CAM6) {
								CameracraftModVariables.WorldVariables.get(world).CAM6 = true;
								CameracraftModVariables.WorldVariables.get(world).markSyncDirty();
								// Replace current block with Video Camera 6
								BlockPos pos = new BlockPos(x, y, z);
								BlockState replacementState = CameracraftModBlocks.VIDEO_CAMERA_6.get().m_49966_();
								BlockState sourceState = world.m_8055_(pos);

								// Copy compatible properties
								for (Map.Entry<Property<?>, Comparable<?>> entry : sourceState.m_61148_().entrySet()) {
									Property<?> property = replacementState.m_60734_().m_49965_().m_61081_(entry.getKey().m_61708_());
									if (property != null && replacementState.m_61143_(property) != null) {
										try {
											replacementState = replacementState.m_61124_((Property) property, (Comparable) entry.getValue());
										} catch (Exception ignored) {
											// Property values not compatible, skip
										}
									}
								}

								world.m_7731_(pos, replacementState, 3);
								CameracraftModVariables.WorldVariables.get(world).XCAM6 = x;
								CameracraftModVariables.WorldVariables.get(world).YCAM6 = y;
								CameracraftModVariables.WorldVariables.get(world).ZCAM6 = z;
								CameracraftModVariables.WorldVariables.get(world).markSyncDirty();
								if (getBlockDirection(world, new BlockPos(x, y, z)) == Direction.SOUTH) {
									CameracraftModVariables.WorldVariables.get(world).ROTCAM6 = 0;
									CameracraftModVariables.WorldVariables.get(world).markSyncDirty();
								} else if (getBlockDirection(world, new BlockPos(x, y, z)) == Direction.NORTH) {
									CameracraftModVariables.WorldVariables.get(world).ROTCAM6 = 180;
									CameracraftModVariables.WorldVariables.get(world).markSyncDirty();
								} else if (getBlockDirection(world, new BlockPos(x, y, z)) == Direction.EAST) {
									CameracraftModVariables.WorldVariables.get(world).ROTCAM6 = 270;
									CameracraftModVariables.WorldVariables.get(world).markSyncDirty();
								} else if (getBlockDirection(world, new BlockPos(x, y, z)) == Direction.WEST) {
									CameracraftModVariables.WorldVariables.get(world).ROTCAM6 = 90;
									CameracraftModVariables.WorldVariables.get(world).markSyncDirty();
								}
							} else {
								// All six flags are true, so no camera is recorded: the position
								// is passed to m_46961_ with false, and no flag, coordinate or
								// rotation changes.
								world.m_46961_(new BlockPos(x, y, z), false);
								// The message goes only to a Player, and only when m_5776_ on the
								// player's f_19853_ returns false; any other entity gets no
								// feedback.
								if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
									_player.m_5661_(new TextComponent("Cam limit"), false);
							}
						}
					}
				}
			}
		}
	}

	/**
	 * Reads the current state at pos and tries three sources in turn, returning the first that
	 * applies, so the order decides the result when a block has more than one. With none of them
	 * it falls back to NORTH, which execute turns into rotation 180.
	 */
	private static Direction getBlockDirection(LevelAccessor world, BlockPos pos) {
		BlockState blockState = world.m_8055_(pos);

		// Try to get the direction from the "facing" property
		Property<?> facingProperty = blockState.m_60734_().m_49965_().m_61081_("facing");
		// Accepts "facing" only when its value is a Direction, so a property under that key
		// holding another value type falls through to the axis checks.
		if (facingProperty != null && blockState.m_61143_(facingProperty) instanceof Direction) {
			return (Direction) blockState.m_61143_(facingProperty);
		}

		// Try axis, mapped to its positive direction
		if (blockState.m_61138_(BlockStateProperties.f_61365_)) {
			// Reached only without a usable "facing"; the f_61365_ value goes to m_122387_ with
			// AxisDirection.POSITIVE, and the Direction returned is used as is by the rotation
			// checks in execute.
			return Direction.m_122387_(blockState.m_61143_(BlockStateProperties.f_61365_), Direction.AxisDirection.POSITIVE);
		}

		// Try horizontal axis, mapped to its positive direction
		if (blockState.m_61138_(BlockStateProperties.f_61364_)) {
			// Checked only when f_61365_ is absent, so for a block that has both, f_61365_ decides
			// the direction.
			return Direction.m_122387_(blockState.m_61143_(BlockStateProperties.f_61364_), Direction.AxisDirection.POSITIVE);
		}

		// Default to NORTH if no direction property found
		return Direction.NORTH;
	}
}
