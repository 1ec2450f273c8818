// Stand-in for Minecraft 1.18.2's PoseStack, written for the cameracraft host: a stack of uniform scales
// (the x factor is taken for all three, as the mod always scales evenly).
package com.mojang.blaze3d.vertex;

import java.util.ArrayDeque;
import java.util.Deque;

public class PoseStack {
	private final Deque<Float> scales = new ArrayDeque<>();
	private float scale = 1;

	public void m_85836_() {
		scales.push(scale);
	}

	public void m_85841_(float x, float y, float z) {
		scale *= x;
	}

	public void m_85849_() {
		scale = scales.pop();
	}

	public int scaled(int value) {
		return Math.round(value * scale);
	}
}
