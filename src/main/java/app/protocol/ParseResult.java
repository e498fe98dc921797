package app.protocol;

/** What a response parser makes of a response. */
public class ParseResult {
}
