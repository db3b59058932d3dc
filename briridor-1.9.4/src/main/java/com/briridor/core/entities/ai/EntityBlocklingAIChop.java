package com.briridor.core.entities.ai;

import com.briridor.core.entities.EntityBlockling;

import java.util.ArrayList;
import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.entity.ai.EntityAIBase;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemAxe;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.pathfinding.Path;
import net.minecraft.pathfinding.PathPoint;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;

/**
 * Finds clusters of connected logs near the blockling and chops them while an axe is held in
 * either hand. tree is sorted nearest-first: index 0 is walked to, and the last entry is mined and
 * removed.
 */
public class EntityBlocklingAIChop extends EntityAIBase {
	Random rand = new Random();
	EntityBlockling blockling;
	World world;

	// WhiteList for blocks to chop
	ArrayList<Block> whitelist = new ArrayList<Block>();

	/**
	 * trees collects every cluster found in one scan, so a log already in one cluster does not
	 * start a second.
	 */
	ArrayList<BlockPos> tree = new ArrayList<BlockPos>();
	ArrayList<ArrayList<BlockPos>> trees = new ArrayList<ArrayList<BlockPos>>();

	// Values for the axis-by-axis search pattern
	int searchRadiusX = 8;
	int intervalX = 1;
	int searchRadiusY = 8;
	int intervalY = 1;
	int searchRadiusZ = 8;
	int intervalZ = 1;
	int retry = 1;
	boolean xDone = false;
	boolean yDone = false;
	boolean zDone = false;

	public EntityBlocklingAIChop(EntityBlockling entityBlockling) {
		blockling = entityBlockling;
		world = blockling.field_70170_p;

		// Block list
		whitelist.add(Blocks.field_150364_r);
		whitelist.add(Blocks.field_150363_s);

		this.func_75248_a(3);
	}

