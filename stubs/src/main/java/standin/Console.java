// Stand-in for a Minecraft server's console: loads the plug-in jar, then plays its jobs from typed lines.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.Arrays;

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
import org.bukkit.inventory.meta.ItemMeta;

public class Console {
	private final Server server = new Server();
	private final World world = new World();
	private Block block = new Block(Material.CHEST);

	public static void main(String[] args) throws Exception {
		Console console = new Console();
		console.server.load(new File(args[0]));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line = in.readLine(); line != null && !line.trim().equals("stop"); line = in.readLine()) {
			try {
				console.run(line.trim().split(" +"));
			} catch (Exception e) {
				Server.print("Cannot read '" + line + "': " + e);
			}
		}
		console.server.stop();
	}

	private void run(String[] words) throws Exception {
		switch (words[0]) {
		case "join":
			server.addPlayer(new Player(words[1], words.length > 2 && words[2].equals("op"), world));
			break;
		case "block":
			block = new Block(Material.valueOf(words[1]));
			break;
		case "put":
			Inventory inventory = words[1].equals("chest") ? block.getState().getInventory() : player(words[1]).getInventory();
			String[] item = words[2].split(":");
			short data = item.length > 1 ? Short.parseShort(item[1]) : 0;
			inventory.addItem(new ItemStack(Material.valueOf(item[0]), Integer.parseInt(words[3]), data));
			break;
		case "click":
			Action action = Action.valueOf(words[2].toUpperCase() + "_CLICK_BLOCK");
			server.getPluginManager().callEvent(new PlayerInteractEvent(player(words[1]), action, block));
			break;
		case "as":
			server.dispatchCommand(player(words[1]), String.join(" ", Arrays.copyOfRange(words, 2, words.length)));
			break;
		case "show":
			show(block.getType().toString(), block.getState().getInventory());
			for (Player player : server.getOnlinePlayers()) {
				show(player.getName(), player.getInventory());
			}
			for (ItemStack dropped : world.getDropped()) {
				Server.print("dropped: " + describe(dropped));
			}
			break;
		default:
			server.dispatchCommand(new ConsoleCommandSender(), String.join(" ", words));
		}
	}

	private Player player(String name) {
		Player player = server.getPlayer(name);
		if (player == null) {
			throw new IllegalArgumentException("unknown player " + name);
		}
		return player;
	}

	private void show(String owner, Inventory inventory) {
		for (int i = 0; inventory != null && i < inventory.getSize(); i++) {
			if (inventory.getItem(i) != null) {
				Server.print(owner + " slot " + i + ": " + describe(inventory.getItem(i)));
			}
		}
	}

	private String describe(ItemStack item) {
		ItemMeta meta = item.getItemMeta();
		String name = meta.getDisplayName() == null ? "" : " \"" + meta.getDisplayName() + "\" " + meta.getLore();
		return item.getType() + ":" + item.getData().getData() + " x" + item.getAmount() + name;
	}
}
