/*
 * Plugin entry point. At load it creates the cooldown manager. On enable it builds the single
 * CondenseWand, registers the interact listener and binds the dudercondense command to
 * MainCommand. Both listener and command receive this plugin and reach the wand and the cooldown
 * manager through its getters.
 */
package zalrovex.dudercondense;

import zalrovex.dudercondense.commands.MainCommand;
import zalrovex.dudercondense.events.InteractEvent;

import org.bukkit.Bukkit;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class ZalrovexCondense extends JavaPlugin {
	
	private CooldownManager cooldownManager;
	
	private CondenseWand condenseWand;
	
	@Override
	public void onLoad() {
		cooldownManager = new CooldownManager(this);
	}

	@Override
	public void onEnable() {
		log("Starting plugin...");
		condenseWand = new CondenseWand();
		registerEvents();
		// The command has to be declared in plugin.yml, or getCommand returns null.
		getCommand("dudercondense").setExecutor(new MainCommand(this));
		log("Started plugin!");
		log("Made by SampleAuthor");
	}

	@Override
	public void onDisable() {
		log("Stopping plugin...");
		log("Stopped plugin!");
		log("Made by SampleAuthor");
	}
	
	private void registerEvents() {
		PluginManager pm = Bukkit.getServer().getPluginManager();
		pm.registerEvents(new InteractEvent(this), this);
	}
	
	public CooldownManager getCooldownManager() {
		return cooldownManager;
	}
	
	public CondenseWand getCondenseWand() {
		return condenseWand;
	}

	/**
	 * Prints to standard output with a plugin prefix rather than through the plugin logger.
	 */
	public static void log(Object o) {
		System.out.println("[ZalrovexCondense] " + o.toString());
	}

}
