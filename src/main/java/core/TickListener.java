package core;

/** Told at each step of a timer. */
public interface TickListener {

    void onTick();
}
