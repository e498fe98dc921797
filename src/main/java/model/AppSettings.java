package model;

/** The settings of the client application that an app-info record carries. */
public class AppSettings {
}
