// Stand-in for Minecraft 1.18.2's ClientLevel, written for the cameracraft host. A sound plays when
// assets/<namespace>/sounds.json names it and its .ogg file is there; either way the host prints it.
package net.minecraft.client.multiplayer;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import net.minecraft.client.main.Main;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.level.Level;

public class ClientLevel extends Level {
	@Override
	public boolean m_5776_() {
		return true;
	}

	/**
	 * Nothing is played here, and the position, source, volume, pitch and delay are ignored, while
	 * the real client level passes them to its sound manager.
	 */
	@Override
	public void m_7785_(double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch,
			boolean distanceDelay) {
		Main.print((sound != null && hasSoundFile(sound.location) ? "sound " : "missing sound ") + (sound == null ? "null" : sound.location));
	}

	private static boolean hasSoundFile(ResourceLocation event) {
		ClassLoader loader = Thread.currentThread().getContextClassLoader();
		try (InputStream json = loader.getResourceAsStream("assets/" + event.getNamespace() + "/sounds.json")) {
			if (json == null)
				return false;
			JsonObject entry = JsonParser.parseReader(new InputStreamReader(json, StandardCharsets.UTF_8)).getAsJsonObject()
					.getAsJsonObject(event.m_135815_());
			if (entry == null)
				return false;
			for (JsonElement name : entry.getAsJsonArray("sounds")) {
				ResourceLocation file = new ResourceLocation(name.isJsonObject() ? name.getAsJsonObject().get("name").getAsString() : name.getAsString());
				if (loader.getResource("assets/" + file.getNamespace() + "/sounds/" + file.m_135815_() + ".ogg") == null)
					return false;
			}
			return true;
		} catch (Exception e) {
			return false;
		}
	}
}
