// Minecraft stand-in.
package net.minecraft.client;

import com.mojang.blaze3d.pipeline.RenderTarget;

import java.awt.image.BufferedImage;
import java.util.*;

import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.screens.worldselection.WorldOpenFlows;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.client.renderer.item.ItemModelResolver;
import net.minecraft.world.phys.HitResult;
import net.minecraftforge.event.TickEvent;

/**
 * Lines are numbered, but none is a first line of code that could carry an overview.
 */
public final class Minecraft {
    private static Minecraft instance;
    public final Options options = new Options();
    public final GameRenderer gameRenderer =
            new GameRenderer(new RenderTarget(new BufferedImage(854, 480, BufferedImage.TYPE_INT_ARGB)));
    public final Gui gui = new Gui(gameRenderer.mainRenderTarget().image());
    public LocalPlayer player;
    public ClientLevel level;
    public HitResult hitResult;
    private final Queue<Runnable> tasks = new ArrayDeque<>();
    private boolean running = true;

    public Minecraft() { instance = this; }

    public static Minecraft getInstance() { return instance; }

    public WorldOpenFlows createWorldOpenFlows() { return new WorldOpenFlows(this); }

    public ItemModelResolver getItemModelResolver() { return new ItemModelResolver(); }

    public void execute(Runnable task) { tasks.add(task); }

    public void stop() { running = false; }

    public void run() throws InterruptedException {
        while (running) {
            TickEvent.ClientTickEvent.Post.BUS.post(new TickEvent.ClientTickEvent.Post());
            gameRenderer.render(gui.screen());
            while (!tasks.isEmpty()) tasks.poll().run();
            // Each pass posts one tick, renders once and runs queued tasks, then sleeps 50 ms,
            // unlike the game, which renders frames between fixed ticks.
            Thread.sleep(50);
        }
    }
}
