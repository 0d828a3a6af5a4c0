// Stand-in for the Bukkit API: runs tasks as the server's ticks advance.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.java.JavaPlugin;

public class BukkitScheduler {

	private final List<Runnable> tasks = new ArrayList<Runnable>();
	private final List<long[]> nextAndPeriod = new ArrayList<long[]>();
	private long tick;

	/** Runs task once delay ticks have passed, then every period ticks; returns the task id. */
	public int scheduleSyncRepeatingTask(JavaPlugin plugin, Runnable task, long delay, long period)
	{
		tasks.add(task);
		nextAndPeriod.add(new long[] { tick + delay, period });
		return tasks.size();
	}

	/** Advances the server by one tick, running the tasks that are due. */
	public void tick()
	{
		// Tasks run only when something calls tick(), as MainTest and Server.main do; Bukkit's
		// scheduler advances with the server itself.
		for (int i = 0; i < tasks.size(); i++)
		{
			long[] timing = nextAndPeriod.get(i);
			if (timing[0] == tick)
			{
				timing[0] += timing[1];
				tasks.get(i).run();
			}
		}
		tick++;
	}
}
