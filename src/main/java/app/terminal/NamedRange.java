/*
 * Declares a range with start and end bounds and a settable name.
 */
package app.terminal;

public interface NamedRange {
	public int getStart();

	public int getEnd();

	public String getName();

	public void setName(String name);
}
