// Stand-in for the Bukkit API: chat colours, written as the section sign and a code.
package org.bukkit;

public enum ChatColor {
	DARK_BLUE('1'), GRAY('7'), BLUE('9');

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return "\u00a7" + code;
	}

	public static String translateAlternateColorCodes(char altColorChar, String text) {
		char[] chars = text.toCharArray();
		for (int i = 0; i < chars.length - 1; i++) {
			// Takes lowercase codes only; Bukkit also converts uppercase ones.
			if (chars[i] == altColorChar && "0123456789abcdefklmnor".indexOf(chars[i + 1]) >= 0) {
				chars[i] = '\u00a7';
			}
		}
		return new String(chars);
	}
}
