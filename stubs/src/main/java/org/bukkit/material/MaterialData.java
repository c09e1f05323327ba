// Stand-in for the Bukkit API: an item's data value, such as an ink sack's colour.
package org.bukkit.material;

public class MaterialData {
	private final byte data;

	public MaterialData(byte data) {
		this.data = data;
	}

	public byte getData() {
		return data;
	}
}
