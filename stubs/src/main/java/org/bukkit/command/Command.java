// Stand-in for the Bukkit API: a command that a plug-in declares in plugin.yml.
package org.bukkit.command;

/**
 * Empty and concrete here; Bukkit's Command is abstract and carries a name.
 */
public class Command {
}
