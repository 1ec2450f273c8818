// Stand-in for Minecraft 1.18.2's FluidState, written for the cameracraft host, whose levels hold no fluid.
package net.minecraft.world.level.material;

public class FluidState {
}
