package belvabex.example;

/**
 * The B4XCollections code module. main runs its _process_globals with every other module's; it
 * keeps no process globals.
 */
public class b4xcollections {
public static String  _process_globals() throws Exception{
return "";
}
}
