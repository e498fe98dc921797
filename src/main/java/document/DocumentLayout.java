package document;

import app.numbers.PhraseRegistry;

/** The laid-out Word document as its drawing code reads it: its list table. */
public interface DocumentLayout {

    PhraseRegistry getSections();
}
