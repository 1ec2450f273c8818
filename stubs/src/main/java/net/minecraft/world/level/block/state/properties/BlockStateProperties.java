// Stand-in for Minecraft 1.18.2's BlockStateProperties, written for the cameracraft host: the two axis properties.
package net.minecraft.world.level.block.state.properties;

import net.minecraft.core.Direction;

public class BlockStateProperties {
	public static final Property<Direction.Axis> f_61364_ = new Property<>("axis", Direction.Axis.X, Direction.Axis.Z);
	public static final Property<Direction.Axis> f_61365_ = new Property<>("axis", Direction.Axis.X, Direction.Axis.Y, Direction.Axis.Z);
}
