/*
 * Pairs an enchantment with a level for Item.getItem to apply; the constructor always sets the
 * ignore-level-restriction flag true, so levels past the usual maximum are accepted.
 */
package zalrovex.dudercondense.utils;

import org.bukkit.enchantments.Enchantment;

public class Enchant {
	private Enchantment enchantment;
	private int power;
	private boolean ignoreLevelRestriction;
	
	public Enchant(Enchantment enchantment, int power) {
		this.enchantment = enchantment;
		this.power = power;
		this.ignoreLevelRestriction = true;		
	}
	
	public Enchantment getEnchantment() {
		return this.enchantment;
	}
	
	public int getPower() {
		return this.power;
	}
	
	public boolean ignoresLevelRestriction() {
		return this.ignoreLevelRestriction;
	}	
}
