// Stand-in for Minecraft 1.18.2's Options, written for the cameracraft host.
package net.minecraft.client;

public class Options {
	public boolean f_92062_;
}
