/*
 * Keeps each player's coin balance, keyed by name, in a MySQL Coins table over one shared static
 * connection. connact opens the connection from Main's settings and createTable ensures the table
 * exists. After that the get and set methods query it, and add and remove read the balance, then
 * write the sum back. Every SQLException is printed and swallowed.
 */
package Mysql;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import main.Main;

import org.bukkit.entity.Player;

public class Mysql
{
	/**
	 * Null until connact succeeds, and every method below uses it.
	 */
	public static Connection con;
	
	public static void connact()
	{
		try {
			con = DriverManager.getConnection("jdbc:mysql://"+Main.host+":"+Main.port+"/"+Main.database, Main.username, Main.password);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
	
	public static void disconact()
	{
		try {
			con.close();
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
	
	public static void createTable()
	{
		try {
			con.prepareStatement("CREATE TABLE IF NOT EXISTS Coins (Name VARCHAR(16) PRIMARY KEY, Coins INT)").executeUpdate();
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
	
	public static int getCoins(Player p)
	{
		try (PreparedStatement ps = con.prepareStatement("SELECT Coins FROM Coins WHERE Name = ?")) {
			ps.setString(1, p.getName());
			ResultSet rs = ps.executeQuery();
			// A name with no row reads as 0, and so does a failed query below.
			return rs.next() ? rs.getInt("Coins") : 0;
		} catch (SQLException e) {
			e.printStackTrace();
			return 0;
		}
	}
	
	public static void setCoins(Player p, int coins)
	{
		// Name is the primary key, so this inserts a new player or overwrites that player's
		// balance.
		try (PreparedStatement ps = con.prepareStatement("INSERT INTO Coins (Name, Coins) VALUES (?, ?) ON DUPLICATE KEY UPDATE Coins = VALUES(Coins)")) {
			ps.setString(1, p.getName());
			ps.setInt(2, coins);
			ps.executeUpdate();
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
	
	public static void addCoins(Player p, int coins)
	{
		// Two separate statements, read then write: a stored 100 plus 5 writes 105.
		setCoins(p, getCoins(p) + coins);
	}
	
	public static void removeCoins(Player p, int coins)
	{
		setCoins(p, getCoins(p) - coins);
	}
}
