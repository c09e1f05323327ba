// Stand-in for the Bukkit API: a block; a chest or trapped chest holds 27 slots.
package org.bukkit.block;

import org.bukkit.Material;
import org.bukkit.inventory.Inventory;

public class Block {
	private final Material type;
	private final Inventory inventory;

	public Block(Material type) {
		this.type = type;
		this.inventory = type == Material.CHEST || type == Material.TRAPPED_CHEST ? new Inventory(27) : null;
	}

	public Material getType() {
		return type;
	}

	/**
	 * Every block gives a Chest state here, with a null inventory unless it is a chest; in Bukkit
	 * only chest blocks do.
	 */
	public Chest getState() {
		return new Chest(inventory);
	}
}
