// Stand-in for the Bukkit API: slots of item stacks, null where a slot is empty.
package org.bukkit.inventory;

import org.bukkit.Material;

public class Inventory {
	private final ItemStack[] items;

	public Inventory(int size) {
		items = new ItemStack[size];
	}

	public int getSize() {
		return items.length;
	}

	public ItemStack getItem(int index) {
		return items[index];
	}

	public void setItem(int index, ItemStack item) {
		items[index] = item == null || item.getType() == Material.AIR ? null : item;
	}

	public ItemStack[] getContents() {
		return items.clone();
	}

	/**
	 * Discards what does not fit and caps stacks at 64, whereas Bukkit returns the leftovers and
	 * uses each material's own limit.
	 */
	public void addItem(ItemStack item) {
		int left = item.getAmount();
		for (int i = 0; i < items.length && left > 0; i++) {
			if (items[i] != null && items[i].isSimilar(item)) {
				int moved = Math.min(left, 64 - items[i].getAmount());
				items[i].setAmount(items[i].getAmount() + moved);
				left -= moved;
			}
		}
		for (int i = 0; i < items.length && left > 0; i++) {
			if (items[i] == null) {
				items[i] = item.copy(Math.min(left, 64));
				left -= items[i].getAmount();
			}
		}
	}
}
