// Stand-in of Fabric API for the mod's build and tests; not Fabric.
package net.fabricmc.fabric.api.event;

import java.util.ArrayList;
import java.util.List;

public class Event<T> {
	private final List<T> listeners = new ArrayList<>();

	public void register(T listener) {
		listeners.add(listener);
	}

	/** The host fires the event by calling each listener in the order they were registered. */
	public List<T> listeners() {
		return listeners;
	}
}
