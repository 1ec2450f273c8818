// Stand-in for Forge 40's IForgeRegistry, written for the cameracraft host: what is registered, by name.
package net.minecraftforge.registries;

import java.util.Map;
import net.minecraft.resources.ResourceLocation;

public interface IForgeRegistry<V> {
	V getValue(ResourceLocation key);

	ResourceLocation getKey(V value);

	void register(ResourceLocation key, V value);

	Map<ResourceLocation, V> getEntries();
}
