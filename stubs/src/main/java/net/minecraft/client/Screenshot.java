// Stand-in for Minecraft 1.18.2's Screenshot, written for the cameracraft host: a copy of what the window shows.
package net.minecraft.client;

import com.mojang.blaze3d.pipeline.RenderTarget;
import com.mojang.blaze3d.platform.NativeImage;

public class Screenshot {
	public static NativeImage m_92279_(RenderTarget target) {
		NativeImage copy = new NativeImage(target.image.m_84982_(), target.image.m_85084_(), false);
		for (int y = 0; y < copy.m_85084_(); y++)
			for (int x = 0; x < copy.m_84982_(); x++)
				copy.m_84988_(x, y, target.image.m_84985_(x, y));
		return copy;
	}
}
