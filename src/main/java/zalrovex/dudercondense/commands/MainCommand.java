/*
 * Handles /dudercondense. With no arguments it lists usage. With exactly four arguments, in the
 * form give player amount uses, it gives an online player that many wands after a permission
 * check. The parsed uses value goes into the public static uses field, which CondenseWand.init
 * reads when it builds the wand lore. So that field must be set before givePlayerItem runs, which
 * is why the order of the two parses matters.
 */
package zalrovex.dudercondense.commands;

import zalrovex.dudercondense.ZalrovexCondense;
import zalrovex.dudercondense.utils.Chat;

import java.util.Arrays;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class MainCommand implements CommandExecutor {
	/**
	 * Shared by all callers; it holds the uses argument of the most recent give command that
	 * parsed one.
	 */
	public static int uses;
	
	private final ZalrovexCondense plugin;

	public MainCommand(ZalrovexCondense plugin) {
		this.plugin = plugin;
	}

	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		if (args.length == 0) {
			Chat.sendMessages(Arrays.asList("&1Commands:", "&7- &9/dudercondense give [player] [amount] [uses]"), sender);
		}else {
			if (args.length == 4) {
				if(args[0].equalsIgnoreCase("give")) {
					if (sender.hasPermission("dudercondense.give")) {
						// Looks up an online player by name; null means no online match.
						Player player = Bukkit.getPlayer(args[1]);
						if (player != null) {
							
							try {
								// Parsed before amount, so this field changes even if the amount
								// parse below then fails.
								uses = Integer.parseInt(args[3]);
							} catch (Exception e) {
								Chat.sendFormatedMessage("&cInvalid amount of wand uses!", sender);
								return false;
							}
							
							int amount;
							try {
								amount = Integer.parseInt(args[2]);
							} catch (Exception e) {
								Chat.sendFormatedMessage("&cInvalid amount of wands!", sender);
								return false;
							}
							// The count written into the lore comes from the static field set
							// above, which init reads.
							plugin.getCondenseWand().givePlayerItem(player, amount, uses);
							Chat.sendFormatedMessage("&1Gave " + player.getName() + " " + amount + " wand(s) with " + uses + " uses each!", sender);
						} else {
							Chat.sendFormatedMessage("&cPlayer provided either is offline or doesnt exist!", sender);
						}
					}else {
						Chat.sendFormatedMessage("&cNo permission!", sender);
					}
				}else {
					Chat.sendFormatedMessage("&cInvalid Usage: /dudercondense give [player] [amount] [uses]", sender);
				}
			}else {
				Chat.sendFormatedMessage("&cInvalid Usage: /dudercondense give [player] [amount] [uses]", sender);
			}
		}
		return false;
	}

}
