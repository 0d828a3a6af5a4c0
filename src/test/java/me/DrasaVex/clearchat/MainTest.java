/*
 * Drives Main through the stub server: each test gets a fresh Server on Bukkit, an enabled Main
 * and one tick, then puts players online with chosen permissions, calls onCommand directly and
 * advances the scheduler by hand. Results are read from each sender's chat list, so a clear is
 * checked as a line count, a blank line at a fixed index and its closing message, and timing is
 * counted in ticks at 20 a second.
 */
package me.DrasaVex.clearchat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.junit.Before;
import org.junit.Test;

public class MainTest {

	static final String GLOBAL = "advancedclearchat.clearglobalchat";
	static final String REFUSED = Main.Prefix + "§4You dont have permission to use this command!";

	/**
	 * JUnit makes a new MainTest for every test, so each test gets its own Main; the static server
	 * is replaced in enable().
	 */
	Main main = new Main();

	@Before
	public void enable()
	{
		Bukkit.setServer(new Server());
		main.onEnable();
		tick(1);
	}

	Player join(String name, String... permissions)
	{
		Player player = new Player(name, permissions);
		// Adding to this live list is what lets the stubs' getPlayer, broadcastMessage and
		// isOnline see the player.
		Bukkit.getServer().getOnlinePlayers().add(player);
		return player;
	}

	void run(CommandSender sender, String label, String... args)
	{
		main.onCommand(sender, new Command(), label, args);
	}

	void tick(int ticks)
	{
		for (int i = 0; i < ticks; i++)
			Bukkit.getServer().getScheduler().tick();
	}

	static void assertCleared(List<String> chat, int size, String line)
	{
		// Size counts every line the player received, so it grows with earlier messages, by 235
		// for each clear here.
		assertEquals(size, chat.size());
		assertEquals(" ", chat.get(227));
		assertTrue(chat.contains(line));
	}

	@Test
	public void enableSchedulesAutoClearThatStartsOff()
	{
		Player alex = join("Alex", GLOBAL, "advancedclearchat.auto");
		run(alex, "clearchat", "auto");
		main.onEnable();
		// The second onEnable schedules a second task, and the stub scheduler's ids are list
		// sizes, so the id is 2.
		assertEquals(2, main.autoClearChatTask);
		tick(1);
		assertEquals(1, alex.chat.size());
	}

	@Test
	public void clearMyChat()
	{
		Player alex = join("Alex");
		Player sam = join("Sam");
		run(alex, "ClearMyChat");
		assertCleared(alex.chat, 235, Main.Prefix + "§d§lYour own chat has been cleared!");
		assertEquals(0, sam.chat.size());
	}

	@Test
	public void clearChat()
	{
		Player alex = join("Alex", GLOBAL);
		Player sam = join("Sam");
		run(alex, "clearchat");
		assertCleared(sam.chat, 235, Main.Prefix + "§d§lChat has been cleared by §4§lAlex");
		assertEquals(alex.chat, sam.chat);
		run(new CommandSender("CONSOLE", GLOBAL), "clearchat");
		// A sender that is not a Player can clear too; the lines add up, 235 + 235 = 470.
		assertCleared(sam.chat, 470, Main.Prefix + "§d§lChat has been cleared by §4§lCONSOLE");
	}

	@Test
	public void help()
	{
		Player alex = join("Alex", GLOBAL);
		run(alex, "clearchat", "help");
		assertEquals(7, alex.chat.size());
		assertEquals("§c/clearmychat - clear your own chat.", alex.chat.get(6));
	}

	@Test
	public void credits()
	{
		Player alex = join("Alex", GLOBAL);
		run(alex, "clearchat", "CREDITS");
		assertEquals(5, alex.chat.size());
		assertEquals("§6§lplugin version: 1.4", alex.chat.get(2));
	}

	@Test
	public void autoTogglesClearEveryFiveMinutes()
	{
		Player alex = join("Alex", GLOBAL, "advancedclearchat.auto");
		run(alex, "clearchat", "auto");
		tick(5999);
		assertEquals(Main.Prefix + "§6Automatic clearchat is now active", alex.chat.remove(0));
		assertEquals(0, alex.chat.size());
		// The clear lands on scheduler tick 6000: enable ran tick 0, and tick(5999) ran ticks 1 to
		// 5999.
		tick(1);
		assertCleared(alex.chat, 235, Main.Prefix + "§dChat has been cleared automaticaly!");
		run(alex, "clearchat", "auto");
		tick(6000);
		// 236 is the clear's 235 lines plus one more, so no clear ran after the second toggle.
		assertEquals(236, alex.chat.size());
	}

	@Test
	public void clearChatOfTarget()
	{
		Player alex = join("Alex", GLOBAL, "advancedclearchat.others");
		Player sam = join("Sam");
		run(alex, "clearchat", "sam");
		assertCleared(sam.chat, 236, "                                   §4§lAlex!");
		assertEquals(0, alex.chat.size());
	}

	@Test
	public void refusedWithoutPermission()
	{
		Player alex = join("Alex");
		Player sam = join("Sam", GLOBAL);
		run(alex, "clearchat", "help");
		run(sam, "clearchat", "auto");
		run(sam, "clearchat", "Alex");
		// Alex lacks GLOBAL, so even help is refused; Sam has GLOBAL but neither auto nor others,
		// and 6000 ticks bring no clear.
		tick(6000);
		assertEquals(REFUSED, alex.chat.get(0));
		assertEquals(1, alex.chat.size());
		assertEquals(REFUSED, sam.chat.get(1));
		assertEquals(2, sam.chat.size());
	}

	@Test
	public void targetNotOnlineOrWithSecondArgument()
	{
		Player alex = join("Alex", GLOBAL, "advancedclearchat.others");
		Player sam = join("Sam");
		run(alex, "clearchat", "Bob");
		run(alex, "clearchat", "Sam", "now");
		// Only one reply comes back: "Bob" is not online, while a second argument makes the
		// command send nothing.
		assertEquals(Main.Prefix + "§cThat Player Is Not Online!", alex.chat.get(0));
		assertEquals(1, alex.chat.size());
		assertEquals(0, sam.chat.size());
	}
}
