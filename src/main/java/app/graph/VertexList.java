/*
 * Stores vertices in an ArrayList; addVertex returns the index the vertex landed at, which
 * getVertex takes back.
 */
package app.graph;

import java.util.ArrayList;
import java.util.List;

/**
 * 顶点列表
 */
public class VertexList {
    public List<Vertex> vertices;

    public VertexList() {
        vertices = new ArrayList<>();
    }

    public int addVertex(Vertex vertex) {
        int index = vertices.size();
        vertices.add(vertex);
        return index;
    }

    public void clearVertices() {
        if (vertices != null) {
            vertices.clear();
            // Afterwards vertices is null, so addVertex and getVertex throw NullPointerException.
            vertices = null;
        }
    }

    public Vertex getVertex(int b) {
        return vertices.get(b);
    }
}
