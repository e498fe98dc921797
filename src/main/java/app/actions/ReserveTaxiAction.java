package app.actions;

import Annotations.NonNull;

/**
 * Constants for actions in intents which can be fulfilled by apps.
 */
public class ReserveTaxiAction {
  /**
   * An intent action for reserving a taxi to take the user to a destination. Fulfilled by apps
   * that support car or taxi reservations.
   */
  @NonNull public static final String ACTION_RESERVE_TAXI =
      "com.google.android.gms.actions.RESERVE_TAXI_RESERVATION";
}
