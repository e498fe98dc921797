package app.pdf.link;

import app.pdf.model.LinkInfo;

/** Handles a tap on a link of a PDF page. */
public interface LinkListener {

    void handleLink(LinkInfo linkInfo);
}
