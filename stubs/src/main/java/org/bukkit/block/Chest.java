// Stand-in for the Bukkit API: the state of a chest block, with its live inventory.
package org.bukkit.block;

import org.bukkit.inventory.Inventory;

public class Chest {
	private final Inventory inventory;

	public Chest(Inventory inventory) {
		this.inventory = inventory;
	}

	public Inventory getInventory() {
		return inventory;
	}

	/**
	 * Does nothing, since the inventory is the block's own; Bukkit's update writes the snapshot
	 * back to the block.
	 */
	public void update() {
	}
}
