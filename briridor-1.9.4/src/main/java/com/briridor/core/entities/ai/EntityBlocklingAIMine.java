package com.briridor.core.entities.ai;

import com.briridor.core.entities.EntityBlockling;

import java.util.ArrayList;
import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.entity.ai.EntityAIBase;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemPickaxe;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.pathfinding.Path;
import net.minecraft.pathfinding.PathPoint;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;

public class EntityBlocklingAIMine extends EntityAIBase
{
	//Variables
	private Random rand = new Random();
	private EntityBlockling blockling;
	private World world;
	private ArrayList<Block> whitelist = new ArrayList<Block>();
	private Vec3d targetVec;
	private BlockPos targetPos;
	private Block targetBlock;
	
	private int searchRadiusX = 8;
	private int searchRadiusY = 4;
	private int searchRadiusZ = 8;
	
	//Constructor
	public EntityBlocklingAIMine(EntityBlockling entityBlockling)
	{
		this.blockling = entityBlockling;
		// The world is captured once. This AI reads and edits blocks only in that world.
		this.world = blockling.field_70170_p;
		
		//Whitelist of blocks briridor can mine
		this.whitelist.add(Blocks.field_150365_q);		//Coal ore
		this.whitelist.add(Blocks.field_150366_p);		//Iron ore
		this.whitelist.add(Blocks.field_150352_o);		//Gold ore
		this.whitelist.add(Blocks.field_150369_x);		//Lapis ore
		this.whitelist.add(Blocks.field_150450_ax);		//Redstone ore
		this.whitelist.add(Blocks.field_150439_ay);		//Redstone ore (lit)
		this.whitelist.add(Blocks.field_150482_ag);		//Diamond ore
		this.whitelist.add(Blocks.field_150412_bA);		//Emerald ore
		
		this.func_75248_a(3);
	}
	
