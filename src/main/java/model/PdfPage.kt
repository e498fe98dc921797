package model

/** A page that PdfExtractor.extractPages lists. */
class PdfPage