	/*
	 * This AI will search for any trees nearby, then it will head to said
	 * tree and begin cutting it
	 */
	@Override
	public boolean func_75250_a() {
		// Make sure an axe is equipped
		if (blockling.func_184614_ca() == null
				|| !(blockling.func_184614_ca().func_77973_b() instanceof ItemAxe))
			if (blockling.func_184592_cb() == null
					|| !(blockling.func_184592_cb().func_77973_b() instanceof ItemAxe))
				return !tree.isEmpty();

		// Reached only with an axe in at least one hand. Without one, the earlier return reports
		// whatever tree a previous scan left, and nothing is rescanned.
		double startX = blockling.field_70165_t;
		// Distances are taken from half a block above the feet, the same point used by getBestPath
		// and isBlocklingInRange.
		double startY = blockling.field_70163_u + .5d;
		double startZ = blockling.field_70161_v;

		Vec3d blocklingVec = new Vec3d(startX, startY, startZ);
		Vec3d testVec = null;

		BlockPos testPos = null;
		Block testBlock = null;

		// Each scan starts empty, so a cluster found earlier is lost if this pass does not meet it
		// again.
		tree.clear();
		trees.clear();

		searchRadiusY = retry;
		searchRadiusX = retry;
		searchRadiusZ = retry;

		// Each pass sweeps with a large step along one axis (y, then x, then z)
		boolean shouldFindTree = true;
		// Each call runs one of three passes. The first steps y by twice the radius, the second x,
		// the third z. With radius 2 and floor(startY) 64, the y pass reads only y 61.5 and 65.5,
		// which are blocks 61 and 65, while x and z step by 1.
		if (yDone && xDone && zDone) {
			yDone = false;
			xDone = false;
			zDone = false;
		}

		if (!yDone && !xDone && !zDone) {
			intervalY = searchRadiusY * 2;
			intervalX = 1;
			intervalZ = 1;
		} else if (yDone && !xDone && !zDone) {
			intervalY = 1;
			intervalX = searchRadiusX * 2;
			intervalZ = 1;
		} else if (yDone && xDone && !zDone) {
			intervalY = 1;
			intervalX = 1;
			intervalZ = searchRadiusZ * 2;
		}

		// Loop through y
		for (double y = Math.floor(startY) - searchRadiusY - .5d; y <= Math
				.floor(startY) + searchRadiusY + .5d; y += intervalY) {
			// Loop through x
			for (double x = Math.floor(startX) + searchRadiusX + .5d; x >= Math
					.floor(startX) - searchRadiusX - .5d; x -= intervalX) {
				// Loop through z
				for (double z = Math.floor(startZ) + searchRadiusZ
						+ .5d; z >= Math.floor(startZ) - searchRadiusZ
								- .5d; z -= intervalZ) {
					// Get test pos and vector
					testVec = new Vec3d(x, y, z);
					testPos = new BlockPos(testVec);
					testBlock = world.func_180495_p(testPos).func_177230_c();

					// Reset for every position, because the cluster search below leaves it false
					// when it ends.
					shouldFindTree = true;
					// Check if the block is whitelisted
					if (whitelist.contains(testBlock)) {
						// Skip positions that already belong to a found tree
						for (ArrayList<BlockPos> testTree : trees)
							if (testTree.contains(testPos))
								shouldFindTree = false;

						if (shouldFindTree) {
							// The search stops after 50 expansions. newTree can still hold more
							// than 50 logs, since one expansion can add up to 26 neighbours.
							int breakTimer = 0;
							ArrayList<BlockPos> newTree = new ArrayList<BlockPos>();
							ArrayList<BlockPos> positionsToTest = new ArrayList<BlockPos>();
							ArrayList<BlockPos> positionsTested = new ArrayList<BlockPos>();

							// Add the first test pos
							positionsToTest.add(testPos);

							// Follow connected logs, for at most 50 steps
							while (shouldFindTree) {
								BlockPos treeTestPos = null;

								if (!positionsToTest.isEmpty()) {
									// The 3x3x3 loop includes the position itself, so the starting
									// log joins newTree. Only the exact same Block as the first
									// log is followed.
									treeTestPos = positionsToTest.get(0);
									// Loop in 3x3x3 around the position
									for (int i = -1; i <= 1; i++) {
										for (int j = -1; j <= 1; j++) {
											for (int k = -1; k <= 1; k++) {
												// Get Test pos
												BlockPos surroundingPos = new BlockPos(
														treeTestPos.func_177958_n()
																+ i,
														treeTestPos.func_177956_o()
																+ j,
														treeTestPos.func_177952_p()
																+ k);
												Block surroundingBlock = world
														.func_180495_p(
																surroundingPos)
														.func_177230_c();

												// If there is another log of the same type,
												// add it to the list to check
												if (surroundingBlock == testBlock) {
													if (!newTree
															.contains(surroundingPos)) {
														Vec3d surroundingVec = new Vec3d(
																surroundingPos
																		.func_177958_n()
																		+ .5d,
																surroundingPos
																		.func_177956_o()
																		+ .5d,
																surroundingPos
																		.func_177952_p()
																		+ .5d);
														// Insertion sort by distance. The new position goes
														// before the first entry that is not closer.
														double testDistance = blocklingVec
																.func_72438_d(
																		surroundingVec);

														// Keep the tree ordered by distance to the blockling
														for (int p = 0; p < newTree
																.size(); p++) {
															BlockPos treeBlockPos = newTree
																	.get(p);
															Vec3d treeBlockVec = new Vec3d(
																	treeBlockPos
																			.func_177958_n()
																			+ .5d,
																	treeBlockPos
																			.func_177956_o()
																			+ .5d,
																	treeBlockPos
																			.func_177952_p()
																			+ .5d);
															double treeBlockDistance = blocklingVec
																	.func_72438_d(
																			treeBlockVec);

															if (testDistance <= treeBlockDistance
																	&& !newTree
																			.contains(
																					surroundingPos)) {
																newTree.add(p,
																		surroundingPos);
																// Pushing p past any list size ends the loop after
																// the insert.
																p = 10000;
															}
														}

														// No entry was farther, so the position goes last.
														if (!newTree.contains(
																surroundingPos))
															newTree.add(
																	surroundingPos);
													}

													// Checking both lists keeps a position from entering
													// the queue twice.
													if (!positionsToTest
															.contains(
																	surroundingPos)
															&& !positionsTested
																	.contains(
																			surroundingPos))
														positionsToTest.add(
																surroundingPos);
												}
											}
										}
									}
									// The processed entry is always index 0, the first equal
									// element that remove(Object) deletes.
									positionsToTest.remove(treeTestPos);
									positionsTested.add(treeTestPos);
								} else
									shouldFindTree = false;

								breakTimer++;
								if (breakTimer >= 50)
									shouldFindTree = false;
							}
							if (!newTree.isEmpty()) {
								trees.add(newTree);

								// Keep the tree whose nearest block is closest to the blockling
								if (!tree.isEmpty()) {
									BlockPos closestTestPos = newTree.get(0);
									Vec3d closestTestVec = new Vec3d(closestTestPos.func_177958_n() + .5d,
											closestTestPos.func_177956_o() + .5d,
											closestTestPos.func_177952_p() + .5d);
									BlockPos closestPos = tree.get(0);
									Vec3d closestVec = new Vec3d(closestPos.func_177958_n() + .5d,
											closestPos.func_177956_o() + .5d,
											closestPos.func_177952_p() + .5d);

									double testDistance = blocklingVec.func_72438_d(closestTestVec);
									double distance = blocklingVec.func_72438_d(closestVec);

									// Clusters are compared by their nearest log. A tie goes to
									// the cluster found later.
									if (testDistance <= distance) {
										tree.clear();
										tree.addAll(newTree);
									}
								} else {
									tree.clear();
									tree.addAll(newTree);
								}
							}
						}
					}
				}
			}
		}
		
		// Advances one pass per call. Once all three are set, the next call clears them and begins
		// with y again.
		if(!yDone && !xDone && !zDone)
			yDone = true;
		else if(yDone && !xDone && !zDone)
			xDone = true;
		else if(yDone && xDone && !zDone)
			zDone = true;
		
		// The radius grows by 1 only after a complete y/x/z cycle leaves tree empty. Once it
		// passes 8, it falls back to 1 at the end of the following call.
		if (tree.isEmpty() && (retry <= 8 && yDone && xDone && zDone))
			retry++;
		else if(retry > 8)
			retry = 1;
		
		return !tree.isEmpty();
	}

