// Stand-in for Minecraft 1.18.2's RenderTarget, written for the cameracraft host: what the game window shows.
package com.mojang.blaze3d.pipeline;

import com.mojang.blaze3d.platform.NativeImage;

public class RenderTarget {
	public NativeImage image = new NativeImage(854, 480, false);
}
