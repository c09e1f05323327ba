// Stand-in for the Bukkit API: a stack of items with a data value and, but for AIR, a meta.
package org.bukkit.inventory;

import java.util.Objects;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.material.MaterialData;

public class ItemStack {
	private final Material type;
	private final short data;
	private int amount;
	private ItemMeta meta;

	public ItemStack(Material type) {
		this(type, 1);
	}

	public ItemStack(Material type, int amount) {
		this(type, amount, (short) 0);
	}

	public ItemStack(Material type, int amount, short data) {
		this.type = type;
		this.amount = amount;
		this.data = data;
		this.meta = type == Material.AIR ? null : new ItemMeta();
	}

	public Material getType() {
		return type;
	}

	public int getAmount() {
		return amount;
	}

	public void setAmount(int amount) {
		this.amount = amount;
	}

	/**
	 * Holds only the data value, not the type, unlike Bukkit, whose MaterialData comes from the
	 * item's type.
	 */
	public MaterialData getData() {
		return new MaterialData((byte) data);
	}

	public ItemMeta getItemMeta() {
		return meta == null ? null : meta.copy();
	}

	public void setItemMeta(ItemMeta meta) {
		this.meta = meta == null ? null : meta.copy();
	}

	boolean isSimilar(ItemStack other) {
		return type == other.type && data == other.data && Objects.equals(meta, other.meta);
	}

	ItemStack copy(int amount) {
		ItemStack item = new ItemStack(type, amount, data);
		item.setItemMeta(meta);
		return item;
	}
}
