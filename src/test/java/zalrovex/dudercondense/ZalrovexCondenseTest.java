/*
 * Runs the plug-in end to end: start redirects standard output, loads the plug-in from the
 * compiled classes and adds a non-op player Steve, so every message from either sender can be
 * matched with said. Commands run as the console, which holds every permission, or as Steve.
 * Clicks go through the plugin manager as PlayerInteractEvents, and chests are checked as per-slot
 * amounts of one material and data value.
 */
package zalrovex.dudercondense;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class ZalrovexCondenseTest {
	private final PrintStream stdout = System.out;
	/**
	 * Gathers all output of the test, so said matches text printed by any earlier step, not only
	 * the last one.
	 */
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private final World world = new World();
	private Server server;
	private ZalrovexCondense plugin;
	private Player steve;

	@Before
	public void start() throws Exception {
		System.setOut(new PrintStream(out, true));
		server = new Server();
		// load reads plugin.yml from this folder and runs onLoad and onEnable; the cast holds only
		// if its main class is ZalrovexCondense.
		plugin = (ZalrovexCondense) server.load(new File("target/classes"));
		// Steve is not an op, and a player's permission check here returns the op flag, so Steve
		// fails every permission check.
		steve = new Player("Steve", false, world);
		server.addPlayer(steve);
	}

	@After
	public void stop() {
		System.setOut(stdout);
	}

	private void console(String line) {
		server.dispatchCommand(new ConsoleCommandSender(), line);
	}

	private boolean said(String text) {
		return out.toString().contains(text);
	}

	private static String plain(String text) {
		// Drops each section sign with the character after it, so "§7Uses: 5" becomes "Uses: 5".
		return text.replaceAll("\u00a7.", "");
	}

	/**
	 * Lists stack amounts in slot order for one material and data value, giving "[]" when none
	 * match; ink sacks with data 4 and data 1 are counted apart.
	 */
	private String amounts(Inventory inventory, Material type, int data) {
		List<Integer> amounts = new ArrayList<>();
		for (ItemStack item : inventory.getContents()) {
			if (item != null && item.getType() == type && item.getData().getData() == data) {
				amounts.add(item.getAmount());
			}
		}
		return amounts.toString();
	}

	private PlayerInteractEvent click(Action action, Block block) throws Exception {
		PlayerInteractEvent event = new PlayerInteractEvent(steve, action, block);
		server.getPluginManager().callEvent(event);
		return event;
	}

	private Inventory chestWith(Block block, Material type, int amount) {
		// Each getState wraps the block's one inventory, so the chest filled here is the one the
		// plug-in reads and changes.
		Inventory inventory = block.getState().getInventory();
		inventory.addItem(new ItemStack(type, amount));
		return inventory;
	}

	@Test
	public void listsCommands() {
		console("dudercondense");
		assertTrue(said("/dudercondense give [player] [amount] [uses]"));
	}

	@Test
	public void givesWands() {
		// The arguments are player, number of wands and uses; with an empty inventory the stack
		// lands in slot 0, which is Steve's item in hand.
		console("dudercondense give Steve 2 5");
		ItemStack wand = steve.getInventory().getItem(0);
		assertEquals(Material.GOLD_HOE, wand.getType());
		assertEquals(2, wand.getAmount());
		assertEquals("Condense Wand", plain(wand.getItemMeta().getDisplayName()));
		List<String> lore = wand.getItemMeta().getLore();
		assertEquals("Uses: 5", plain(lore.get(lore.size() - 1)));
	}

	@Test
	public void refusesBadGives() {
		server.dispatchCommand(steve, "dudercondense give Steve 1 1");
		assertTrue(said("No permission!"));
		console("dudercondense give Alex 1 1");
		assertTrue(said("Player provided either is offline or doesnt exist!"));
		console("dudercondense give Steve 1 many");
		assertTrue(said("Invalid amount of wand uses!"));
		console("dudercondense give Steve many 1");
		assertTrue(said("Invalid amount of wands!"));
		console("dudercondense give Steve 1");
		assertTrue(said("Invalid Usage: /dudercondense give [player] [amount] [uses]"));
		assertNull(steve.getInventory().getItem(0));
		assertTrue(world.getDropped().isEmpty());
	}

	@Test
	public void dropsWandsFromAFullInventory() {
		// 36 stacks of 64 stone fill every slot, so the two wands can only be dropped into the
		// world.
		for (int i = 0; i < 36; i++) {
			steve.getInventory().addItem(new ItemStack(Material.STONE, 64));
		}
		console("dudercondense give Steve 2 5");
		assertEquals(Material.GOLD_HOE, world.getDropped().get(0).getType());
		assertEquals(2, world.getDropped().get(0).getAmount());
	}

	@Test
	public void condensesAChest() throws Exception {
		console("dudercondense give Steve 1 5");
		Block block = new Block(Material.CHEST);
		Inventory chest = chestWith(block, Material.COAL, 20);
		chest.addItem(new ItemStack(Material.INK_SACK, 10, (short) 4));
		chest.addItem(new ItemStack(Material.INK_SACK, 3, (short) 1));
		chest.addItem(new ItemStack(Material.GOLD_NUGGET, 9));
		// Stored as nine stacks of 64 and one of 24; 600 ingots make 66 blocks (594 ingots), kept
		// as stacks of 64 and 2, with 6 ingots left.
		chest.addItem(new ItemStack(Material.IRON_INGOT, 600));
		click(Action.RIGHT_CLICK_BLOCK, block);
		// 20 coal make 2 blocks from 18 with 2 left; 10 data-4 ink sacks make 1 block with 1 left;
		// 9 nuggets make exactly 1 ingot.
		assertEquals("[2]", amounts(chest, Material.COAL_BLOCK, 0));
		assertEquals("[2]", amounts(chest, Material.COAL, 0));
		assertEquals("[1]", amounts(chest, Material.LAPIS_BLOCK, 0));
		assertEquals("[1]", amounts(chest, Material.INK_SACK, 4));
		assertEquals("[3]", amounts(chest, Material.INK_SACK, 1));
		assertEquals("[1]", amounts(chest, Material.GOLD_INGOT, 0));
		assertEquals("[]", amounts(chest, Material.GOLD_NUGGET, 0));
		assertEquals("[64, 2]", amounts(chest, Material.IRON_BLOCK, 0));
		assertEquals("[6]", amounts(chest, Material.IRON_INGOT, 0));
		assertEquals(4, plugin.getCondenseWand().getUses(steve.getItemInHand()));
		assertTrue(said("Condensed items in chest! 4 uses left."));
	}

	@Test
	public void wearsWandsOnTrappedChests() throws Exception {
		console("dudercondense give Steve 2 1");
		Block block = new Block(Material.TRAPPED_CHEST);
		Inventory chest = chestWith(block, Material.DIAMOND, 18);
		click(Action.RIGHT_CLICK_BLOCK, block);
		assertEquals("[2]", amounts(chest, Material.DIAMOND_BLOCK, 0));
		// With two one-use wands in one stack, a use takes one wand off the stack rather than
		// removing the whole stack.
		assertEquals(1, steve.getItemInHand().getAmount());
		assertEquals(100, plugin.getCondenseWand().getUses(steve.getItemInHand()));
		// Empties slot 0 so the next wand given lands there and becomes the item in hand.
		steve.setItemInHand(null);
		console("dudercondense give Steve 1 1");
		chest.addItem(new ItemStack(Material.EMERALD, 9));
		click(Action.RIGHT_CLICK_BLOCK, block);
		assertEquals("[1]", amounts(chest, Material.EMERALD_BLOCK, 0));
		// Spending the last use of a lone wand removes it; an empty hand reads as an AIR stack.
		assertEquals(Material.AIR, steve.getItemInHand().getType());
	}

	@Test
	public void leavesChestsAlone() throws Exception {
		console("dudercondense give Steve 1 5");
		Block block = new Block(Material.CHEST);
		Inventory chest = chestWith(block, Material.REDSTONE, 8);
		click(Action.RIGHT_CLICK_BLOCK, block);
		assertTrue(said("No items to condense!"));
		assertEquals("[8]", amounts(chest, Material.REDSTONE, 0));
		assertEquals(5, plugin.getCondenseWand().getUses(steve.getItemInHand()));
		// Raises the chest to 18 redstone; the final check of 18 shows that none of the next three
		// clicks changed it.
		chest.addItem(new ItemStack(Material.REDSTONE, 10));
		assertTrue(click(Action.LEFT_CLICK_BLOCK, block).isCancelled());
		click(Action.RIGHT_CLICK_BLOCK, new Block(Material.STONE));
		ItemStack wand = steve.getItemInHand();
		steve.setItemInHand(new ItemStack(Material.STONE));
		assertFalse(click(Action.RIGHT_CLICK_BLOCK, block).isCancelled());
		assertEquals("[18]", amounts(chest, Material.REDSTONE, 0));
		assertEquals(5, plugin.getCondenseWand().getUses(wand));
	}

	@Test
	public void keepsCooldowns() {
		CooldownManager cooldowns = plugin.getCooldownManager();
		Player alex = new Player("Alex", false, world);
		cooldowns.addCooldown(steve);
		assertTrue(cooldowns.hasCooldown(steve));
		long remaining = cooldowns.getRemaining(steve);
		// A fresh cooldown must report remaining time above 0 and at most 3000; a player never
		// added reports 0.
		assertTrue(remaining > 0 && remaining <= 3000);
		assertFalse(cooldowns.hasCooldown(alex));
		assertEquals(0, cooldowns.getRemaining(alex));
	}
}
