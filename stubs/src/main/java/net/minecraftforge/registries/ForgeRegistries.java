// Stand-in for Forge 40's ForgeRegistries, written for the cameracraft host: the four registries the mod fills.
package net.minecraftforge.registries;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

/**
 * Four in-memory registries keyed by name, kept in insertion order. A repeated name throws, and
 * getKey scans the entries for the identical value.
 */
public class ForgeRegistries {
	public static final IForgeRegistry<Block> BLOCKS = new Registry<>();
	public static final IForgeRegistry<Item> ITEMS = new Registry<>();
	public static final IForgeRegistry<SoundEvent> SOUND_EVENTS = new Registry<>();
	public static final IForgeRegistry<MenuType<?>> CONTAINERS = new Registry<>();

	private static class Registry<V> implements IForgeRegistry<V> {
		private final Map<ResourceLocation, V> entries = new LinkedHashMap<>();

		@Override
		public V getValue(ResourceLocation key) {
			return entries.get(key);
		}

		@Override
		public ResourceLocation getKey(V value) {
			return entries.entrySet().stream().filter(entry -> entry.getValue() == value).map(Map.Entry::getKey).findFirst().orElse(null);
		}

		@Override
		public void register(ResourceLocation key, V value) {
			if (entries.putIfAbsent(key, value) != null)
				throw new IllegalArgumentException("Duplicate registration " + key);
		}

		@Override
		public Map<ResourceLocation, V> getEntries() {
			return Collections.unmodifiableMap(entries);
		}
	}
}
