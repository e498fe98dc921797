package app.pdf

object DocxConverter2 {

  /**
   * docxPath is never read, and no file is written to outputPath.
   */
  public fun convertDocx (  docxPath: String, outputPath: String ) {
        // Performs no conversion.
   }
}
