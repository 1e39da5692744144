// Stand-in for the Bukkit API and the Minecraft server's console, which no registry serves.
package org.bukkit;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;

import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Bukkit
{
	static Map<String, Player> players = new HashMap<>();
	
	static PluginManager pluginManager = new PluginManager();
	
	static JavaPlugin plugin;
	
	public static Player getPlayer(String name)
	{
		// Exact, case-sensitive lookup here, whereas Bukkit's getPlayer also matches a
		// case-insensitive name prefix.
		return players.get(name);
	}
	
	public static PluginManager getPluginManager()
	{
		return pluginManager;
	}
	
	public static void enable() throws Exception
	{
		Map<String, Object> yml = new Yaml().load(Bukkit.class.getResourceAsStream("/plugin.yml"));
		plugin = (JavaPlugin) Class.forName((String) yml.get("main")).newInstance();
		for (Object name : ((Map<?, ?>) yml.get("commands")).keySet())
			plugin.commands.put((String) name, new Command());
		plugin.onEnable();
	}
	
	public static void type(String line)
	{
		String[] words = line.trim().split(" +");
		String[] rest = Arrays.copyOfRange(words, 2, words.length);
		if (words[0].equals("join"))
			players.put(words[1], new Player(words[1], Arrays.asList(rest)));
		else
		{
			Command command = plugin.getCommand(words[1]);
			command.executor.onCommand(players.get(words[0]), command, words[1], rest);
		}
	}
	
	public static void main(String[] args) throws Exception
	{
		enable();
		Scanner in = new Scanner(System.in, "UTF-8");
		for (String line; in.hasNextLine() && !(line = in.nextLine()).equals("stop");)
			try {
				type(line);
			} catch (Exception e) {
				e.printStackTrace();
			}
		plugin.onDisable();
	}
}
