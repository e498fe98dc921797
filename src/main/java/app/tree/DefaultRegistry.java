/*
 * Holds one eagerly created, shared DefaultRegistry returned by getInstance.
 */
package app.tree;

public class DefaultRegistry {
    
   
    public static DefaultRegistry instance = new DefaultRegistry(); 
    public static  DefaultRegistry getInstance() {
        return instance;
    }   
}
