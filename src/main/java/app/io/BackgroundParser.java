package app.io;

import org.apache.poi.util.LittleEndianInput;

/** A little-endian input of BIFF records, as Apache POI reads them. */
public interface BackgroundParser extends LittleEndianInput {
}
