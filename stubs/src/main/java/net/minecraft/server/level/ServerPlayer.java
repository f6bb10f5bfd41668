// Minecraft stand-in.
package net.minecraft.server.level;

import com.mojang.authlib.GameProfile;

import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameType;

public class ServerPlayer extends Player {
    public ServerPlayer(MinecraftServer server, ServerLevel level, GameProfile profile, ClientInformation information) {
        // Server, profile and client information are dropped; the game's player keeps them.
        super(level);
    }

    public void setGameMode(GameType gameMode) { gameType = gameMode; }

    public void doTick() {
        tick();
        ItemStack held = getMainHandItem();
        held.getItem().inventoryTick(held, (ServerLevel) level(), this, EquipmentSlot.MAINHAND);
    }
}
