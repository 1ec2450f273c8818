// Stand-in for Forge 40's FMLClientSetupEvent, written for the cameracraft host, which loads mods on its one
// main thread: queued work runs at once.
package net.minecraftforge.fml.event.lifecycle;

import net.minecraftforge.eventbus.api.Event;

public class FMLClientSetupEvent extends Event {
	public void enqueueWork(Runnable work) {
		work.run();
	}
}
