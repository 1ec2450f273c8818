package net.ralsalia.cameracraft;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.main.Main;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

/**
 * Starts the host as Main does, in a fresh game folder, and runs actions through it.
 */
abstract class HostTest {
	@TempDir
	Path gameDir;
	final List<String> printed = new ArrayList<>();
	Main game;

	@BeforeEach
	void start() throws Exception {
		Main.printTo(printed::add);
		game = new Main(gameDir.toFile());
	}

	// Lets work that is queued for later ticks finish inside the test that queued it.
	@AfterEach
	void settle() {
		game.run("tick 20");
	}

	/** Runs the actions and answers what they printed. */
	List<String> run(String... actions) {
		int from = printed.size();
		for (String action : actions)
			game.run(action);
		return List.copyOf(printed.subList(from, printed.size()));
	}

	String data(String prefix) {
		return run("data").stream().filter(line -> line.startsWith(prefix)).findFirst().orElseThrow();
	}
}
