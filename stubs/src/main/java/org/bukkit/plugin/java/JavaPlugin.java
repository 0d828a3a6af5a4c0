// Stand-in for the Bukkit API: the base class of a plug-in, whose methods the server calls.
package org.bukkit.plugin.java;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;

/**
 * Can be created with new here; Bukkit's constructor throws outside its plugin class loader.
 */
public class JavaPlugin {

	public void onEnable()
	{
	}

	public boolean onCommand(CommandSender sender, Command command, String label, String[] args)
	{
		return false;
	}
}
