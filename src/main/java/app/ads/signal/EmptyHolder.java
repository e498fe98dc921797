/*
 * Declares a final class with no state and an empty constructor.
 */
package app.ads.signal;

public final class EmptyHolder{

    public EmptyHolder(){

    }
}