	public boolean func_75250_a()
	{
		// Mining is considered only when either hand holds a pickaxe. Otherwise the previous
		// target fields are left untouched.
		if (this.blockling.func_184614_ca() != null && this.blockling.func_184614_ca().func_77973_b() instanceof ItemPickaxe || this.blockling.func_184592_cb() != null && this.blockling.func_184592_cb().func_77973_b() instanceof ItemPickaxe)
		{
			//Initializes variables needed to check in a loop within the blockling's 
			//range defined by searchRadius for the "whitelist" blocks to mine
			Vec3d testVec = null;
			BlockPos testPos = null;
			Block testBlock = null;
			// Targets are cleared before each scan, so one with no match returns false.
			this.targetVec = null;
			this.targetPos = null;
			this.targetBlock = null;
			
			//Blockling's coordinates (y+0.5 because blockling's pos is at the bottom of it)
			double blocklingX = this.blockling.field_70165_t;
			double blocklingY = this.blockling.field_70163_u + 0.5d;
			double blocklingZ = this.blockling.field_70161_v;
			
			//Blockling's coordinates as a Vec3d
			Vec3d blocklingVec = new Vec3d(blocklingX, blocklingY, blocklingZ);
			
			//Variables which will finally determine if a block should be set as a target
			double testDistance;
			double distanceToTarget;
			Path testPath;
			PathPoint testPoint;
			
			//This variable will determine which target is the closest
			double closestDistance = 1000.0d;
			
			/*
			 * This for loop scans the blockling's surrounding area up and down (y axis), left to right (x axis)
			 * and from side to side (z axis). Blockling scans blocks to see if they are within its mining whitelist
			 * and if it can reach them (among other things). If they meet these criterion, the blockling sets them as its current target.
			 * NOTE - a .5d is attached because the Block's origin is in its corner rather than it's centre (the briridor are)
			 */
			for (double y = Math.floor(blocklingY) + searchRadiusY + 0.5d; y > Math.floor(blocklingY) - searchRadiusY - 0.5d; y--)	//ys
			{
				for (double x = Math.floor(blocklingX) + searchRadiusX + 0.5d; x > Math.floor(blocklingX) - searchRadiusX - 0.5d; x--)	//xs
				{
					for (double z = Math.floor(blocklingZ) + searchRadiusZ + 0.5d; z > Math.floor(blocklingZ) - searchRadiusZ - 0.5d; z--)	//zs
					{
						//Defines the testVec to scan a certain block
						testVec = new Vec3d(x, y, z);
						
						//Gets the testPos and testBlock for the testVec
						testPos = new BlockPos(testVec);
						testBlock = this.world.func_180495_p(testPos).func_177230_c();
						
						//If the testBlock is within the whitelist then execute the following
						if (this.whitelist.contains(testBlock))
						{
							//Gets the blockling's main and off hand items
							ItemStack heldItem = this.blockling.func_184614_ca();
							ItemStack heldItemOff = this.blockling.func_184592_cb();
							
							//If the blockling holds an item in either hand that
							//can harvest the testBlock (it can mine it) and if the blockling can see the testBlock then execute the following
							if ((heldItem!= null && heldItem.func_150998_b(testBlock.func_176223_P()) || heldItemOff!= null && heldItemOff.func_150998_b(testBlock.func_176223_P())) && this.canSeeBlock(blocklingVec, testVec))
							{
								//Gets the best path to the testVec from the blockling's position
								testPath = this.getBestPathTo(blocklingVec, testVec);
								
								if (testPath != null)
								{
									//Gets the last point in the path and the distance between the blockling and the testVec
									//testPoint is the point the blockling will navigate to to mine the testBlock
									testPoint = testPath.func_75870_c();
									testDistance = blocklingVec.func_72438_d(testVec);
									// The +0.5 moves the route end from a block corner to its
									// centre, so it can be compared with testVec.
									distanceToTarget = testVec.func_72438_d(new Vec3d(testPoint.field_75839_a + 0.5d, testPoint.field_75837_b + 0.5d, testPoint.field_75838_c + 0.5d));
									
									//If the distance to the target is less than 2 blocks or if the distance between the 
									//blockling and the testVec is less than 2 blocks and if that 
									//distance is less than the current "closestDistance" (if it's closer than a previously checked testBlock) 
									//then execute the following
									if ((distanceToTarget <= 2.0d || testDistance <= 2.0d) && testDistance < closestDistance)
									{
										//Preference goes to blocks that are higher
										if (this.targetVec != null)
										{
											// A lower block never replaces an existing target,
											// even when it is nearer. A block at the same or
											// greater height does.
											if (testVec.field_72448_b >= this.targetVec.field_72448_b)
											{
												this.targetVec = testVec;
												this.targetPos = testPos;
												this.targetBlock = testBlock;
												// The route is applied at every new best. The
												// blockling ends up on the route of the last
												// candidate accepted.
												this.blockling.func_70661_as().func_75484_a(testPath, 1.0d);
												closestDistance = testDistance;
											}
										}
										else
										{
											this.targetVec = testVec;
											this.targetPos = testPos;
											this.targetBlock = testBlock;
											this.blockling.func_70661_as().func_75484_a(testPath, 1.0d);
											closestDistance = testDistance;
										}
									}
								}
								else if (testPath == null)
								{
									//If the blockling can't find a path to the block it checks whether or not the 
									//block is within 2 blocks. Then it sets it as its target.
									testDistance = blocklingVec.func_72438_d(testVec);
									
									// With no route, only blocks already within 2 blocks of the
									// blockling can be chosen.
									if (testDistance <= 2.d && testDistance < closestDistance)
									{
										if (this.targetVec != null)
										{
											if (testVec.field_72448_b >= this.targetVec.field_72448_b)
											{
												this.targetVec = testVec;
												this.targetPos = testPos;
												this.targetBlock = testBlock;
												closestDistance = testDistance;
											}
										}
										else
										{
											this.targetVec = testVec;
											this.targetPos = testPos;
											this.targetBlock = testBlock;
											closestDistance = testDistance;
										}
									}
								}
							}
						}
					}
				}
			}
		}
		
		// The target is passed to the blockling before the result is returned, even though the
		// result also requires targetVec and targetBlock. All three are set together.
		if (this.targetPos != null)
		{
			this.blockling.setTargetPos(this.targetPos);
		}
		// Fails when no tool is held, because the scan then never runs and the fields keep their
		// earlier values.
		return this.targetVec != null && this.targetPos != null && this.targetBlock != null;
	}
	
