package app.service.util;

/** A shared service binding, as ServiceConnectionHolder keeps one. */
public interface ServiceBinding {
}
