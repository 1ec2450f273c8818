// Stand-in for Forge 40's OnlyIn, written for the cameracraft host, which runs the client side too.
package net.minecraftforge.api.distmarker;

public @interface OnlyIn {
	Dist value();
}
