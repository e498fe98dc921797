/*
 * Routes LogCallback messages into the app's DebugLogger2 channels. A numeric level and two
 * monitoring flags choose the channel, and then the argument list is passed on as up to three
 * arguments.
 */
package app.measurement.internal;

import java.util.List;

import app.flags.LogCallback;

public final class EventLogger implements LogCallback {
    public final ConfigManager owner;

    public EventLogger(ConfigManager owner) {
        this.owner = owner;
    }

    @Override
    public final void log(int i, String str, List list, boolean monitored, boolean notMonitored) {
        final DebugLogger2 debugLogger;
        // Levels are 1-based: i=1 gives debug, 2 error, 3 info, 4 verbose and 5 warn. Any value
        // outside 1..5, such as 0 or 9, falls to default and logs at info.
        switch (i - 1) {
            case 0:
                debugLogger = owner.app.getLog().debug();
                break;

            case 1:
                // For error and warn, monitored wins over notMonitored. Only when both are false
                // is the plain channel used.
                if (monitored) {
                    debugLogger = owner.app.getLog().errorMonitored();
                    break;
                } else if (!notMonitored) {
                    debugLogger = owner.app.getLog().error();
                    break;
                } else {
                    debugLogger = owner.app.getLog().errorNotMonitored();
                    break;
                }
            case 2:
            default:
                debugLogger = owner.app.getLog().info();
                break;

            case 3:
                debugLogger = owner.app.getLog().verbose();
                break;

            case 4:
                if (monitored) {
                    debugLogger = owner.app.getLog().warnMonitored();
                    break;
                } else if (!notMonitored) {
                    debugLogger = owner.app.getLog().warn();
                    break;
                } else {
                    debugLogger = owner.app.getLog().warnNotMonitored();
                    break;
                }
        }

        final int length = list.size();
        // Lists of one to three elements are spread as arguments. Any other size, whether empty or
        // four or more, logs the message alone.
        if (length == 1) {
            debugLogger.log(str, list.get(0));
        } else {
            if (length != 2) {
                if (length != 3) {
                    debugLogger.log(str);

                } else {
                    debugLogger.log(str,
                            list.get(0), list.get(1), list.get(2));
                }

            } else {
                debugLogger.log(str, list.get(0), list.get(1));
            }
        }
    }
}
