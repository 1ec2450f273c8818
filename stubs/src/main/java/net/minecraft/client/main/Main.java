// Stand-in for Minecraft 1.18.2's client Main, written for the cameracraft host. It loads the mod, starts the
// integrated server and the client with one player, then reads actions from standard input, one a line
// ('#' starts a comment), and prints what happens. The actions are listed in the README.
package net.minecraft.client.main;

import com.mojang.authlib.GameProfile;
import com.mojang.blaze3d.platform.NativeImage;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Locale;
import java.util.UUID;
import java.util.function.Consumer;
import java.util.stream.Collectors;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.PlayerInfo;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.Connection;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;

public class Main {
	private static Consumer<String> output = System.out::println;
	private final String modId;
	private final MinecraftServer server;
	private final Minecraft client;

	/**
	 * Unlike the real client's main, which reads launch options and opens a window, this reads
	 * only --gameDir, with the working directory as the default. It runs each line of standard
	 * input as an action until the input ends, then saves.
	 */
	public static void main(String[] args) throws Exception {
		int gameDir = Arrays.asList(args).indexOf("--gameDir");
		Main game = new Main(new File(gameDir >= 0 ? args[gameDir + 1] : "."));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line = in.readLine(); line != null; line = in.readLine())
			game.run(line);
		game.stop();
	}

	/** Where the host's lines go: standard output unless a caller says otherwise. */
	public static void printTo(Consumer<String> lines) {
		output = lines;
	}

	public static void print(String line) {
		output.accept(line);
	}

	/**
	 * The real Main has no such constructor. This one loads the mod and creates the server and the
	 * client. It joins one player named Player at 0.5 64 0.5 on both sides, then posts the login
	 * event and delivers what was sent.
	 */
	public Main(File gameDirectory) throws Exception {
		modId = ModLoader.loadMod();
		Connection.clear();
		server = new MinecraftServer(gameDirectory);
		client = new Minecraft(gameDirectory);
		GameProfile profile = new GameProfile(UUID.nameUUIDFromBytes("Player".getBytes(StandardCharsets.UTF_8)));
		ServerPlayer player = new ServerPlayer(server.m_129783_(), profile);
		player.moveTo(0.5, 64, 0.5, 0, 0);
		server.loadPlayer(player);
		client.f_91074_ = new LocalPlayer(client.level, profile);
		client.f_91074_.moveTo(player.m_20185_(), player.m_20186_(), player.m_20189_(), player.m_146908_(), player.m_146909_());
		PlayerInfo info = new PlayerInfo();
		info.gameMode = player.f_8941_.m_9290_();
		client.m_91403_().players.put(profile.getId(), info);
		MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
		Connection.flush();
		print("started with mod " + modId + ": " + ForgeRegistries.BLOCKS.getEntries().size() + " blocks, "
				+ ForgeRegistries.ITEMS.getEntries().size() + " items, " + ForgeRegistries.SOUND_EVENTS.getEntries().size()
				+ " sounds, " + ForgeRegistries.CONTAINERS.getEntries().size() + " menus");
	}

	/** Runs one action, then delivers what it sent between the two sides. */
	public void run(String line) {
		// A line that is empty or holds only a comment leaves words[0] empty and runs nothing; a
		// failing action prints an error line instead of stopping the host.
		String[] words = line.replaceAll("#.*", "").trim().split("\\s+");
		try {
			if (!words[0].isEmpty())
				act(words);
		} catch (Exception e) {
			print("error: " + e);
		}
		Connection.flush();
	}

	/** Saves the level's data and the player, as the game does when it quits. */
	public void stop() throws IOException {
		server.save();
	}

	private void act(String[] words) throws IOException {
		ServerLevel level = server.m_129783_();
		ServerPlayer player = server.player;
		LocalPlayer localPlayer = client.f_91074_;
		switch (words[0]) {
			case "place" -> {
				if (!(item(words[1]) instanceof BlockItem blockItem))
					throw new IllegalArgumentException(words[1] + " is not a block item");
				BlockPos pos = pos(words, 2);
				// Turns the player so the placed block turns with it: south 0, west 90, north 180
				// and east 270, the game's own yaw for each facing.
				float yaw = yaw(words[5]);
				localPlayer.m_146922_(yaw);
				blockItem.place(client.level, localPlayer, pos);
				Connection.toServer(() -> {
					player.m_146922_(yaw);
					blockItem.place(level, player, pos);
				});
			}
			case "break" -> {
				BlockPos pos = pos(words, 1);
				destroy(client.level, localPlayer, pos, false);
				Connection.toServer(() -> destroy(level, player, pos, true));
			}
			case "use" -> {
				BlockPos pos = pos(words, 1);
				use(client.level, localPlayer, pos);
				Connection.toServer(() -> use(level, player, pos));
			}
			case "item" -> {
				Item item = item(words[1]);
				item.m_7203_(client.level, localPlayer, InteractionHand.MAIN_HAND);
				Connection.toServer(() -> item.m_7203_(level, player, InteractionHand.MAIN_HAND));
			}
			case "click" -> {
				String label = String.join(" ", Arrays.copyOfRange(words, 1, words.length));
				screen().buttons.stream().filter(button -> button.message.getString().equals(label)).findFirst()
						.orElseThrow(() -> new IllegalArgumentException("no button " + label)).onPress();
			}
			case "key" -> screen().m_7933_(Integer.parseInt(words[1]), 0, 0);
			case "tick" -> {
				for (int tick = words.length > 1 ? Integer.parseInt(words[1]) : 1; tick > 0; tick--) {
					server.tick();
					Connection.flush();
					client.tick();
					Connection.flush();
				}
			}
			case "screen" -> {
				RenderSystem.DRAWN.clear();
				screen().m_6305_(new PoseStack(), 0, 0, 0);
				print("screen " + client.screen.getClass().getSimpleName() + ", buttons: "
						+ client.screen.buttons.stream().map(button -> button.message.getString()).collect(Collectors.joining(" | ")));
				RenderSystem.DRAWN.forEach(drawn -> print("  " + drawn));
			}
			case "frame" -> {
				try (InputStream in = new FileInputStream(words[1])) {
					client.m_91385_().image = NativeImage.m_85058_(in);
				}
			}
			case "gamemode" -> player.m_143403_(GameType.valueOf(words[1].toUpperCase(Locale.ROOT)));
			case "tp" -> player.f_8906_.m_9774_(Double.parseDouble(words[1]), Double.parseDouble(words[2]), Double.parseDouble(words[3]),
					words.length > 5 ? Float.parseFloat(words[4]) : player.m_146908_(), words.length > 5 ? Float.parseFloat(words[5]) : player.m_146909_());
			case "data" -> {
				CompoundTag saved = player.save();
				print("player at " + player.m_20185_() + " " + player.m_20186_() + " " + player.m_20189_() + ", yaw " + player.m_146908_()
						+ ", pitch " + player.m_146909_() + ", " + player.f_8941_.m_9290_().name().toLowerCase(Locale.ROOT));
				print("persistent data " + saved.getCompound("ForgeData"));
				print("capabilities " + saved.getCompound("ForgeCaps"));
				level.m_8895_().cache.forEach((name, data) -> print("saved data " + name + " " + data.m_7176_(new CompoundTag())));
			}
			case "block" -> print(String.valueOf(level.m_8055_(pos(words, 1))));
			default -> print("unknown action: " + words[0]);
		}
	}

	private static float yaw(String direction) {
		return switch (Direction.valueOf(direction.toUpperCase(Locale.ROOT))) {
			case SOUTH -> 0;
			case WEST -> 90;
			case NORTH -> 180;
			case EAST -> 270;
			default -> throw new IllegalArgumentException("not a horizontal direction: " + direction);
		};
	}

	private Item item(String id) {
		Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(id.contains(":") ? id : modId + ":" + id));
		if (item == null)
			throw new IllegalArgumentException("no item " + id);
		return item;
	}

	private net.minecraft.client.gui.screens.Screen screen() {
		if (client.screen == null)
			throw new IllegalStateException("no screen is open");
		return client.screen;
	}

	private static BlockPos pos(String[] words, int first) {
		return new BlockPos(Integer.parseInt(words[first]), Integer.parseInt(words[first + 1]), Integer.parseInt(words[first + 2]));
	}

	private static void destroy(Level level, Player player, BlockPos pos, boolean willHarvest) {
		BlockState state = level.m_8055_(pos);
		state.m_60734_().onDestroyedByPlayer(state, level, pos, player, willHarvest, new FluidState());
	}

	private static void use(Level level, Player player, BlockPos pos) {
		BlockState state = level.m_8055_(pos);
		state.m_60734_().m_6227_(state, level, pos, player, InteractionHand.MAIN_HAND, new BlockHitResult());
	}
}
