// Stand-in for Minecraft 1.18.2's Font, written for the cameracraft host: 6 pixels a character, drawing recorded.
package net.minecraft.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

public class Font {
	public int m_92895_(String text) {
		return text.length() * 6;
	}

	public int m_92883_(PoseStack poseStack, String text, float x, float y, int color) {
		RenderSystem.DRAWN.add("text \"" + text + "\" at " + poseStack.scaled((int) x) + "," + poseStack.scaled((int) y));
		return (int) x + m_92895_(text);
	}
}
