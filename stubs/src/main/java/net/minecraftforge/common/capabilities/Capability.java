// Stand-in for Forge 40's Capability, written for the cameracraft host: a kind of attached data, one per type.
package net.minecraftforge.common.capabilities;

public class Capability<T> {
}
