package render;

import app.office.control.Control;
import document.DocumentLayout;

/**
 * What the office engine draws through: the controller of an open document as its drawing code
 * sees it.
 */
public interface DrawContext {

    DocumentLayout getLayout();

    Renderer getRenderer();

    /** Hands a message (an engine command id and its argument) to the controller. */
    void sendMessage(int what, Object argument);

    Control getControl();
}
