/*
 * Drives the plugin end to end through the Bukkit console stub and checks replies and stored
 * coins. Before each test it writes a config file, enables the plugin, and joins Admin, holding
 * system.coins, and Bob. It then sets their balances to 100 and 0. Each stub Player keeps what it
 * was sent, and the assertions read that record.
 */
package command;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.nio.file.Files;

import Listener.FileManager;
import Mysql.Mysql;

import main.Main;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class CoinsTest
{
	Player admin, bob;
	
	@Before
	public void enable() throws Exception
	{
		FileManager.getConfigFile().getParentFile().mkdirs();
		// Only Prefix, User and Passwort are written, so the first test expects the plugin itself
		// to supply Database: as CoinsAPI.
		Files.write(FileManager.getConfigFile().toPath(), "'Prefix:': '&6Test'\n'User:': coins\n'Passwort:': coins\n".getBytes());
		Bukkit.enable();
		Bukkit.type("join Admin system.coins");
		Bukkit.type("join Bob");
		admin = Bukkit.getPlayer("Admin");
		bob = Bukkit.getPlayer("Bob");
		// With no player named, setcoins targets the sender.
		type(admin, "setcoins 100");
		type(admin, "setcoins 0 Bob");
	}
	
	@After
	public void disable()
	{
		Main.getinstand().onDisable();
	}
	
	String type(Player p, String command)
	{
		// Clearing first makes get(0) the first message this command produced; if the command
		// sends nothing, get(0) throws.
		p.received.clear();
		Bukkit.type(p.getName() + " " + command);
		return p.received.get(0);
	}
	
	@Test
	public void enableKeepsConfigAndBalances() throws Exception
	{
		assertEquals("§6Test ", Main.prefix);
		assertEquals("coins", FileManager.getFileConfiguration().getString("User:"));
		assertEquals("CoinsAPI", FileManager.getFileConfiguration().getString("Database:"));
		for (String command : "coins money points pay addcoins setcoins removecoins".split(" "))
			assertTrue(type(admin, command).startsWith("§6Test "));
		type(admin, "setcoins 77");
		// Disabling and re-enabling shows that 77 survives a restart, read straight from the
		// database.
		disable();
		Bukkit.enable();
		assertEquals(77, Mysql.getCoins(admin));
	}
	
	@Test
	public void coinsShowsOwnOrOthersBalance()
	{
		assertEquals("§6Test §eDu hast §60 §eCoins!", type(bob, "money"));
		assertEquals("§6Test §eDu hast §60 §eCoins!", type(bob, "coins Admin"));
		assertEquals("§6Test §eDer Spieler §6Bob §ehat §60 §eCoins!", type(admin, "points Bob"));
		assertTrue(type(admin, "coins Nobody").endsWith("nicht online!"));
		// The lambda sender is not a Player. Nothing clears the list here, so its reply lands at
		// index 1, after the previous reply.
		new Coins().onCommand(admin::sendMessage, null, "coins", null);
		assertTrue(admin.received.get(1).endsWith("können das!"));
	}
	
	@Test
	public void adminCommandsChangeBalances()
	{
		type(admin, "addcoins 5");
		type(admin, "removecoins 10");
		type(admin, "addcoins 30 Bob");
		type(admin, "removecoins 10 Bob");
		// 100 + 5 - 10 = 95 for Admin and 0 + 30 - 10 = 20 for Bob.
		assertEquals(95, Mysql.getCoins(admin));
		assertEquals(20, Mysql.getCoins(bob));
		for (String command : new String[] {"addcoins", "setcoins", "removecoins"})
		{
			// Bob lacks system.coins. Then come an extra argument, an unknown player and a
			// non-number, each refused.
			assertTrue(type(bob, command + " 5").endsWith("Keine Rechte"));
			assertTrue(type(admin, command + " 5 Bob x").endsWith("/" + command + " (Coins) [(Player)]"));
			assertTrue(type(admin, command + " 5 Nobody").endsWith("nicht online!"));
			assertTrue(type(admin, command + " x").endsWith("keine Zahl!"));
		}
		// None of the refused calls changed Bob's 20.
		assertEquals(20, Mysql.getCoins(bob));
	}
	
	@Test
	public void payMovesCoinsOrRefuses()
	{
		type(admin, "pay 30 Bob");
		assertEquals("title: §4Admin §chat dir §430 §cCoins gegeben!", bob.received.get(1));
		assertEquals("sound: ANVIL_USE", bob.received.get(2));
		assertTrue(type(bob, "pay 5 Admin").contains("mehr als"));
		assertTrue(type(admin, "pay 71 Bob").contains("zu keine"));
		assertTrue(type(admin, "pay 30").endsWith("/pay (Coins) (Spieler)"));
		assertTrue(type(admin, "pay 30 Nobody").endsWith("nicht online!"));
		// Only the first payment moved coins: 100 - 30 = 70 and 0 + 30 = 30.
		assertEquals(70, Mysql.getCoins(admin));
		assertEquals(30, Mysql.getCoins(bob));
	}
}