	@Override
	public boolean func_75253_b() {
		boolean shouldContinue = false;

		// Make sure an axe is equipped
		if (blockling.func_184614_ca() != null && blockling.func_184614_ca().func_77973_b() instanceof ItemAxe
				|| blockling.func_184592_cb() != null
						&& blockling.func_184592_cb().func_77973_b() instanceof ItemAxe) {
			// Initialize controlled variables
			PathPoint point;
			Vec3d targetVec;
			Vec3d pointVec;
			Path bestPath;
			BlockPos targetPos;

			ItemStack mainStack = blockling.func_184614_ca();
			ItemStack offStack = blockling.func_184592_cb();
			// Each enchantment with id 32 on either hand adds lvl / 3. Level 3 on one hand gives
			// 2.0, which halves the chop time.
			double efficiency = 1.0D;
			
			if (mainStack != null) {
				NBTTagList enchantments = mainStack.func_77986_q();
				for (int e = 0; enchantments != null && e < enchantments.func_74745_c(); e++) {
					NBTTagCompound enchantment = enchantments.func_150305_b(e);
					if (enchantment.func_74762_e("id") == 32)
						efficiency = efficiency + ((enchantment.func_74762_e("lvl")) / 3.0D);
				}
			}

			if (offStack != null) {
				NBTTagList enchantments = offStack.func_77986_q();
				for (int e = 0; enchantments != null && e < enchantments.func_74745_c(); e++) {
					NBTTagCompound enchantment = enchantments.func_150305_b(e);
					if (enchantment.func_74762_e("id") == 32)
						efficiency = efficiency + ((enchantment.func_74762_e("lvl")) / 3.0D);
				}
			}

			// If the block is an acceptable target
			if (!tree.isEmpty()) {
				// Walks toward the nearest log at index 0, but damages and mines the last entry.
				targetVec = new Vec3d(tree.get(0).func_177958_n() + .5d, tree.get(0).func_177956_o() + .5d,
						tree.get(0).func_177952_p() + .5d);
				targetPos = new BlockPos(targetVec);

				if (targetPos != null) { // Null check
					blockling.setTargetPos(targetPos);// Store the position of
														// the target block

					// Find the best spot to stand and mine from
					bestPath = getBestPath();

					// Validate bestPath
					if (bestPath != null) {
						// Get path point info
						point = bestPath.func_75870_c();
						pointVec = new Vec3d(point.field_75839_a + .5d, point.field_75837_b + .5d,
								point.field_75838_c + .5d);

						// If the blockling is not close enough to the best mine
						// point
						if (!isBlocklingInRange(1.5d, pointVec))
							// Travel to the best mine point
							blockling.func_70661_as().func_75492_a(pointVec.field_72450_a, pointVec.field_72448_b,
									pointVec.field_72449_c, 1);

						// If the blockling is now in range of the target block
						if (isBlocklingInRange(3d, targetVec)) {
							// Look at the target block
							blockling.func_70671_ap().func_75650_a(targetVec.field_72450_a, targetVec.field_72448_b,
									targetVec.field_72449_c, 0, 0);

							// Damage block
							world.func_175715_c(0, tree.get(tree.size() - 1),
									(int) Math.ceil(8.0D * (blockling.chopTimer
											/ ((1.0D / blockling.getWoodcuttingSpeed()) * 20.0D / efficiency))));

							// Mine tick
							blockling.startChopping();

							// block has been mined
							if (blockling.chopTimer > ((1.0D / blockling.getWoodcuttingSpeed()) * 20.0D / efficiency)) {
								// Mine block
								if (mineBlock(tree.get(tree.size() - 1)))
									tree.remove(tree.size() - 1);
							}
						}
						// If the blockling is not within range of the target
						// block yet
						else
							blockling.func_70661_as().func_75484_a(bestPath, 1);// Pathfind
																					// to
																					// the
																					// target
																					// block
					}

					// True while an axe is held, tree is not empty and getBestPath found a spot,
					// so a tree with no reachable spot ends the task and the next call rescans.
					shouldContinue = bestPath != null;
				}
			} else
				shouldContinue = false;
		}

		// stopChopping is called on every false result.
		if (!shouldContinue)
			blockling.stopChopping();
		return shouldContinue;
	}

