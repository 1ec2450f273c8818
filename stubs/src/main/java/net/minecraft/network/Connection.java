// Stand-in for Minecraft 1.18.2's network Connection, written for the cameracraft host: what one side sends
// waits in the other side's queue until the host delivers it, as packets do between ticks.
package net.minecraft.network;

import java.util.ArrayDeque;
import java.util.Queue;

public class Connection {
	private static final Queue<Runnable> TO_SERVER = new ArrayDeque<>();
	private static final Queue<Runnable> TO_CLIENT = new ArrayDeque<>();

	public static void toServer(Runnable packet) {
		TO_SERVER.add(packet);
	}

	public static void toClient(Runnable packet) {
		TO_CLIENT.add(packet);
	}

	/** Delivers everything sent, and what that sends in turn, until both queues are empty. */
	public static void flush() {
		while (!TO_SERVER.isEmpty() || !TO_CLIENT.isEmpty()) {
			while (!TO_SERVER.isEmpty())
				TO_SERVER.poll().run();
			while (!TO_CLIENT.isEmpty())
				TO_CLIENT.poll().run();
		}
	}

	public static void clear() {
		TO_SERVER.clear();
		TO_CLIENT.clear();
	}
}
