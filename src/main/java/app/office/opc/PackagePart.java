/*
 * Keeps a part's raw bytes and the relationships added to it, in insertion order; each
 * getInputStream call returns a new stream over the same bytes, starting at the beginning.
 */
package app.office.opc;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/** A part of an Office Open XML package (a slide, a layout): its content and its relationships. */
public class PackagePart {

    private final byte[] content;
    private final List<Relationship> relationships = new ArrayList<>();

    public PackagePart(byte[] content) {
        this.content = content;
    }

    public void addRelationship(Relationship relationship) {
        relationships.add(relationship);
    }

    public List<Relationship> getRelationshipsByType(String type) {
        List<Relationship> found = new ArrayList<>();
        for (Relationship relationship : relationships) {
            // A null type argument throws here; a relationship whose type is null simply doesn't
            // match.
            if (type.equals(relationship.getType())) {
                found.add(relationship);
            }
        }
        return found;
    }

    public InputStream getInputStream() {
        return new ByteArrayInputStream(content);
    }
}
