// Stand-in for Minecraft 1.18.2's TextureManager, written for the cameracraft host: registered textures, and
// textures bound from the classpath (assets/<namespace>/<path>); a missing one is reported.
package net.minecraft.client.renderer.texture;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.client.main.Main;
import net.minecraft.resources.ResourceLocation;

public class TextureManager {
	public final Map<ResourceLocation, DynamicTexture> registered = new HashMap<>();

	public void m_118495_(ResourceLocation location, DynamicTexture texture) {
		registered.put(location, texture);
	}

	public void m_118513_(ResourceLocation location) {
		DynamicTexture texture = registered.remove(location);
		if (texture != null)
			texture.pixels.close();
	}

	public void bind(ResourceLocation location) {
		if (!registered.containsKey(location) && Thread.currentThread().getContextClassLoader()
				.getResource("assets/" + location.getNamespace() + "/" + location.m_135815_()) == null)
			Main.print("missing texture " + location);
	}
}
