package app.office.model;

/** The pictures and media a presentation's slides share. */
public class ResourceStore {
}
