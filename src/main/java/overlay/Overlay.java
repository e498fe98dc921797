package overlay;

/** A drawing laid over sheet cells; dispose frees it. */
public interface Overlay {

    void dispose();
}
