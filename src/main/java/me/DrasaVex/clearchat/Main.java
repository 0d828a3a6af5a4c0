/*
 * Clears chat by flooding it with blank lines, then a framed banner naming who cleared it.
 * onCommand sends the flood to the sender alone, to every player, or to one named player, each
 * behind its own permission check. onEnable starts a repeating scheduler task that runs for the
 * plugin's lifetime. Each run reads the AutoClearChat flag, which the auto subcommand flips.
 */
package me.DrasaVex.clearchat;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener{
	
	
	public static String Prefix = "§0[§4§lAdv§3§lClearchat§0] ";
	public static String Version = "1.4";
	/**
	 * Shared between the auto subcommand and the scheduled task. The task never stops; it only
	 * checks this flag on each run.
	 */
	public boolean AutoClearChat;

	
	  int autoClearChatTask;
	
	
	public void onEnable()
	{
		// The task scheduled next fires with zero delay, so it must already find the flag false
		// and broadcast nothing until someone toggles it on.
		AutoClearChat = false;
		AutoClearChat();

		System.out.println("[AdvancedClearchat] Advanced Clearchat is now Enabled!");


	}
	
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args){
		
		// The branch matches the alias typed, not the registered command name. It has no
		// permission check, because the 228 blank lines go to the sender alone and push their
		// older messages out of view.
		if(label.equalsIgnoreCase("clearmychat"))
		{
			for(int i = 0; i < 228 ; i++){
				
				sender.sendMessage(" ");
			}

				sender.sendMessage("§4§l§m===========================================");
				sender.sendMessage(" ");
				sender.sendMessage(Prefix + "§d§lYour own chat has been cleared!");
				sender.sendMessage(" ");
				sender.sendMessage("§4§l§m===========================================");

				sender.sendMessage(" ");
				sender.sendMessage(" ");

		
	}

		if (label.equalsIgnoreCase("clearchat"))
		{
		
			// This check covers every form of /clearchat, including help and credits.
			if (!sender.hasPermission("advancedclearchat.clearglobalchat"))
			{
				sender.sendMessage(Prefix + "§4You dont have permission to use this command!");
				return true;
			}
		
		// With no arguments, every online player gets the flood. The return keeps args[0] from
		// being read below.
		if (args.length ==0)
		{
			for (int i = 0; i < 228; i++)
			{
				Bukkit.broadcastMessage(" ");
				
			}

			Bukkit.broadcastMessage("§4§l§m===========================================");

			Bukkit.broadcastMessage(" ");
			Bukkit.broadcastMessage(Prefix + "§d§lChat has been cleared by §4§l" + sender.getName());
			Bukkit.broadcastMessage(" ");

			Bukkit.broadcastMessage("§4§l§m===========================================");

			Bukkit.broadcastMessage(" ");
			Bukkit.broadcastMessage(" ");

			return true;
		}

			// help, credits and auto are separate ifs, not an else-if chain; the exclusion test
			// further down keeps their names from being taken as player names.
			if(args[0].equalsIgnoreCase("help"))
			{
			
				sender.sendMessage(Prefix + "§4Clearchat commands:");
				sender.sendMessage("§c/clearchat help - Menu of the commands for the Clearchat plugin.");
				sender.sendMessage("§c/clearchat auto - turn on/off the automatic clearchat (automatic clearchat works Every 5 Minutes!).");
				sender.sendMessage("§c/clearchat credits - give full credits list for plugin makers.");
				sender.sendMessage("§c/clearchat <Player> - clears other players chat.");
				sender.sendMessage("§c/clearchat - clears the global chat.");
				sender.sendMessage("§c/clearmychat - clear your own chat.");

			}
			if(args[0].equalsIgnoreCase("credits"))
			{
				
				
				sender.sendMessage("§4§l§m===========================================");
				sender.sendMessage("§6§lPlugin made by AlphaDev & BetaCoder!");
				sender.sendMessage("§6§lplugin version: " + Version);
				sender.sendMessage("§6§lwithout BetaCoder the automatic clearchat was'nt work :3 thank you bro!");
				sender.sendMessage("§4§l§m===========================================");
				

			}
			if(args[0].equalsIgnoreCase("auto"))
			{
				
				if (sender.hasPermission("advancedclearchat.auto")){
					
					// The task sees the new value on its next run, so turning it on can take up to
					// five minutes to show an effect.
					if (!AutoClearChat){
						
					AutoClearChat = true;
					sender.sendMessage(Prefix + "§6Automatic clearchat is now active");
					
					} else {
						
						sender.sendMessage(Prefix + "§6Automatic clearchat is now unactive");
						
						AutoClearChat = false;
						
						
					}
					
					
					
				} else
				sender.sendMessage(Prefix + "§4You dont have permission to use this command!");
			}
			
				// With "/clearchat Steve", Steve's chat is cleared. With "/clearchat Steve x", the
				// length test fails and the command ends silently with true.
				if (!args[0].equalsIgnoreCase("help") && !args[0].equalsIgnoreCase("auto") && !args[0].equalsIgnoreCase("credits") && args.length == 1){
					
					if (sender.hasPermission("advancedclearchat.others"))
					{
					
					// Console senders pass the first half of the test. Bukkit.getPlayer returns
					// null when no online player matches, which sends control to the else branch.
					if ((!(sender instanceof Player) || ((Player)sender).isOnline()) && Bukkit.getPlayer(args[0]) != null)
					{
						
						for (int i = 0; i < 228; i++)
						{
							
							Bukkit.getPlayer(args[0]).sendMessage(" ");
					
						}
						
						Bukkit.getPlayer(args[0]).sendMessage("§4§l§m===========================================");

						Bukkit.getPlayer(args[0]).sendMessage(" ");

					
						Bukkit.getPlayer(args[0]).sendMessage(Prefix + "§d§lYour own chat has been cleared by");
						Bukkit.getPlayer(args[0]).sendMessage("                                   §4§l" + sender.getName() + "!");

						Bukkit.getPlayer(args[0]).sendMessage(" ");

						Bukkit.getPlayer(args[0]).sendMessage("§4§l§m===========================================");

						Bukkit.getPlayer(args[0]).sendMessage(" ");

					
						Bukkit.getPlayer(args[0]).sendMessage(" ");
						return true;
						
					} else {
						
						sender.sendMessage(Prefix + "§cThat Player Is Not Online!");
						// Returning false makes Bukkit also show the command's usage text.
						return false;
					
							}
					
					
					
				} else {
					
					sender.sendMessage(Prefix + "§4You dont have permission to use this command!");

					
				}
					
					
					
					
				}
			
	}
		
	
		
		// Reached by every branch that didn't return earlier, including clearmychat, help, credits
		// and auto.
		return true;
		
	}
	

	public void AutoClearChat()
	{
	    // Runs every 6000 ticks (5 minutes); only clears while the toggle is on
	    this.autoClearChatTask = Bukkit.getServer().getScheduler().scheduleSyncRepeatingTask(this, new Runnable()
	    {
	      // scheduleSyncRepeatingTask runs this on the main server thread, so broadcastMessage is
	      // called the same way as from onCommand.
	      public void run()
	      {
	        if (AutoClearChat)
	        {

	          for (int i = 0; i < 228; i++)
		  			{
		  				Bukkit.broadcastMessage(" ");
		  				
		  			}

		  			Bukkit.broadcastMessage("§4§l§m===========================================");

		  			Bukkit.broadcastMessage(" ");
		  			Bukkit.broadcastMessage(Prefix + "§dChat has been cleared automaticaly!");
		  			Bukkit.broadcastMessage(" ");

		  			Bukkit.broadcastMessage("§4§l§m===========================================");

		  			Bukkit.broadcastMessage(" ");
		  			Bukkit.broadcastMessage(" ");

	          
	          
	        }
	      }
	    }, 0L, 6000L);
	}
	
}