	public boolean func_75253_b()
	{
		boolean shouldContinue = false;
		double x = this.blockling.field_70165_t;
		double y = this.blockling.field_70163_u + 0.5d;
		double z = this.blockling.field_70161_v;
		Vec3d blocklingVec = new Vec3d(x, y, z);
		// This search runs on every call, so the route is recomputed each tick while mining
		// continues.
		Path testPath = this.getBestPathTo(blocklingVec, this.targetVec);
		// Relies on targetPos being set by the last successful scan. The block is compared with
		// targetBlock to tell whether it was changed or removed meanwhile.
		Block testBlock = this.world.func_180495_p(this.targetPos).func_177230_c();
		
		if (this.blockling.func_184614_ca() != null && this.blockling.func_184614_ca().func_77973_b() instanceof ItemPickaxe || this.blockling.func_184592_cb() != null && this.blockling.func_184592_cb().func_77973_b() instanceof ItemPickaxe)
		{
			ItemStack mainStack = this.blockling.func_184614_ca();
			ItemStack offStack = this.blockling.func_184592_cb();
			// Starts at 1.0 so that the threshold divisor never drops below the plain speed.
			double efficiency = 1.0d;
			
			if (mainStack != null)
			{
				NBTTagList enchantments = mainStack.func_77986_q();
				NBTTagCompound enchantment;
				if (enchantments != null) 
				{
					for (int e = 0; e < enchantments.func_74745_c(); e++) 
					{
						enchantment = enchantments.func_150305_b(e);
						if (enchantment.func_74762_e("id") == 32) 
						{
							// Each id-32 entry adds lvl/3. Both hands stack, so two lvl-3 entries
							// give an efficiency of 3.0.
							efficiency += enchantment.func_74762_e("lvl")/3.0d;
						}
					}
				}
			}
			if (offStack != null)
			{
				NBTTagList enchantments = offStack.func_77986_q();
				NBTTagCompound enchantment;
				if (enchantments != null) 
				{
					for (int e = 0; e < enchantments.func_74745_c(); e++) 
					{
						enchantment = enchantments.func_150305_b(e);
						if (enchantment.func_74762_e("id") == 32) 
						{
							efficiency += enchantment.func_74762_e("lvl")/3.0d;
						}
					}
				}
			}
			
			if (testBlock == this.targetBlock)
			{
				ItemStack heldItemMain = this.blockling.func_184614_ca();
				ItemStack heldItemOff = this.blockling.func_184592_cb();
				
				//Double check that it can still be mined with its held item
				if (heldItemMain!= null && heldItemMain.func_150998_b(testBlock.func_176223_P()) || heldItemOff!= null && heldItemOff.func_150998_b(testBlock.func_176223_P()))
				{
					if (testPath != null)
					{
						double distanceToTarget = blocklingVec.func_72438_d(this.targetVec);
						// Allows 2.2 here against 2.0 in the scan, so a target chosen at the edge
						// of reach stays mineable after small drift.
						if (distanceToTarget <= 2.2d)
						{
							this.blockling.startMining();
							this.blockling.func_70671_ap().func_75650_a(this.targetVec.field_72450_a, this.targetVec.field_72448_b, this.targetVec.field_72449_c, 0f, 0f);
							// Progress stage is ceil(8 * mineTimer / threshold). For example, with
							// a threshold of 10 ticks and mineTimer 5, the stage is 4.
							this.world.func_175715_c(0, this.targetPos, (int)Math.ceil(8.0d * (this.blockling.mineTimer / ((1.0d / this.blockling.getMiningSpeed() * 20.0d)/ efficiency))));
							// The threshold is (20 / miningSpeed) / efficiency ticks. For example,
							// speed 2 with no bonus gives 10 ticks, and an efficiency of 2 (an
							// id-32 entry at lvl 3) gives 5 ticks.
							if (this.blockling.mineTimer >= ((1.0d / this.blockling.getMiningSpeed()) * 20.0d) / efficiency)
							{
								this.mineBlock(this.targetVec);
								shouldContinue = false;
							}
							else
							{
								shouldContinue = true;
							}
						}
						else
						{
							// Out of reach, so the blockling keeps walking the best route before
							// mining can start.
							this.blockling.func_70661_as().func_75484_a(testPath, 1.0d);
							shouldContinue = true;
						}
					}
					else if (testPath == null)
					{
						double distanceToTarget = blocklingVec.func_72438_d(this.targetVec);
						if (distanceToTarget <= 2.2d)
						{
							this.blockling.startMining();
							this.blockling.func_70671_ap().func_75650_a(this.targetVec.field_72450_a, this.targetVec.field_72448_b, this.targetVec.field_72449_c, 0f, 0f);
							this.world.func_175715_c(0, this.targetPos, (int)Math.ceil(8.0d * (this.blockling.mineTimer / ((1.0d / this.blockling.getMiningSpeed() * 20.0d)/ efficiency))));
							if (this.blockling.mineTimer >= ((1.0d / this.blockling.getMiningSpeed()) * 20.0d) / efficiency)
							{
								this.mineBlock(this.targetVec);
								shouldContinue = false;
							}
							else
							{
								shouldContinue = true;
							}
						}
						else
						{
							shouldContinue = false;
						}
					}
				}
				else
				{
					shouldContinue = false;
				}
			}
			else
			{
				shouldContinue = false;
			}
		}
		else
		{
			shouldContinue = false;
		}
		
		//Stop mining if it should not continue
		if (!shouldContinue)
		{
			this.blockling.stopMining();
		}
		return shouldContinue;
	}
	
