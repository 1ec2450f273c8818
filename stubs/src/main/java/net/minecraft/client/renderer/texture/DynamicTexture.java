// Stand-in for Minecraft 1.18.2's DynamicTexture, written for the cameracraft host: a texture made from pixels.
package net.minecraft.client.renderer.texture;

import com.mojang.blaze3d.platform.NativeImage;

public class DynamicTexture {
	public final NativeImage pixels;

	public DynamicTexture(NativeImage pixels) {
		this.pixels = pixels;
	}
}
