// Stand-in for the Bukkit API: a world that keeps the stacks dropped in it.
package org.bukkit;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.inventory.ItemStack;

public class World {
	private final List<ItemStack> dropped = new ArrayList<>();

	/**
	 * Only records the stack; Bukkit spawns an item entity and returns it.
	 */
	public void dropItem(Location location, ItemStack item) {
		dropped.add(item);
	}

	public List<ItemStack> getDropped() {
		return dropped;
	}
}
