package Class;

/**
 * The descriptor's properties, set by GameMidlet at start.
 */
public class ConfigValue {
	public static String AppVer, VendorName, AppName, SmId, OnOffPath, isOFi, Zid, innerID, WwwPath;
	public static int SmIdint;
}
