// Stand-in for Minecraft 1.18.2's Language, written for the cameracraft host: the en_us lang files read with gson.
package net.minecraft.locale;

import com.google.gson.Gson;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class Language {
	private static final Map<String, String> TEXTS = new HashMap<>();

	@SuppressWarnings("unchecked")
	public static void load(String namespace) throws IOException {
		try (InputStream in = Thread.currentThread().getContextClassLoader()
				.getResourceAsStream("assets/" + namespace + "/lang/en_us.json")) {
			if (in != null)
				TEXTS.putAll(new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), Map.class));
		}
	}

	public static String get(String key) {
		return TEXTS.getOrDefault(key, key);
	}
}
