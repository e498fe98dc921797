package app.office.opc;

import java.net.URI;

/** A relationship of a package part: its id, type and target. */
public class Relationship {

    private final String id;
    private final String type;
    private final URI targetUri;

    public Relationship(String id, String type, URI targetUri) {
        this.id = id;
        this.type = type;
        this.targetUri = targetUri;
    }

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public URI getTargetUri() {
        return targetUri;
    }
}
