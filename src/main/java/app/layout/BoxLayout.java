/*
 * Plain mutable holder for a box's size, counters, owner, entry list, selection and an int buffer
 * with offset and length; public fields are set directly, and getters only read them back.
 */
package app.layout;

import Annotations.FieldMarker;

import java.util.ArrayList;
import java.util.List;

public class BoxLayout
{
	public static final int INDEX_NONE = -1;
	public static final int INDEX_FIRST = 0;
	public int height;
	public int width;
	public boolean enabled;
	public int capacity;
	public int limit;
	public int count;	
	public FragmentWrapper owner;
	public @FieldMarker int flags;
	/**
	 * Starts at INDEX_NONE (-1), so nothing counts as selected until a caller sets it.
	 */
	public int selectedIndex = INDEX_NONE;
	public final List<FragmentWrapper> entries = new ArrayList<FragmentWrapper>();
	/**
	 * Stays null until assigned; offset and length both start at zero.
	 */
	public @FieldMarker int[] buffer = null;
	public int offset = 0;
	public int length = 0;
	public int getWidth()
	{
		return width;
	}
	public int getLength()
	{
		return length;
	}
	public int getOffset()
	{
		return offset;
	}
	public int getHeight()
	{
		return height;
	}
}
