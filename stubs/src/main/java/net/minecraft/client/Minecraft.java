// Stand-in for Minecraft's client (not the real game): the client's player and world, its screen,
// its textures and its entity renderers. No player means no client is running.
package net.minecraft.client;

import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

public class Minecraft {
    private static Minecraft instance = new Minecraft();
    public EntityPlayer field_71439_g;
    public World field_71441_e;
    public GuiScreen field_71462_r;
    private final TextureManager textureManager = new TextureManager();
    private RenderManager renderManager;

    public static Minecraft func_71410_x() {
        return instance;
    }

    /** A new client with no player, world or screen. */
    public static void reset() {
        instance = new Minecraft();
    }

    public TextureManager func_110434_K() {
        return textureManager;
    }

    /** Made the first time it is asked for, with the renderers registered by then. */
    public RenderManager func_175598_ae() {
        if (renderManager == null) renderManager = new RenderManager(textureManager);
        return renderManager;
    }

    public void func_147108_a(GuiScreen screen) {
        field_71462_r = screen;
        if (screen != null) screen.func_146280_a(this, 176, 166);
    }
}
