// Stand-in for Minecraft 1.18.2's MinecraftServer (the integrated server), written for the cameracraft host:
// one level, one player, the server tick, and saving both under <gameDir>/saves/world.
package net.minecraft.server;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.storage.DimensionDataStorage;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

public class MinecraftServer {
	public static MinecraftServer instance;
	private final File playerFile;
	private final ServerLevel overworld;
	public ServerPlayer player;

	public MinecraftServer(File gameDirectory) {
		instance = this;
		File world = new File(gameDirectory, "saves/world");
		// One file holds the one player, where the game keeps a file per player UUID under
		// playerdata.
		this.playerFile = new File(world, "player.dat");
		this.overworld = new ServerLevel(this, new DimensionDataStorage(new File(world, "data")));
	}

	public ServerLevel m_129783_() {
		return overworld;
	}

	/** Reads the saved player, if there is one, into the player just made. */
	public void loadPlayer(ServerPlayer newPlayer) throws IOException {
		player = newPlayer;
		if (playerFile.exists())
			try (DataInputStream in = new DataInputStream(new FileInputStream(playerFile))) {
				newPlayer.load(CompoundTag.read(in));
			}
	}

	public void tick() {
		MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.START));
		MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, player));
		MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, player));
		if (player.f_36096_ != null && !player.f_36096_.m_6875_(player))
			player.m_6915_();
		MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END));
	}

	public void save() throws IOException {
		overworld.m_8895_().save();
		playerFile.getParentFile().mkdirs();
		try (DataOutputStream out = new DataOutputStream(new FileOutputStream(playerFile))) {
			player.save().write(out);
		}
	}
}
