// Stand-in for Minecraft 1.18.2's RenderType, written for the cameracraft host: named layers.
package net.minecraft.client.renderer;

public class RenderType {
	private static final RenderType CUTOUT = new RenderType();

	public static RenderType m_110463_() {
		return CUTOUT;
	}
}
