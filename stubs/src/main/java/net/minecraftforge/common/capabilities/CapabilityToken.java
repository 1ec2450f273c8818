// Stand-in for Forge 40's CapabilityToken, written for the cameracraft host: its subclass names the type.
package net.minecraftforge.common.capabilities;

public abstract class CapabilityToken<T> {
}
