package app.office.control;

/** The controller of an open office document, as its parsers reach it. */
public interface Control {

    HyperlinkManager getHyperlinkManager();
}
