// Forge stand-in.
package net.minecraftforge.eventbus.api.bus;

import java.util.*;

public final class BusGroup {
    public final List<Runnable> registration = new ArrayList<>();
}
