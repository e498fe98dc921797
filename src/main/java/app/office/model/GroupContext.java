package app.office.model;

/** The group shape a slide's shapes are parsed in, if any. */
public class GroupContext {
}
