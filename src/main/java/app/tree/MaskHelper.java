/*
 * Shared helper whose maskTypeBits keeps only an id's top four bits and clears the rest.
 */
package app.tree;

public class MaskHelper {
    
   
    public static MaskHelper instance = new MaskHelper(); 
    public static  MaskHelper getInstance() {
        return instance;
    }
    
    public long maskTypeBits(long input) {
        return (input & 0xF000_000000000000L);
    }
}
