package render;

/** Draws an open document; mode 0 while an animation runs, 1 otherwise. */
public interface Renderer {

    void setMode(byte mode);
}
