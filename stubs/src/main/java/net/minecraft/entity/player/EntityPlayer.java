// Stand-in for Minecraft's EntityPlayer (not the real game): an inventory, the open container and
// the creative and spectator modes.
package net.minecraft.entity.player;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.inventory.Container;
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.network.NetworkRegistry;

public class EntityPlayer extends EntityLivingBase {
    public final InventoryPlayer field_71071_by = new InventoryPlayer(this);
    public Container field_71070_bA;
    public boolean creative;
    public boolean spectator;

    public EntityPlayer(World worldIn) {
        super(worldIn);
    }

    public boolean func_175149_v() {
        return spectator;
    }

    public boolean func_184812_l_() {
        return creative;
    }

    /** Creative and spectator players take no damage. */
    @Override
    public boolean func_70097_a(DamageSource source, float amount) {
        return !creative && !spectator && super.func_70097_a(source, amount);
    }

    public void openGui(Object mod, int modGuiId, World world, int x, int y, int z) {
        NetworkRegistry.INSTANCE.openGui(this, mod, modGuiId, world, x, y, z);
    }
}
