/*
 * Turns a right-click on a chest or trapped chest, while holding the condense wand, into
 * compression of the chest's ores. The handler empties every slot holding coal, lapis, redstone,
 * iron or gold ingots, diamonds, emeralds or gold nuggets and tallies each kind. It then adds back
 * nine-to-one blocks (nuggets become ingots) in stacks of at most 64, plus the remainder as loose
 * items. Only if some tally reached nine is one use taken off the held wand, through the lore that
 * CondenseWand reads and rewrites.
 */
package zalrovex.dudercondense.events;

import zalrovex.dudercondense.ZalrovexCondense;
import zalrovex.dudercondense.utils.Chat;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.Chest;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class InteractEvent implements Listener {

	private final ZalrovexCondense plugin;
	
	public InteractEvent(final ZalrovexCondense plugin) {
		this.plugin = plugin;
	}
	@EventHandler
	public void onPlayerInteractEvent(PlayerInteractEvent event) {
		Player player = event.getPlayer();
		ItemStack inHand = player.getItemInHand();
		if(inHand.getItemMeta() != null) {
			if(inHand.getItemMeta().getDisplayName() != null) {
				// The wand is recognised only by display name, compared without case against a
				// freshly built wand, so any item renamed to that text matches.
				if(inHand.getItemMeta().getDisplayName().equalsIgnoreCase(plugin.getCondenseWand().getItem().getItemMeta().getDisplayName())) {
					// Cancelled for every action while the wand is held, so the hoe does not till
					// ground or open the chest; only a right-click on a block goes further.
					event.setCancelled(true);
					if(event.getAction() == Action.RIGHT_CLICK_BLOCK ) {
						Block block = event.getClickedBlock();
						// Trapped chests also expose a Chest state, so both types are condensed
						// the same way.
						if(block.getType() == Material.CHEST || block.getType() == Material.TRAPPED_CHEST) {
							Chest chest = (Chest) block.getState();
							Inventory inventory = chest.getInventory();
							chest.update();
							// One running total per material, each the sum of stack amounts across
							// the chest.
							int coal = 0, lapis = 0,redstone = 0, iron = 0, gold = 0, diamond = 0, emerald = 0, gold_nugget = 0;
							// Walks slots by index so each counted slot can be cleared in place.
							for(int i = 0; i < inventory.getSize(); i++) {
								ItemStack item = inventory.getItem(i);
								if(item != null) {
									switch(item.getType()) {
									case COAL:
										coal += item.getAmount();
										// The slot is emptied now; counted items come back only
										// through addItem after the scan.
										inventory.setItem(i, new ItemStack(Material.AIR));
										break;
									case INK_SACK:
										// Only lapis lazuli (data value 4) counts
										if (item.getData().getData() == 4) {
											lapis += item.getAmount();
											inventory.setItem(i, new ItemStack(Material.AIR));
										}
										// Ink sacks with any other data value fall through here
										// and stay in their slots uncounted.
										break;
									case REDSTONE:
										redstone += item.getAmount();
										inventory.setItem(i, new ItemStack(Material.AIR));
										break;
									case IRON_INGOT:
										iron +=	item.getAmount();
										inventory.setItem(i, new ItemStack(Material.AIR));
										break;
									case GOLD_INGOT:
										gold += item.getAmount();
										inventory.setItem(i, new ItemStack(Material.AIR));
										break;
									case DIAMOND:
										diamond += item.getAmount();
										inventory.setItem(i, new ItemStack(Material.AIR));
										break;
									case EMERALD:
										emerald += item.getAmount();
										inventory.setItem(i, new ItemStack(Material.AIR));
										break;
									case GOLD_NUGGET:
										gold_nugget += item.getAmount();
										inventory.setItem(i, new ItemStack(Material.AIR));
										break;
									default:
										break;
									}
								}
							}
							
							// Worked case: 700 coal gives 77 blocks, which is one stack of 64 plus
							// 13 blocks, and 700 - 693 = 7 loose coal.
							if(coal != 0) {
								int blocks = coal / 9;
								if(blocks > 0) {
									int stacks = blocks / 64;
									if(stacks > 0) {
										for(int i = 0; i < stacks; i++) {
											// All counted slots were emptied during the scan, so
											// their space is free for these stacks.
											inventory.addItem(new ItemStack(Material.COAL_BLOCK, 64));
										}
									}
									int blocksLeftover = blocks % 64;
									if(blocksLeftover > 0) {
										inventory.addItem(new ItemStack(Material.COAL_BLOCK, blocksLeftover));
									}
								}
								int leftover = coal % 9;
								if (leftover > 0) {
									inventory.addItem(new ItemStack(Material.COAL, leftover));
								}
							}
							
							if(lapis != 0) {
								int blocks = lapis / 9;
								if(blocks > 0) {
									int stacks = blocks / 64;
									if(stacks > 0) {
										for(int i = 0; i < stacks; i++) {
											inventory.addItem(new ItemStack(Material.LAPIS_BLOCK, 64));
										}
									}
									int blocksLeftover = blocks % 64;
									if(blocksLeftover > 0) {
										inventory.addItem(new ItemStack(Material.LAPIS_BLOCK, blocksLeftover));
									}
								}
								int leftover = lapis % 9;
								if (leftover > 0) {
									// The remainder is rebuilt as ink sack with data value 4, so
									// it still counts as lapis on the next click.
									inventory.addItem(new ItemStack(Material.INK_SACK, leftover, (short) 4));
								}
							}
							
							// Nuggets condense into gold ingots, not blocks; the gold tally was
							// taken before this point, so new ingots are not folded into gold
							// blocks on the same click. For example, 20 nuggets give 2 ingots and
							// 2 nuggets.
							if(gold_nugget != 0) {
								int blocks = gold_nugget / 9;
								if(blocks > 0) {
									int stacks = blocks / 64;
									if(stacks > 0) {
										for(int i = 0; i < stacks; i++) {
											inventory.addItem(new ItemStack(Material.GOLD_INGOT, 64));
										}
									}
									int blocksLeftover = blocks % 64;
									if(blocksLeftover > 0) {
										inventory.addItem(new ItemStack(Material.GOLD_INGOT, blocksLeftover));
									}
								}
								int leftover = gold_nugget % 9;
								if (leftover > 0) {
									inventory.addItem(new ItemStack(Material.GOLD_NUGGET, leftover));
								}
							}
							
							// Redstone, iron, gold, diamond and emerald follow the coal pattern:
							// nine items per block, 64 blocks per stack and the remainder as loose
							// items.
							if(redstone != 0) {
								int blocks = redstone / 9;
								if(blocks > 0) {
									int stacks = blocks / 64;
									if(stacks > 0) {
										for(int i = 0; i < stacks; i++) {
											inventory.addItem(new ItemStack(Material.REDSTONE_BLOCK, 64));
										}
									}
									int blocksLeftover = blocks % 64;
									if(blocksLeftover > 0) {
										inventory.addItem(new ItemStack(Material.REDSTONE_BLOCK, blocksLeftover));
									}
								}
								int leftover = redstone % 9;
								if (leftover > 0) {
									inventory.addItem(new ItemStack(Material.REDSTONE, leftover));
								}
							}
							
							if(iron != 0) {
								int blocks = iron / 9;
								if(blocks > 0) {
									int stacks = blocks / 64;
									if(stacks > 0) {
										for(int i = 0; i < stacks; i++) {
											inventory.addItem(new ItemStack(Material.IRON_BLOCK, 64));
										}
									}
									int blocksLeftover = blocks % 64;
									if(blocksLeftover > 0) {
										inventory.addItem(new ItemStack(Material.IRON_BLOCK, blocksLeftover));
									}
								}
								int leftover = iron % 9;
								if (leftover > 0) {
									inventory.addItem(new ItemStack(Material.IRON_INGOT, leftover));
								}
							}
							
							if(gold != 0) {
								int blocks = gold / 9;
								if(blocks > 0) {
									int stacks = blocks / 64;
									if(stacks > 0) {
										for(int i = 0; i < stacks; i++) {
											inventory.addItem(new ItemStack(Material.GOLD_BLOCK, 64));
										}
									}
									int blocksLeftover = blocks % 64;
									if(blocksLeftover > 0) {
										inventory.addItem(new ItemStack(Material.GOLD_BLOCK, blocksLeftover));
									}
								}
								int leftover = gold % 9;
								if (leftover > 0) {
									inventory.addItem(new ItemStack(Material.GOLD_INGOT, leftover));
								}
							}
							
							if(diamond != 0) {
								int blocks = diamond / 9;
								if(blocks > 0) {
									int stacks = blocks / 64;
									if(stacks > 0) {
										for(int i = 0; i < stacks; i++) {
											inventory.addItem(new ItemStack(Material.DIAMOND_BLOCK, 64));
										}
									}
									int blocksLeftover = blocks % 64;
									if(blocksLeftover > 0) {
										inventory.addItem(new ItemStack(Material.DIAMOND_BLOCK, blocksLeftover));
									}
								}
								int leftover = diamond % 9;
								if (leftover > 0) {
									inventory.addItem(new ItemStack(Material.DIAMOND, leftover));
								}
							}
							
							if(emerald != 0) {
								int blocks = emerald / 9;
								if(blocks > 0) {
									int stacks = blocks / 64;
									if(stacks > 0) {
										for(int i = 0; i < stacks; i++) {
											inventory.addItem(new ItemStack(Material.EMERALD_BLOCK, 64));
										}
									}
									int blocksLeftover = blocks % 64;
									if(blocksLeftover > 0) {
										inventory.addItem(new ItemStack(Material.EMERALD_BLOCK, blocksLeftover));
									}
								}
								int leftover = emerald % 9;
								if (leftover > 0) {
									inventory.addItem(new ItemStack(Material.EMERALD, leftover));
								}
							}
							
							
							// Checked only after the rebuild, so when every tally is under nine
							// the items have already been removed and returned as loose leftovers,
							// and no use is spent. For example, 5 diamonds and 8 iron come back as
							// 5 and 8.
							if(coal < 9 && lapis < 9 && redstone < 9 && iron < 9 && gold < 9 && diamond < 9 && emerald < 9 && gold_nugget < 9) {
								Chat.sendFormatedMessage("&9No items to condense!", player);
								return;
							}
							
							// Read from the fourth lore line of the wand in hand.
							int uses = plugin.getCondenseWand().getUses(inHand);
							

							
							// On the last use of a stack of more than one wand, one wand is
							// removed and the rest get a fresh count of 100; a single wand is
							// replaced with air.
							if(uses == 1) {
								uses--;
								if(inHand.getAmount() > 1) {
									inHand.setAmount(inHand.getAmount() - 1);
									player.setItemInHand(inHand);
									// setUses copies the amount reduced just above, so the new
									// stack holds one fewer wand.
									player.setItemInHand(plugin.getCondenseWand().setUses(inHand, 100));
									player.updateInventory();
								} else {
									player.setItemInHand(new ItemStack(Material.AIR));
									player.updateInventory();
								}
							}else {
								// Otherwise the whole held stack shares the lowered count; for
								// example, 5 uses becomes 4 for every wand in it.
								uses--;
								player.setItemInHand(plugin.getCondenseWand().setUses(inHand, uses));
								player.updateInventory();
							}

							// uses here is the value after the decrement, so the last-use branch
							// reports 0.
							Chat.sendFormatedMessage("&9Condensed items in chest! &1" + uses + "&9 uses left.", player);
						}
					}
				}
			}
		}

		
	}
}
