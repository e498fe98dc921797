/*
 * Single-method callback that receives an int page number to render.
 */
package app.listener2;

public interface RenderListener {
    void render(int page);
}
