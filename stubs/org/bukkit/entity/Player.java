// Stand-in for the Bukkit API: what a player is sent is printed and kept.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;

public class Player implements CommandSender
{
	String name;
	
	List<String> permissions;
	
	public List<String> received = new ArrayList<>();
	
	public Player(String name, List<String> permissions)
	{
		this.name = name;
		this.permissions = permissions;
	}
	
	public String getName()
	{
		return name;
	}
	
	public boolean hasPermission(String permission)
	{
		// Only names given at join count here; Bukkit also applies op status and permission
		// defaults.
		return permissions.contains(permission);
	}
	
	public void sendMessage(String message)
	{
		received.add(message);
		System.out.println("[" + name + "] " + message);
	}
	
	public void sendTitle(String title, String subtitle)
	{
		sendMessage("title: " + title + " " + subtitle);
	}
	
	public Location getLocation()
	{
		return new Location();
	}
	
	public void playSound(Location location, Sound sound, float volume, float pitch)
	{
		sendMessage("sound: " + sound);
	}
}
