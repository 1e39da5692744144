/*
 * Handles the balance, add, set, remove and pay commands for players, choosing the action by the
 * label typed and reading and changing balances through methods inherited from Mysql. Console
 * senders are turned away first. Amounts are parsed with Integer.valueOf, and a parse failure
 * anywhere is caught once at the end. Every path returns true, so Bukkit never prints the
 * command's usage text.
 */
package command;

import Mysql.Mysql;

import main.Main;

import org.bukkit.Bukkit;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Coins extends Mysql implements CommandExecutor
{

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

		if( !(sender instanceof Player) )
		{
			sender.sendMessage(Main.getinstand().prefix+"§cNur Spieler können das!");
			return true;
		}
		Player p = (Player) sender;
		try {
		// coins, money and points share this branch: one argument plus the system.coins permission
		// shows another online player's balance, while an argument without the permission, or no
		// argument, shows the sender's own.
		if( label.equalsIgnoreCase("coins") || label.equalsIgnoreCase("money") || label.equalsIgnoreCase("points") )
		{	
			if( args.length ==1 )
			{
				if( p.hasPermission("system.coins") )
				{
					Player ap = Bukkit.getPlayer( args[0]);
					if( ap == null ) return offline(p);
				
					p.sendMessage(Main.getinstand().prefix+"§eDer Spieler §6"+ap.getName()+" §ehat §6"+getCoins(ap)+" §eCoins!");
				} else
					{
						p.sendMessage(Main.getinstand().prefix+"§eDu hast §6"+getCoins(p)+" §eCoins!");
					}
				
				} else
				{
					p.sendMessage(Main.getinstand().prefix+"§eDu hast §6"+getCoins(p)+" §eCoins!");
				}
			return true;
			} else
				if( label.equalsIgnoreCase("addcoins") )
				{
					// The system.coins permission gates add, set and remove, but pay below needs
					// no permission.
					if( p.hasPermission("system.coins") )
					{
						// One argument applies the amount to the sender, and two apply args[0] to
						// the player named in args[1]; setcoins and removecoins follow the same
						// pattern.
						if( args.length == 1 )
						{
							int coins = Integer.valueOf(args[0]);
							
							addCoins(p, coins);
							
							p.sendMessage(Main.getinstand().prefix+"§eDu hast dir §6"+coins+" §eCoins hinzugefügt!");
						} else
							if( args.length == 2 )
							{
								// The amount is parsed before the player lookup, so a bad number
								// is reported even when the target is offline.
								int coins = Integer.valueOf(args[0]);
								Player ap = Bukkit.getPlayer( args[1]);
								if( ap == null ) return offline(p);
								
								 addCoins(ap, coins);
								
								p.sendMessage(Main.getinstand().prefix+"§eDu hast §6"+ap.getName()+" "+coins+" §eCoins hinzugefügt!");
							} else
								{
									p.sendMessage(Main.getinstand().prefix+"§c/addcoins (Coins) [(Player)]");
								}
					} else
						{
							p.sendMessage(Main.getinstand().prefix+"§cDu hast Keine Rechte");
						}
					return true;
				} else
					if( label.equalsIgnoreCase("setcoins") )
					{
						if( p.hasPermission("system.coins") )
						{
							if( args.length == 1 )
							{
								int coins = Integer.valueOf(args[0]);
								
								setCoins(p, coins);
								
								p.sendMessage(Main.getinstand().prefix+"§eDu hast dir die Coins auf§6 "+coins+" §e gesetzt!");
								
							} else
								if( args.length == 2 )
								{
									int coins = Integer.valueOf(args[0]);
									Player ap = Bukkit.getPlayer(args[1]);
									if( ap == null ) return offline(p);
									
									setCoins(ap, coins);
									
									p.sendMessage(Main.getinstand().prefix+"§eDu hast §6"+ap.getName()+" §eCoins auf §6"+coins+" §egesetzt!");
								} else
									{
										p.sendMessage(Main.getinstand().prefix+"§c/setcoins (Coins) [(Player)]");
									}
						} else
							{
								p.sendMessage(Main.getinstand().prefix+"§cDu hast Keine Rechte");
							}
						return true;
					} else
						if( label.equalsIgnoreCase("removecoins") )
						{
							if( p.hasPermission("system.coins") )
							{
								if( args.length == 1 )
								{
									int coins = Integer.valueOf(args[0]);
									
									removeCoins(p, coins);
									
									p.sendMessage(Main.getinstand().prefix+"§eDu hast dir §6"+coins+" §eCoins abgezogen!");
								} else
									if( args.length == 2 )
									{
										int coins = Integer.valueOf(args[0]);
										Player ap = Bukkit.getPlayer( args[1]);
										if( ap == null ) return offline(p);
										
										removeCoins(ap, coins);
										
										p.sendMessage(Main.getinstand().prefix+"§eDu hast §6"+ap.getName()+" "+coins+" §eCoins abgezogen!");
									} else
										{
											p.sendMessage(Main.getinstand().prefix+"§c/removecoins (Coins) [(Player)]");
										}
							} else
								{
									p.sendMessage(Main.getinstand().prefix+"§cDu hast Keine Rechte");
								}
							return true;
						} else
							if( label.equalsIgnoreCase("pay") )
							{
								if( args.length ==2 )
								{
									// Unlike the admin commands, pay looks up the recipient first,
									// so an offline name is reported before the amount is parsed.
									Player ap = Bukkit.getPlayer( args[1]);
									if( ap == null ) return offline(p);
									
									int	coins = Integer.valueOf(args[0]);
									// Amounts below 10 are refused: 9 fails here and 10 passes.
									if( coins >= 10 )
									{
										// The sender needs at least the full amount: with a
										// balance of 50, paying 50 passes and 51 fails.
										if( getCoins(p) >= coins )
										{
											ap.sendMessage(Main.getinstand().prefix+"§4"+p.getName()+" §chat dir §4"+coins+" §cCoins gegeben!");
											ap.sendTitle("§4"+p.getName()+" §chat dir", "§4"+coins+" §cCoins gegeben!");
											
											p.sendMessage(Main.getinstand().prefix+"§eDu hast§6 "+ap.getName()+" "+coins+"§eCoins gegeben!");
											
											// The balance changes happen only after both players
											// have been sent their messages, deducting from the
											// sender before crediting the recipient.
											removeCoins(p, coins);
											addCoins(ap, coins);
											
											ap.playSound
											(ap.getLocation(), Sound.ANVIL_USE, 3, 3);
										} else
											{
												p.sendMessage(Main.getinstand().prefix+"§cDu hast zu keine §4"+coins+" §cCoins!");
											}
									} else
										{
											p.sendMessage(Main.getinstand().prefix+"§cDu musst mehr als §410§c Coins überweisen!");
										}
								} else
									{
										p.sendMessage(Main.getinstand().prefix+"§c/pay (Coins) (Spieler)");
									}
							}
		} catch( NumberFormatException e )
		{
			// In every command that parses a number, the amount is args[0], so this message names
			// the value that failed to parse.
			p.sendMessage(Main.getinstand().prefix+"§c"+args[0]+" ist keine Zahl!");
		}
		return true;
	}
	
	/**
	 * Returns true so callers can end onCommand with the offline notice in one statement.
	 */
	boolean offline(Player p)
	{
		p.sendMessage(Main.getinstand().prefix+"§cDer Spieler ist nicht online!");
		return true;
	}
}
