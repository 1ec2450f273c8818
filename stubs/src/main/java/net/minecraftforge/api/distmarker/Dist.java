// Stand-in for Forge 40's Dist, written for the cameracraft host.
package net.minecraftforge.api.distmarker;

public enum Dist {
	CLIENT, DEDICATED_SERVER
}
