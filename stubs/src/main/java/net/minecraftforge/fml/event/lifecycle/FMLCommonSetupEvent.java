// Stand-in for Forge 40's FMLCommonSetupEvent, written for the cameracraft host.
package net.minecraftforge.fml.event.lifecycle;

import net.minecraftforge.eventbus.api.Event;

public class FMLCommonSetupEvent extends Event {
}
