package zalrovex.dudercondense.utils;

import org.bukkit.enchantments.Enchantment;

public class Enchant {
	private Enchantment enchantment;
	private int power;
	private boolean is;
	
	public Enchant(Enchantment enchantment, int power) {
		this.enchantment = enchantment;
		this.power = power;
		this.is = true;		
	}
	
	public Enchantment getEnchantment() {
		return this.enchantment;
	}
	
	public int getPower() {
		return this.power;
	}
	
	public boolean is() {
		return this.is;
	}	
}