	/**
	 * Damage and removal happen only on the server. On the client this returns false, so the entry
	 * stays in tree.
	 */
	private boolean mineBlock(BlockPos pos) {
		// Set current block mined to this block
		Block block = world.func_180495_p(pos).func_177230_c();
		// Called before the side check, so it runs on both sides.
		blockling.stopChopping();

		// If the block exists and this is server
		if (!world.field_72995_K && block != null) {
			// A log broken meanwhile gives nothing; true drops its entry from tree.
			if (!whitelist.contains(block))
				return true;

			ItemStack stack = new ItemStack(Item.func_150898_a(block), 1,
					block.func_176201_c(world.func_180495_p(pos)));
			int meta = block.func_176201_c(world.func_180495_p(pos));
			
			// For the first log block, item damage is meta mod 4, so meta 9 gives 1. For the
			// second, only remainders 0 and 1 are remapped. Any other meta keeps the raw value set
			// above.
			if (block == Blocks.field_150364_r) {
				if (meta == 0 || meta == 4 || meta == 8 || meta == 12)
					stack = new ItemStack(Item.func_150898_a(Blocks.field_150364_r), 1, 0);
				else if (meta == 1 || meta == 5 || meta == 9 || meta == 13)
					stack = new ItemStack(Item.func_150898_a(Blocks.field_150364_r), 1, 1);
				else if (meta == 2 || meta == 6 || meta == 10 || meta == 14)
					stack = new ItemStack(Item.func_150898_a(Blocks.field_150364_r), 1, 2);
				else if (meta == 3 || meta == 7 || meta == 11 || meta == 15)
					stack = new ItemStack(Item.func_150898_a(Blocks.field_150364_r), 1, 3);
			} else if (block == Blocks.field_150363_s) {
				if (meta == 0 || meta == 4 || meta == 8 || meta == 12)
					stack = new ItemStack(Item.func_150898_a(Blocks.field_150363_s), 1, 0);
				else if (meta == 1 || meta == 5 || meta == 9 || meta == 13)
					stack = new ItemStack(Item.func_150898_a(Blocks.field_150363_s), 1, 1);
			}

			// Add the block to inv
			if (!blockling.inv.addItemStackToInventory(stack)) {
				// A stack that does not fit the inventory is dropped at the block's centre.
				world.func_72838_d(new EntityItem(world, pos.func_177958_n() + 0.5D, pos.func_177956_o() + 0.5D,
						pos.func_177952_p() + 0.5D, stack));
			}

			// Break the block
			world.func_175655_b(pos, false);
			// Damage the tool
			blockling.checkHeldItemDamage();
			// Gain XP
			blockling.setWoodcuttingXP((int) (blockling.getWoodcuttingXP() + 3 * (rand.nextDouble() + 0.5d)));

			// Return success
			return true;
		} // If the block did not exist or on client
		else
			return false;
	}

