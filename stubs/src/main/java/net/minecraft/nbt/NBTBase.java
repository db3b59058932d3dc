// Stand-in for Minecraft's NBTBase (not the real game): any tag.
package net.minecraft.nbt;

public abstract class NBTBase {
}
