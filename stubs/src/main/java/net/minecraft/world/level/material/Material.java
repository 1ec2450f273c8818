// Stand-in for Minecraft 1.18.2's Material, written for the cameracraft host.
package net.minecraft.world.level.material;

public class Material {
	public static final Material f_76312_ = new Material();
}
