// Stand-in for Minecraft 1.18.2's VoxelShape, written for the cameracraft host: a union of boxes (in blocks).
package net.minecraft.world.phys.shapes;

import java.util.List;

public class VoxelShape {
	final List<double[]> boxes;

	public VoxelShape(double[]... boxes) {
		this.boxes = List.of(boxes);
	}
}
