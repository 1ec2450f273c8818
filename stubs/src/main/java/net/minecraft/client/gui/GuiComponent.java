// Stand-in for Minecraft 1.18.2's GuiComponent, written for the cameracraft host: textured rectangles are
// recorded with the bound texture, their position, their size and the part of the texture that they show
// (0 to 1 is the whole of it).
package net.minecraft.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

public class GuiComponent {
	public static void m_93133_(PoseStack poseStack, int x, int y, float u, float v, int width, int height, int textureWidth,
			int textureHeight) {
		RenderSystem.DRAWN.add("image " + RenderSystem.shaderTexture + " at " + poseStack.scaled(x) + "," + poseStack.scaled(y)
				+ " size " + poseStack.scaled(width) + "x" + poseStack.scaled(height) + ", texture " + u / textureWidth + ","
				+ v / textureHeight + " to " + (u + width) / textureWidth + "," + (v + height) / textureHeight);
	}
}
