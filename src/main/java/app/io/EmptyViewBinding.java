package app.io;

import org.apache.poi.util.LittleEndianOutput;

/** A little-endian output of BIFF records, as Apache POI writes them. */
public interface EmptyViewBinding extends LittleEndianOutput {
}
