// Stand-in for the Bukkit API.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class FileConfiguration
{
	Map<String, Object> values = new LinkedHashMap<>();
	
	Map<String, Object> defaults = new LinkedHashMap<>();
	
	boolean copyDefaults;
	
	public FileConfiguration options()
	{
		return this;
	}
	
	public void copyDefaults(boolean copyDefaults)
	{
		this.copyDefaults = copyDefaults;
	}
	
	public void addDefault(String path, Object value)
	{
		defaults.put(path, value);
	}
	
	public String getString(String path)
	{
		// Paths are flat map keys here, whereas Bukkit splits them on dots into nested sections.
		Object value = values.getOrDefault(path, defaults.get(path));
		return value == null ? null : value.toString();
	}
	
	public void save(File file) throws IOException
	{
		if (copyDefaults)
			defaults.forEach(values::putIfAbsent);
		file.getParentFile().mkdirs();
		Files.write(file.toPath(), new Yaml().dumpAsMap(values).getBytes("UTF-8"));
	}
}