	/*
	 * Function that executes when a block is fully mined.
	 * it gets the Item from the mined Block, awards mining xp, updates the
	 * internal inventory of the blockling, moves it over the mined block
	 * and removes the mined block from the map.
	 */
	private void mineBlock(Vec3d blockVec)
	{
		BlockPos pos = new BlockPos(blockVec);
		Block block = this.world.func_180495_p(pos).func_177230_c();
		
		this.blockling.stopMining();
		
		// Drops are produced only when this world flag is false, and only for whitelisted blocks,
		// so a changed block yields nothing.
		if (block != null && this.whitelist.contains(block) && !this.world.field_72995_K)
		{
			ItemStack mainStack = this.blockling.func_184614_ca();
			ItemStack offStack = this.blockling.func_184592_cb();
			double fortune = 0.0d;
			boolean silk = false;
			
			if (mainStack != null)
			{
				NBTTagList enchantments = mainStack.func_77986_q();
				NBTTagCompound enchantment;
				if (enchantments != null) 
				{
					for (int e = 0; e < enchantments.func_74745_c(); e++) 
					{
						enchantment = enchantments.func_150305_b(e);
						if (enchantment.func_74762_e("id") == 35) 
						{
							// Levels from both hands add up, so fortune can exceed what one tool
							// carries. Any value of 5 or more uses the last table.
							fortune += enchantment.func_74762_e("lvl");
						}
						else if (enchantment.func_74762_e("id") == 33) 
						{
							silk = true;
						}
					}
				}
			}
			if (offStack != null)
			{
				NBTTagList enchantments = offStack.func_77986_q();
				NBTTagCompound enchantment;
				if (enchantments != null) 
				{
					for (int e = 0; e < enchantments.func_74745_c(); e++) 
					{
						enchantment = enchantments.func_150305_b(e);
						if (enchantment.func_74762_e("id") == 35) 
						{
							fortune += enchantment.func_74762_e("lvl");
						}
						else if (enchantment.func_74762_e("id") == 33) 
						{
							silk = true;
						}
					}
				}
			}
			
			// The base drop comes from the block's own drop item. Several items are then
			// overridden with fixed counts below.
			ItemStack stack = new ItemStack(block.func_180660_a(this.world.func_180495_p(pos), this.rand, 1));
			
			if (stack != null)
			{
				if (stack.func_77973_b().equals(Items.field_151044_h))
				{
					stack = new ItemStack(Items.field_151044_h, 1);
				}
				if (stack.func_77973_b().equals(Items.field_151100_aR))
				{
					// Count is 1 to 4, with item damage 4.
					stack = new ItemStack(Items.field_151100_aR, this.rand.nextInt(4) + 1, 4);
				}
				if (stack.func_77973_b().equals(Items.field_151137_ax))
				{
					// Count is 1 to 3.
					stack = new ItemStack(Items.field_151137_ax, this.rand.nextInt(3) + 1);
				}
				if (stack.func_77973_b().equals(Items.field_151045_i))
				{
					stack = new ItemStack(Items.field_151045_i, 1);
				}
				if (stack.func_77973_b().equals(Items.field_151166_bC))
				{
					stack = new ItemStack(Items.field_151166_bC, 1);
				}
				// Gold and iron ore are left out here, so fortune never multiplies their drops.
				if (block == Blocks.field_150365_q || block == Blocks.field_150369_x || block == Blocks.field_150450_ax || block == Blocks.field_150439_ay || block == Blocks.field_150482_ag || block == Blocks.field_150412_bA)
				{
					// One roll per block, so the ranges below split it into the chances they name.
					int roll = this.rand.nextInt(100);
					if (fortune == 1.0d)
					{
						if (roll < 33)
						{
							stack.field_77994_a *= 2;
						}
					}
					else if (fortune == 2.0d)
					{
						if (roll < 25)
						{
							stack.field_77994_a *= 2;
						}
						else if (roll >= 25 && roll < 50)
						{
							stack.field_77994_a *= 3;
						}
					}
					else if (fortune == 3.0d)
					{
						if (roll < 20)
						{
							stack.field_77994_a *= 2;
						}
						else if (roll >= 20 && roll < 40)
						{
							stack.field_77994_a *= 3;
						}
						else if (roll >= 40 && roll < 60)
						{
							stack.field_77994_a *= 4;
						}
					}
					else if (fortune == 4.0d)
					{
						if (roll < 15)
						{
							stack.field_77994_a *= 2;
						}
						else if (roll >= 15 && roll < 30)
						{
							stack.field_77994_a *= 3;
						}
						else if (roll >= 30 && roll < 45)
						{
							stack.field_77994_a *= 4;
						}
						else if (roll >= 45 && roll < 60)
						{
							stack.field_77994_a *= 5;
						}
					}
					else if (fortune >= 5.0d)
					{
						if (roll < 10)
						{
							stack.field_77994_a *= 2;
						}
						else if (roll >= 10 && roll < 20)
						{
							stack.field_77994_a *= 3;
						}
						else if (roll >= 20 && roll < 30)
						{
							stack.field_77994_a *= 4;
						}
						else if (roll >= 30 && roll < 40)
						{
							stack.field_77994_a *= 5;
						}
						else if (roll >= 40 && roll < 50)
						{
							stack.field_77994_a *= 6;
						}
					}
				}
				if (silk)
				{
					// Silk replaces every earlier result. Lit redstone ore gives the unlit block's
					// item, and any other block gives its own item.
					if (this.targetBlock == Blocks.field_150439_ay)
					{
						stack = new ItemStack(Item.func_150898_a(Blocks.field_150450_ax));
					}
					else
					{
						// Uses targetBlock rather than the block just read at pos.
						stack = new ItemStack(Item.func_150898_a(this.targetBlock));
					}
				}
				
				// Whatever the inventory does not accept is dropped as an item at the block's
				// centre.
				if (!this.blockling.inv.addItemStackToInventory(stack))
				{
					this.world.func_72838_d(new EntityItem(this.world, pos.func_177958_n() + 0.5d, pos.func_177956_o() + 0.5d, pos.func_177952_p() + 0.5d, stack));
				}
				
				// The block is removed only after the stack is placed, so the drop position is
				// already fixed.
				this.world.func_175655_b(pos, false);
				this.blockling.func_70661_as().func_75492_a(pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p(), 1.0d);
				this.blockling.checkHeldItemDamage();
				// Adds 3 * (0.5 to 1.5), which is 1.5 to 4.5, and truncates after the sum. For
				// example, 10 XP with a roll of 0.2 becomes int(12.1) = 12.
				this.blockling.setMiningXP((int)(this.blockling.getMiningXP() + 3.0d*(this.rand.nextDouble() + 0.5d)));
			}
		}
	}
	
