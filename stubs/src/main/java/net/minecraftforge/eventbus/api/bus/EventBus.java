// Forge stand-in: listeners run in priority order, higher first.
package net.minecraftforge.eventbus.api.bus;

import java.util.*;
import java.util.function.Consumer;

public final class EventBus<T> {
    private final List<Map.Entry<Integer, Consumer<T>>> listeners = new ArrayList<>();

    public void addListener(Consumer<T> action) { addListener(0, action); }

    public void addListener(int priority, Consumer<T> action) {
        listeners.add(Map.entry(-priority, action));
        listeners.sort(Map.Entry.comparingByKey());
    }

    public void post(T event) { List.copyOf(listeners).forEach(listener -> listener.getValue().accept(event)); }
}
