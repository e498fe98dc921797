package app.office.model;

/**
 * Placeholder kinds of PresentationML: body, object, picture, table, chart, media, clip art and
 * diagram placeholders are matched to their layout by index; titles, dates, footers and slide
 * numbers by type.
 */
public class PlaceholderTypes {

    private static final PlaceholderTypes INSTANCE = new PlaceholderTypes();

    public static PlaceholderTypes getInstance() {
        return INSTANCE;
    }

    public boolean isIndexedType(String type) {
        if (type == null) {
            return true;
        }
        switch (type) {
            case "body":
            case "obj":
            case "pic":
            case "tbl":
            case "chart":
            case "media":
            case "clipArt":
            case "dgm":
                return true;
            default:
                return false;
        }
    }
}
