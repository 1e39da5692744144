package Listener;

import java.io.File;
import java.io.IOException;

import main.Main;

import org.bukkit.ChatColor;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.event.Listener;

public class FileManager implements Listener
{
	public static FileConfiguration getFileConfiguration()
	{
		return YamlConfiguration.loadConfiguration(getConfigFile());
	}
	
	public static File getConfigFile()
	{
		return new File("plugins/Coins", "config.yml");
	}
	
	public static void setStandardConfig()
	{
		FileConfiguration addCoins = getFileConfiguration();
		addCoins.options().copyDefaults(true);
		
		addCoins.addDefault("Prefix:", "§8[§6Coins§8]§7");
		addCoins.addDefault("Host:", "localhost");
		addCoins.addDefault("Port:", "3306");
		addCoins.addDefault("User:", "root");
		addCoins.addDefault("Passwort:", "dein Password");
		addCoins.addDefault("Database:", "CoinsAPI");
		
		
		try {
			
			addCoins.save(getConfigFile());
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	public static void	readConfig()
	{
		FileConfiguration addCoins = getFileConfiguration();
		
		Main.prefix = ChatColor.translateAlternateColorCodes('&', addCoins.getString("Prefix:")+" ");
		Main.host = addCoins.getString("Host:");
		Main.port = addCoins.getString("Port:");
		Main.username = addCoins.getString("User:");
		Main.password = addCoins.getString("Passwort:");
		Main.database = addCoins.getString("Database:");
	}
}
