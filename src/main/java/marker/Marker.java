package marker;

/** Something a sheet holds until it is closed (a picture, a chart); dispose frees it. */
public interface Marker {

    void dispose();
}
