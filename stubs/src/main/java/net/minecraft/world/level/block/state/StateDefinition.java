// Stand-in for Minecraft 1.18.2's StateDefinition, written for the cameracraft host: a block's properties by
// name, and its first state (each property at its first value).
package net.minecraft.world.level.block.state;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;
import net.minecraft.world.level.block.state.properties.Property;

public class StateDefinition<O, S> {
	private final Map<String, Property<?>> properties;
	private final S any;

	private StateDefinition(Map<String, Property<?>> properties, S any) {
		this.properties = properties;
		this.any = any;
	}

	public S m_61090_() {
		return any;
	}

	public Property<?> m_61081_(String name) {
		return properties.get(name);
	}

	public static class Builder<O, S> {
		private final Map<String, Property<?>> properties = new LinkedHashMap<>();

		public Builder<O, S> m_61104_(Property<?>... added) {
			for (Property<?> property : added)
				if (properties.putIfAbsent(property.m_61708_(), property) != null)
					throw new IllegalArgumentException("Duplicate property " + property.m_61708_());
			return this;
		}

		public StateDefinition<O, S> create(Function<Map<Property<?>, Comparable<?>>, S> factory) {
			Map<Property<?>, Comparable<?>> first = new LinkedHashMap<>();
			properties.values().forEach(property -> first.put(property, property.values.get(0)));
			// Builds only the first state, where the real StateDefinition builds every combination
			// of values up front.
			return new StateDefinition<>(properties, factory.apply(first));
		}
	}
}
