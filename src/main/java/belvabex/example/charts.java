package belvabex.example;

/**
 * The charts code module. main runs its _process_globals with every other module's; it keeps no
 * process globals.
 */
public class charts {
public static String  _process_globals() throws Exception{
return "";
}
}
