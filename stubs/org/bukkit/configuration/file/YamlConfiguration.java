// Stand-in for the Bukkit API.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.nio.file.Files;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration
{
	public static YamlConfiguration loadConfiguration(File file)
	{
		YamlConfiguration config = new YamlConfiguration();
		if (file.exists())
			try (Reader in = Files.newBufferedReader(file.toPath()))
			{
				// Nested maps stay plain values here, not Bukkit configuration sections.
				Map<String, Object> values = new Yaml().load(in);
				if (values != null)
					config.values.putAll(values);
			} catch (IOException e) {
				e.printStackTrace();
			}
		return config;
	}
}
