package model;

/** A server response that a response parser reads. */
public class Response {
}
