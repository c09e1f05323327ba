/*
 * Builds a Bukkit ItemStack through chained setters that each return this object; getItem then
 * creates the stack from the material, the amount and the short damage value, and copies the name,
 * lore and enchantments into its meta only when they were set.
 */
package zalrovex.dudercondense.utils;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class Item {
	
	private Material material;
	private String name;
	private List<String> lore;
	private List<Enchant> enchantments;
	private int amount;
	private int uses;
	private short type;
	
	public Item(Material material, int amount, short type) {
		// The "%DEFAULT%" marker means no custom name; getItem compares against it, so a name set
		// to exactly that text is also left off.
		this.name = "%DEFAULT%";
		this.lore = new ArrayList<String>();
		this.enchantments = new ArrayList<Enchant>();
		this.material = material;
		this.amount = amount;
		this.type = type;		
	}
	
	public Item setName(String name) {
		// Color codes are translated once, here, so getItem applies the stored name as is; for
		// example "&cSword" becomes a red "Sword".
		this.name = ChatColor.translateAlternateColorCodes('&', name);
		return this;		
	}
	
	public Item setMaterial(Material material) {
			this.material = material;
		return this;		
	}
	
	public Item setAmount(int amount) {
			this.amount = amount;
		return this;
	}
	
	public Item setType(short type) {
		this.type = type;
		return this;	
	}
	
	public Item setUses(int uses) {
		this.uses = uses;
		return this;
	}
	
	public Item setLore(List<String> lore) {
		this.lore = lore;
		return this;		
	}
	
	public Item setLore(String[] loreArray) {
		List<String> lore = new ArrayList<String>();
		for (String loreLine : loreArray) {
			lore.add(loreLine);
		}
		this.lore = lore;
		return this;		
	}

	public Item setEnchantments(List<Enchant> enchantments) {
		this.enchantments = enchantments;
		return this;		
	}
	
	public Item setEnchantments(Enchant[] enchantmentsArray) {
		List<Enchant> enchantments = new ArrayList<Enchant>();
		for (Enchant enchantment : enchantmentsArray) {
			enchantments.add(enchantment);
		}
		this.enchantments = enchantments;
		return this;		
	}	
	
	public Item addEnchantment(Enchant enchantment) {
		this.enchantments.add(enchantment);
		return this;		
	}
	
	public ItemStack getItem() {
		// Meta is taken from the new stack, changed, then written back with setItemMeta; without
		// that last step the name, lore and enchantments would not reach the stack.
		ItemStack item = new ItemStack(this.material, this.amount, this.type);
		ItemMeta meta = item.getItemMeta();
		if (!this.name.equals("%DEFAULT%")) meta.setDisplayName(this.name);
		if (lore.size() != 0) meta.setLore(this.lore);
		if (enchantments.size() != 0) {
			for (Enchant enchantment : this.enchantments) {
				meta.addEnchant(enchantment.getEnchantment(), enchantment.getPower(), enchantment.ignoresLevelRestriction());
			}
		}
		item.setItemMeta(meta);
		return item;
	}
	
}
