// Stand-in for Minecraft's TextureManager (not the real game): binding a texture loads its image
// from assets/<domain>/<path> on the classpath, and fails when it is missing.
package net.minecraft.client.renderer.texture;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;

import net.minecraft.util.ResourceLocation;

public class TextureManager {
    private final Map<ResourceLocation, BufferedImage> textures = new HashMap<ResourceLocation, BufferedImage>();

    public void func_110577_a(ResourceLocation location) {
        if (textures.containsKey(location)) return;
        String path = "assets/" + location.func_110624_b() + "/" + location.func_110623_a();
        try (InputStream in = TextureManager.class.getClassLoader().getResourceAsStream(path)) {
            BufferedImage image = in == null ? null : ImageIO.read(in);
            if (image == null) throw new IllegalStateException("Missing texture: " + path);
            textures.put(location, image);
        } catch (IOException e) {
            throw new IllegalStateException("Unreadable texture: " + path, e);
        }
    }

    /** The loaded image, or null when the texture was never bound. */
    public BufferedImage func_110581_b(ResourceLocation location) {
        return textures.get(location);
    }
}
