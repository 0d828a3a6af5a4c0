// Stand-in for the Bukkit API: whoever sends a command, with the permissions given to it.
package org.bukkit.command;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CommandSender {

	private final String name;
	private final List<String> permissions;
	public final List<String> chat = new ArrayList<String>();

	public CommandSender(String name, String... permissions)
	{
		this.name = name;
		this.permissions = Arrays.asList(permissions);
	}

	public void sendMessage(String message)
	{
		chat.add(message);
		System.out.println(name + ": " + message);
	}

	public String getName()
	{
		return name;
	}

	public boolean hasPermission(String permission)
	{
		// Only listed names count; Bukkit also grants operators and permission defaults.
		return permissions.contains(permission);
	}
}
