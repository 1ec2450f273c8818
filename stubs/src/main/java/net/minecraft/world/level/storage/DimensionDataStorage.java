// Stand-in for Minecraft 1.18.2's DimensionDataStorage, written for the cameracraft host: a level's saved
// data, read from <dir>/<name>.dat when first asked for and written back by save() when dirty.
package net.minecraft.world.level.storage;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Supplier;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.saveddata.SavedData;

public class DimensionDataStorage {
	public final Map<String, SavedData> cache = new LinkedHashMap<>();
	private final File dataFolder;

	public DimensionDataStorage(File dataFolder) {
		this.dataFolder = dataFolder;
	}

	@SuppressWarnings("unchecked")
	public <T extends SavedData> T m_164861_(Function<CompoundTag, T> load, Supplier<T> create, String name) {
		return (T) cache.computeIfAbsent(name, key -> {
			File file = new File(dataFolder, key + ".dat");
			if (!file.exists())
				return create.get();
			try (DataInputStream in = new DataInputStream(new FileInputStream(file))) {
				// The file's root tag goes to load as it is, where the real storage reads the tag
				// under a "data" key.
				return load.apply(CompoundTag.read(in));
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
		});
	}

	public void save() throws IOException {
		dataFolder.mkdirs();
		for (Map.Entry<String, SavedData> entry : cache.entrySet()) {
			if (entry.getValue().isDirty()) {
				try (DataOutputStream out = new DataOutputStream(new FileOutputStream(new File(dataFolder, entry.getKey() + ".dat")))) {
					entry.getValue().m_7176_(new CompoundTag()).write(out);
				}
				entry.getValue().setClean();
			}
		}
	}
}
