// Stand-in for Forge 40's ICapabilitySerializable, written for the cameracraft host: saved with its entity.
package net.minecraftforge.common.capabilities;

import net.minecraft.nbt.CompoundTag;

public interface ICapabilitySerializable<T extends CompoundTag> extends ICapabilityProvider {
	T serializeNBT();

	void deserializeNBT(T nbt);
}
