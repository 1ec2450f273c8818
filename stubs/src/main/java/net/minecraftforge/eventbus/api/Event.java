// Stand-in for Forge 40's Event, written for the cameracraft host.
package net.minecraftforge.eventbus.api;

public class Event {
}
