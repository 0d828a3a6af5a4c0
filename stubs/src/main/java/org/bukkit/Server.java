// Stand-in for the Bukkit API's Server and for the server: main loads the plug-in, puts players online,
// hands it their commands from standard input and ticks 20 times a second.
package org.bukkit;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;

public class Server {

	private final List<Player> players = new ArrayList<Player>();
	private final BukkitScheduler scheduler = new BukkitScheduler();

	public List<Player> getOnlinePlayers()
	{
		return players;
	}

	public BukkitScheduler getScheduler()
	{
		return scheduler;
	}

	/** Arguments: players, as name or name=permission,permission. Input lines: player /command [args...] */
	public static void main(String[] args) throws Exception
	{
		Server server = new Server();
		Bukkit.setServer(server);
		for (String arg : args)
		{
			String[] player = arg.split("=", 2);
			server.players.add(new Player(player[0], player.length > 1 ? player[1].split(",") : new String[0]));
		}

		String main = null;
		List<String> commands = new ArrayList<String>();
		BufferedReader yml = new BufferedReader(new InputStreamReader(Server.class.getResourceAsStream("/plugin.yml"), "UTF-8"));
		for (String line; (line = yml.readLine()) != null;)
		{
			// Only main: and lines of exactly two spaces, one word and a colon are read, so
			// commands must sit one level under commands: in plugin.yml.
			if (line.startsWith("main:"))
				main = line.substring(5).trim();
			else if (line.matches("  \\w+:"))
				commands.add(line.trim().replace(":", ""));
		}

		// One thread runs the plug-in, its commands and the ticks, as a server's main thread does.
		JavaPlugin plugin = (JavaPlugin) Class.forName(main).newInstance();
		ScheduledExecutorService mainThread = Executors.newSingleThreadScheduledExecutor();
		mainThread.execute(plugin::onEnable);
		mainThread.scheduleAtFixedRate(server.scheduler::tick, 0, 50, TimeUnit.MILLISECONDS);

		BufferedReader console = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
		for (String line; (line = console.readLine()) != null;)
		{
			String[] words = line.trim().split(" +");
			mainThread.execute(() -> {
				Player player = Bukkit.getPlayer(words[0]);
				// substring(1) drops the slash; a name typed alone gives an empty label, which is
				// answered as unknown.
				String label = words.length > 1 ? words[1].substring(1) : "";
				if (player == null)
					System.out.println(words[0] + " is not online");
				else if (commands.contains(label.toLowerCase()))
					plugin.onCommand(player, new Command(), label, Arrays.copyOfRange(words, 2, words.length));
				else
					player.sendMessage("Unknown command. Type \"/help\" for help.");
			});
		}
	}
}
