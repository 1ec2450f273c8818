// Stand-in for Forge 40's RegisterCapabilitiesEvent, written for the cameracraft host. The stand-in keeps no
// list of registered types: every capability that CapabilityManager hands out already works.
package net.minecraftforge.common.capabilities;

import net.minecraftforge.eventbus.api.Event;

public class RegisterCapabilitiesEvent extends Event {
	public <T> void register(Class<T> type) {
	}
}
