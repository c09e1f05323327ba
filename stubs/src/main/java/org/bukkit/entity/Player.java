// Stand-in for the Bukkit API: a player; an op holds every permission, the item in hand is slot 0.
package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class Player implements CommandSender {
	private final String name;
	private final boolean op;
	private final World world;
	private final UUID uuid = UUID.randomUUID();
	private final Inventory inventory = new Inventory(36);
	private final Location location = new Location();

	public Player(String name, boolean op, World world) {
		this.name = name;
		this.op = op;
		this.world = world;
	}

	public String getName() {
		return name;
	}

	public UUID getUniqueId() {
		return uuid;
	}

	public Inventory getInventory() {
		return inventory;
	}

	public ItemStack getItemInHand() {
		ItemStack item = inventory.getItem(0);
		return item == null ? new ItemStack(Material.AIR) : item;
	}

	public void setItemInHand(ItemStack item) {
		inventory.setItem(0, item);
	}

	public void updateInventory() {
	}

	public World getWorld() {
		return world;
	}

	public Location getLocation() {
		return location;
	}

	@Override
	public void sendMessage(String message) {
		Server.print("[" + name + "] " + message);
	}

	@Override
	public boolean hasPermission(String permission) {
		// Any permission is granted exactly when the player is op, unlike Bukkit, which checks
		// each permission's settings.
		return op;
	}
}
