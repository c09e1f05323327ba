/*
 * Sends chat text to a command sender or player after turning '&'-prefixed color codes into Bukkit
 * color codes.
 */
package zalrovex.dudercondense.utils;

import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Chat {
	
	public static void sendFormatedMessage(final String message, CommandSender sender) {
		sender.sendMessage(ChatColor.translateAlternateColorCodes('&', message));
	}
	
	public static void sendFormatedMessage(final String message, Player player) {
		player.sendMessage(ChatColor.translateAlternateColorCodes('&', message));		
	}
	
	/**
	 * Each string is sent as its own message, in list order, through the single-message method, so
	 * an empty list sends nothing.
	 */
	public static void sendMessages(List<String> messages, CommandSender sender) {
		for (String message : messages) sendFormatedMessage(message, sender);
	}
	
	public static void sendMessages(List<String> messages, Player player) {
		for (String message : messages) sendFormatedMessage(message, player);
	}
}
