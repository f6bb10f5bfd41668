// Minecraft stand-in.
package net.minecraft.server.players;

import net.minecraft.network.Connection;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.network.CommonListenerCookie;

public class PlayerList {
    /**
     * Only adds the player to its level; the connection and cookie are ignored.
     */
    public void placeNewPlayer(Connection connection, ServerPlayer player, CommonListenerCookie cookie) {
        player.level().addFreshEntity(player);
    }
}
