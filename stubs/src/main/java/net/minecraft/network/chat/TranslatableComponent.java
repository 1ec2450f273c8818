// Stand-in for Minecraft 1.18.2's TranslatableComponent, written for the cameracraft host: text from the lang file.
package net.minecraft.network.chat;

import net.minecraft.locale.Language;

public class TranslatableComponent implements Component {
	private final String key;

	public TranslatableComponent(String key) {
		this.key = key;
	}

	@Override
	public String getString() {
		return Language.get(key);
	}
}
