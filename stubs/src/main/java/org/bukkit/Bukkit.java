// Stand-in for the Bukkit API: static access to the one running server.
package org.bukkit;

import org.bukkit.entity.Player;

public final class Bukkit {

	private static Server server;

	public static Server getServer()
	{
		return server;
	}

	public static void setServer(Server server)
	{
		// Replaces any server already set, unlike Bukkit, which throws on a second call.
		Bukkit.server = server;
	}

	public static int broadcastMessage(String message)
	{
		for (Player player : server.getOnlinePlayers())
		{
			player.sendMessage(message);
		}
		return server.getOnlinePlayers().size();
	}

	public static Player getPlayer(String name)
	{
		for (Player player : server.getOnlinePlayers())
		{
			if (player.getName().equalsIgnoreCase(name))
			{
				return player;
			}
		}
		return null;
	}
}
