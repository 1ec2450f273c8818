// Stand-in for Minecraft 1.18.2's RenderSystem, written for the cameracraft host. There is no renderer:
// the texture bound for drawing is kept, and what is drawn is recorded in DRAWN for the host's screen action.
package com.mojang.blaze3d.systems;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;

public class RenderSystem {
	public static final List<String> DRAWN = new ArrayList<>();
	public static ResourceLocation shaderTexture;

	public static void m_157429_(float red, float green, float blue, float alpha) {
	}

	public static void m_69478_() {
	}

	public static void m_69453_() {
	}

	public static void m_69461_() {
	}

	public static void m_157456_(int unit, ResourceLocation texture) {
		shaderTexture = texture;
		Minecraft.m_91087_().m_91097_().bind(texture);
	}
}