	// Gets the best path possible to reach the block
	private Path getBestPath() {
		Path path = null;

		// Throws on an empty tree, which func_75253_b rules out before calling. Returns null when
		// no air block next to the log can be reached.
		BlockPos closestBlock = tree.get(0);

		double startX = blockling.field_70165_t;
		double startY = blockling.field_70163_u + .5d;
		double startZ = blockling.field_70161_v;
		Vec3d blocklingVec = new Vec3d(startX, startY, startZ);

		double closestDistanceToBlock = 1000;
		double closestDistanceToBlockling = 1000;

		// Tries the 27 positions around the nearest log and keeps the air ones the navigator can
		// path to. The path end nearest the log wins, and a tie goes to the one nearest the
		// blockling. The log's distance is measured from its corner coordinates, not its centre.
		if (closestBlock != null) {
			// Get the block position in vector form
			Vec3d closestVec = new Vec3d(closestBlock);

			// Loop to find closest open spot to dig from
			for (double x = closestVec.field_72450_a - 1.d; x <= closestVec.field_72450_a + 1.d; x++) {
				for (double y = closestVec.field_72448_b + 1.d; y >= closestVec.field_72448_b - 1.d; y--) {
					for (double z = closestVec.field_72449_c - 1.d; z <= closestVec.field_72449_c + 1.d; z++) {
						// Assign loop values to new values for this loop
						Vec3d surroundingVec = new Vec3d(x, y, z);

						BlockPos surroundingPos = new BlockPos(surroundingVec);
						Block surroundingBlock = world.func_180495_p(surroundingPos).func_177230_c();

						// If the pos is air
						if (surroundingBlock == Blocks.field_150350_a) {
							// Test where the blockling can path to that pos
							Path testPath = blockling.func_70661_as().func_179680_a(surroundingPos);

							// If the blockling can path to that pos for this
							// loop
							if (testPath != null) {
								PathPoint testPoint = testPath.func_75870_c();
								Vec3d pointVec = new Vec3d(testPoint.field_75839_a + .5d,
										testPoint.field_75837_b + .5d,
										testPoint.field_75838_c + .5d);

								// Test distances between the points
								double testDistanceToBlock = pointVec.func_72438_d(closestVec);
								double testDistanceToBlockling = pointVec.func_72438_d(blocklingVec);

								// If the end distance to the block is just
								// as close as the
								// previously stored value
								if (testDistanceToBlock == closestDistanceToBlock) {
									// If the end distance to the blockling is
									// closer than the currently stored end
									// distance to the blockling
									if (testDistanceToBlockling < closestDistanceToBlockling) {
										// Set the current distances and path
										closestDistanceToBlockling = testDistanceToBlockling;
										closestDistanceToBlock = testDistanceToBlock;
										path = testPath;
									}
								}
								// If the end distance to the block is closer
								// than the currently stored end
								// distance to the block
								else if (testDistanceToBlock < closestDistanceToBlock) {
									// Set the current distances and path
									closestDistanceToBlockling = testDistanceToBlockling;
									closestDistanceToBlock = testDistanceToBlock;
									path = testPath;
								}
							}
						}
					}
				}
			}
		}

		return path;
	}

	private boolean isBlocklingInRange(double distance, Vec3d targetVec) {
		double startX = blockling.field_70165_t;
		double startY = blockling.field_70163_u + .5d;
		double startZ = blockling.field_70161_v;

		Vec3d blocklingVec = new Vec3d(startX, startY, startZ);

		// The limit is inclusive: a distance of exactly 3.0 counts as in range.
		if (blocklingVec.func_72438_d(targetVec) <= distance)
			return true;

		return false;
	}
}
