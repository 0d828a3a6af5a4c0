// Stand-in for the Bukkit API: a player, online while the server lists it.
package org.bukkit.entity;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;

public class Player extends CommandSender {

	public Player(String name, String... permissions)
	{
		super(name, permissions);
	}

	public boolean isOnline()
	{
		return Bukkit.getServer().getOnlinePlayers().contains(this);
	}
}
