/*
 * Declares a convert call that takes a source path and a PDF path.
 */
package app.prefs

class PptConverter {

  fun convert(pptPath: String, pdfPath: String){
  }

}
