/*
 * Builds the condense wand, a named and enchanted gold hoe whose fourth lore line holds its
 * remaining uses as text, and reads or rewrites that count. Every public method except getItem and
 * getUses first calls init, which rebuilds the shared Item from scratch before it is resized or
 * relabelled. The starting count comes from the static MainCommand.uses field. givePlayerItem
 * hands wands out, while setUses and getUses let the interact listener lower the count kept in
 * lore.
 */
package zalrovex.dudercondense;

import zalrovex.dudercondense.commands.MainCommand;
import zalrovex.dudercondense.utils.Enchant;
import zalrovex.dudercondense.utils.Item;

import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class CondenseWand {
	
	
	/**
	 * Rebuilt by init at construction and before each give or relabel, so earlier setAmount or
	 * setLore calls do not carry over.
	 */
	private Item wand;
	
	public CondenseWand() {
		init();
	}
	
	private void init() {
		wand = new Item(Material.GOLD_HOE,1, (short) 0).addEnchantment(new Enchant(Enchantment.ARROW_INFINITE, 1)).setName(ChatColor.DARK_BLUE + "Condense Wand").setLore(new String[]{ChatColor.GRAY + "Right-click a chest with",ChatColor.GRAY + "this wand to condense",ChatColor.GRAY+ "its contents." , ChatColor.BLUE + "Uses: " + ChatColor.DARK_BLUE + Integer.toString(MainCommand.uses)});
	}
	
	public ItemStack getItem() {
		return wand.getItem();
	}
	
	public void givePlayerItem(Player player, int amount, int uses) {
		init();
		// When no slot is empty the stack is dropped at the player's location instead of being
		// added to the inventory.
		if(isFull(player.getInventory())) {
			player.getWorld().dropItem(player.getLocation(), wand.setAmount(amount).getItem());
		}else {
			player.getInventory().addItem(wand.setAmount(amount).getItem());
		}
	}

	
	
	/**
	 * Full means no slot holds null; the loop returns false at the first empty slot it finds.
	 */
	private boolean isFull(Inventory inventory) {
		for(ItemStack item : inventory.getContents()) {
			if(item == null) {
				return false;
			}
		}
		return true;
	}
	
	
	/**
	 * Only the amount of the passed stack carries over; the name, enchantment and lore are
	 * rebuilt, with the uses line set to the given value.
	 */
	public ItemStack setUses(ItemStack itemStack, int uses) {
		init();
		return wand.setLore(new String[]{ChatColor.GRAY + "Right-click a chest with",ChatColor.GRAY + "this wand to condense",ChatColor.GRAY+ "its contents.", ChatColor.BLUE + "Uses: " + ChatColor.DARK_BLUE + Integer.toString(uses)}).setAmount(itemStack.getAmount()).getItem();
	}
	
    /**
     * Expects the lore written by init or setUses, with the uses line at index 3; a line reading
     * Uses: followed by the dark blue code and 42 yields 42.
     */
    public int getUses(ItemStack wand) {
    	ItemMeta meta = wand.getItemMeta();
        List<String> lore = meta.getLore();
        String line = lore.get(3);
        String[] split = line.split(": ");
        // Skip the color code in front of the number
        String part = split[1].substring(2);
        return Integer.parseInt(part);
        
    }
	
}
