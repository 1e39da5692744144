/*
 * Loads a YAML settings file and copies its values into static fields of Main; setStandardConfig
 * saves defaults for missing keys, so it should run before readConfig.
 */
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
		// Parses the file afresh on every call; nothing is cached.
		return YamlConfiguration.loadConfiguration(getConfigFile());
	}
	
	public static File getConfigFile()
	{
		// Relative path, resolved against the process working directory.
		return new File("plugins/Coins", "config.yml");
	}
	
	public static void setStandardConfig()
	{
		FileConfiguration config = getFileConfiguration();
		// With copyDefaults on, save writes each default only where the file lacks that key,
		// keeping values already set.
		config.options().copyDefaults(true);
		
		config.addDefault("Prefix:", "§8[§6Coins§8]§7");
		config.addDefault("Host:", "localhost");
		config.addDefault("Port:", "3306");
		config.addDefault("User:", "root");
		config.addDefault("Passwort:", "dein Password");
		config.addDefault("Database:", "CoinsAPI");
		
		
		try {
			
			config.save(getConfigFile());
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	public static void	readConfig()
	{
		FileConfiguration config = getFileConfiguration();
		
		// '&' codes become colour codes; if the key is absent, the prefix becomes "null ".
		Main.prefix = ChatColor.translateAlternateColorCodes('&', config.getString("Prefix:")+" ");
		Main.host = config.getString("Host:");
		Main.port = config.getString("Port:");
		Main.username = config.getString("User:");
		Main.password = config.getString("Passwort:");
		Main.database = config.getString("Database:");
	}
}
