package app.shape.path;

import java.util.List;

import arrow.PathBuilder;

public final class ListAppender {
    // Stores the finished item and returns a fresh builder for the next one.
    public static PathBuilder appendItem(List list, PathBuilder item) {
        // The list keeps the item itself, so callers must carry on with the returned builder.
        list.add(item);
        return new PathBuilder();
    }
}