	/*
	 * This method is used to check whether or not a blockling can
	 * see a certain block from its current position
	 */
	public boolean canSeeBlock(Vec3d blocklingVec, Vec3d blockVecCentre)
	{
		if (blockVecCentre != null)
		{
			// Steps by 0.98, so each axis takes only 0.01 and 0.99. The three loops test the 8
			// near-corner points of the block.
			for (double i = 0.01d; i <= 0.99d; i += 0.98d)
			{
				for (double j = 0.01d; j <= 0.99d; j += 0.98d)
				{
					for (double k = 0.01d; k <= 0.99d; k += 0.98d)
					{
						Vec3d blockVec = new Vec3d(Math.floor(blockVecCentre.field_72450_a) + i, Math.floor(blockVecCentre.field_72448_b) + j, Math.floor(blockVecCentre.field_72449_c) + k);
						RayTraceResult result = this.world.func_147447_a(blocklingVec, blockVec, true, true, true);
						if(result != null)
						{
							BlockPos pos = result.func_178782_a();
							// Counts only if the first hit is the tested block itself. A hit on a
							// block in front of it does not count.
							if(pos.equals(new BlockPos(blockVecCentre)))
							{
								return true;
							}
						}
					}
				}
			}
		}
		
		return false;
	}
	
	/*
	 * This method is used to find the best possible path a blockling can take
	 * to get to a valid block. If falls back to the path which is closest to
	 * the block and then to the blockling if two paths are equally close to the 
	 * block
	 */
	public Path getBestPathTo(Vec3d blocklingVec, Vec3d targetVec)
	{
		Path bestPath = null;
		Path testPath;
		PathPoint testPoint;
		// Sentinels that any reachable point inside the 5x5x5 box will beat.
		double closestDistanceToBlock = 1000.0d;
		double closestDistanceToBlockling = 1000.0d;
		
		if (targetVec != null)
		{
			BlockPos testPos;
			Vec3d testVec;
			Block testBlock;
			for (double x = targetVec.field_72450_a - 2.0d; x <= targetVec.field_72450_a + 2.0d; x++)
			{
				for (double y = targetVec.field_72448_b - 2.0d; y <= targetVec.field_72448_b + 2.0d; y++)
				{
					for (double z = targetVec.field_72449_c - 2.0d; z <= targetVec.field_72449_c + 2.0d; z++)
					{
						testVec = new Vec3d(x, y, z);
						testPos = new BlockPos(testVec);
						testBlock = this.world.func_180495_p(testPos).func_177230_c();
						
						// Only air positions within 2 blocks on each axis are used as
						// destinations, which is at most 125 candidates.
						if (testBlock == Blocks.field_150350_a)
						{
							testPath = this.blockling.func_70661_as().func_179680_a(testPos);
							if (testPath != null)
							{
								testPoint = testPath.func_75870_c();
								Vec3d pointVec = new Vec3d(testPoint.field_75839_a + 0.5d, testPoint.field_75837_b + 0.5d, testPoint.field_75838_c + 0.5d);
								double testDistanceToBlock = pointVec.func_72438_d(targetVec);
								double testDistanceToBlockling = pointVec.func_72438_d(blocklingVec);
								
								// Ties use exact double equality. The route ending nearer the
								// blockling wins.
								if (testDistanceToBlock == closestDistanceToBlock)
								{
									if (testDistanceToBlockling < closestDistanceToBlockling)
									{
										bestPath = testPath;
										closestDistanceToBlockling = testDistanceToBlockling;
										closestDistanceToBlock = testDistanceToBlock;
									}
								}
								else if (testDistanceToBlock < closestDistanceToBlock)
								{
									bestPath = testPath;
									closestDistanceToBlockling = testDistanceToBlockling;
									closestDistanceToBlock = testDistanceToBlock;
								}
							}
						}
					}
				}
			}
		}
		
		// Null when targetVec is null or no air position nearby has a route.
		return bestPath;
	}
}
