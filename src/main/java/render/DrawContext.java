package render;

import document.DocumentLayout;

/**
 * What the office engine draws through: the controller of an open document as its drawing code
 * sees it.
 */
public interface DrawContext {

    DocumentLayout getLayout();
}
