// Stand-in for Minecraft's EntityCreature (not the real game).
package net.minecraft.entity;

import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public abstract class EntityCreature extends EntityLiving {
    public EntityCreature(World worldIn) {
        super(worldIn);
    }

    /** No home is ever set in the stand-in, so every position lies within it. */
    public boolean func_180485_d(BlockPos pos) {
        return true;
    }
}
