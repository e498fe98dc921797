package app.office.opc;

/** The layout and master a slide is parsed against. */
public class SlideContext {
}
