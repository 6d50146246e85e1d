package belvabex.example;

/**
 * The HttpUtils2 module. Each httpjob does its own HTTP exchange, so this module keeps no process
 * globals; main runs its _process_globals with every other module's.
 */
public class httputils2service {
public static String  _process_globals() throws Exception{
return "";
}
}
