/*
 * An annotation type used to hold two string constants, "1" and "0".
 */
package app.client.com.germen.unit;

public @interface TypeQuestion {
   String TYPE_SAVE = "1" ;
   String TYPE_NO_SAVE = "0" ;
}
