/*
 * Sets up the mod and gives the rest of it two shared services. The constructor loads the creative
 * tab, hooks each deferred registry to the mod event bus, and registers this instance on the game
 * event bus so that tick receives server ticks. addNetworkMessage hands out channel ids from 0 in
 * call order, so both sides must register the same messages in the same order. queueServerWork and
 * tick share workQueue, where each entry holds an action and a count of ticks still to wait.
 */
package net.ralsalia.cameracraft;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;
import net.ralsalia.cameracraft.init.CameracraftModBlocks;
import net.ralsalia.cameracraft.init.CameracraftModItems;
import net.ralsalia.cameracraft.init.CameracraftModMenus;
import net.ralsalia.cameracraft.init.CameracraftModSounds;
import net.ralsalia.cameracraft.init.CameracraftModTabs;

@Mod("cameracraft")
public class CameracraftMod {
	public static final String MODID = "cameracraft";
	private static final String PROTOCOL_VERSION = "1";
	/**
	 * A side whose protocol string does not equal "1" is refused by the acceptance checks on
	 * either end.
	 */
	public static final SimpleChannel PACKET_HANDLER = NetworkRegistry.newSimpleChannel(new ResourceLocation(MODID, MODID),
			() -> PROTOCOL_VERSION, PROTOCOL_VERSION::equals, PROTOCOL_VERSION::equals);
	private static int messageID = 0;
	/**
	 * Each value is the number of server ticks still to wait. A ConcurrentLinkedQueue lets work be
	 * added while tick is iterating without a ConcurrentModificationException.
	 */
	private static final Collection<AbstractMap.SimpleEntry<Runnable, Integer>> workQueue = new ConcurrentLinkedQueue<>();

	public CameracraftMod() {
		// The tab must exist before CameracraftModItems initializes, since its item properties read it.
		CameracraftModTabs.load();
		IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
		CameracraftModSounds.REGISTRY.register(bus);
		CameracraftModBlocks.REGISTRY.register(bus);
		CameracraftModItems.REGISTRY.register(bus);
		CameracraftModMenus.REGISTRY.register(bus);
		MinecraftForge.EVENT_BUS.register(this);
	}

	public static <T> void addNetworkMessage(Class<T> messageType, BiConsumer<T, FriendlyByteBuf> encoder,
			Function<FriendlyByteBuf, T> decoder, BiConsumer<T, Supplier<NetworkEvent.Context>> messageConsumer) {
		PACKET_HANDLER.registerMessage(messageID, messageType, encoder, decoder, messageConsumer);
		messageID++;
	}

	/**
	 * Runs the action at the end of the server tick that comes tick ticks from now.
	 */
	public static void queueServerWork(int tick, Runnable action) {
		// tick must be at least 1. The count is lowered before it is compared with zero, so 1 runs
		// at the end of the next server tick and 3 at the end of the third.
		workQueue.add(new AbstractMap.SimpleEntry<>(action, tick));
	}

	@SubscribeEvent
	public void tick(TickEvent.ServerTickEvent event) {
		if (event.phase == TickEvent.Phase.END) {
			List<AbstractMap.SimpleEntry<Runnable, Integer>> actions = new ArrayList<>();
			workQueue.forEach(work -> {
				work.setValue(work.getValue() - 1);
				if (work.getValue() == 0)
					actions.add(work);
			});
			// Due entries leave the queue before any of them runs. Work that an action queues
			// during this pass is therefore added after the countdown and is first counted down on
			// the next tick.
			workQueue.removeAll(actions);
			actions.forEach(work -> work.getKey().run());
		}
	}
}
