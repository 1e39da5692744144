/*
 * Plugin entry point that holds the shared settings in static fields, prepares the config and
 * database on enable, and binds each coin command to a Coins executor.
 */
package main;

import Listener.FileManager;

import Mysql.Mysql;

import command.Coins;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin
{
	public static Main instand;
	
	public static String prefix;
	
	public static String username;
	
	public static String password;
	
	public static String database;
	
	public static String host;
	
	public static String port;
	
	public static Main getinstand()
	{
		return instand;
	}
	
	@Override
	public void onEnable()
	{
		
		instand =this;
	
		Bukkit.getPluginManager().registerEvents(new FileManager(), this);
		
		// Defaults are saved before reading so every key exists when readConfig fills the static
		// fields, and both run before Mysql.connact.
		FileManager.setStandardConfig();
		FileManager.readConfig();
		
		Mysql.connact();
		Mysql.createTable();
		
		// Each label gets its own Coins instance, which picks its action from the label typed.
		getCommand("coins"		).setExecutor(new Coins());
		getCommand("money"		).setExecutor(new Coins());
		getCommand("points"		).setExecutor(new Coins());
		getCommand("pay"		).setExecutor(new Coins());
		getCommand("addcoins"	).setExecutor(new Coins());
		getCommand("setcoins"	).setExecutor(new Coins());
		getCommand("removecoins").setExecutor(new Coins());
		
	}
	
	@Override
	public void onDisable()
	{
		Mysql.disconact();
	}
}
