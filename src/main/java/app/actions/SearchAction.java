package app.actions;

import Annotations.NonNull;

/**
 * Constants for actions in intents which can be fulfilled by apps.
 */
public class SearchAction {

  /**
   * An intent action for searching within an app. Fulfilled by apps that have a search function.
   */
  @NonNull public static final String ACTION_SEARCH = "com.google.android.gms.actions.SEARCH_ACTION";

  /**
   * An intent key representing a query.
   */
  @NonNull public static final String QUERY_KEY = "query";
}
