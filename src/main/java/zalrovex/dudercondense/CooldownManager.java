/*
 * Tracks a 3000 millisecond cooldown per player, keyed by UUID, storing the time each one started.
 * hasCooldown removes an entry once it has expired. getRemaining goes through hasCooldown, so an
 * expired or unknown player reads 0.
 */
package zalrovex.dudercondense;

import java.util.HashMap;
import java.util.UUID;

import org.bukkit.entity.Player;

public class CooldownManager {
	
    public final int cooldown = 3000;
    private final ZalrovexCondense plugin;
    private HashMap<UUID, Long> active;
    
    /**
     * Our cooldown manager constructor
     * @param plugin our plugin
     */
    public CooldownManager(ZalrovexCondense plugin) {
        this.plugin = plugin;
        this.active = new HashMap<>();
    }
    
    public boolean hasCooldown(Player player) {
        if(!active.containsKey(player.getUniqueId())) {
            return false;
        }
        long start = active.get(player.getUniqueId());
        // For example, a cooldown started 1200 ms ago gives 1200, which is not over 3000, so the
        // player still has a cooldown.
        if(System.currentTimeMillis() - start > cooldown) {
            active.remove(player.getUniqueId());
            return false;
        }
        return true;
    }
    
    public void addCooldown(Player player) {
        if(active.containsKey(player.getUniqueId())) active.remove(player.getUniqueId());
        active.put(player.getUniqueId(), System.currentTimeMillis());
    }
    
    public long getRemaining(Player player) {
        if(!hasCooldown(player)) return 0;
        long start = active.get(player.getUniqueId());
        // With the same 1200 ms elapsed this returns 3000 - 1200 = 1800.
        return cooldown - (System.currentTimeMillis() - start);
    }

}
