/*
 * Logger backed by android.util.Log that writes under the tag held in name. Plain messages go
 * through logIfLoggable, which checks Log.isLoggable for the tag and priority before printing. The
 * parameterized warn overloads go through logWithArgs, which makes the same check, takes off a
 * trailing Throwable and replaces {} placeholders with the remaining arguments. Both paths end in
 * printLog, which appends any stack trace to the message and calls Log.println once.
 */
package logging;

import android.util.Log;

import formatting.ParameterAppender;

import logbase.BaseLogger;
import logbase.FormattedMessage;

import java.util.HashMap;

public class AndroidLogger extends BaseLogger {
    /**
     * Creates a logger that writes to the Android log under the given tag.
     *
     * @param logName The tag used for every message.
     */
    public AndroidLogger(String logName) {
        this.name = logName;
    }

    @Override
    public void error(String msg) {
        logIfLoggable(Log.ERROR, msg, null);
    }

    @Override
    public void debug(String msg) {
        logIfLoggable(Log.DEBUG, msg, null);
    }

    @Override
    public void error(String msg, Throwable t) {
        logIfLoggable(Log.ERROR, msg, t);
    }

    @Override
    public void info(String msg) {
        logIfLoggable(Log.INFO, msg, null);
    }

    @Override
    public void warn(String msg) {
        logIfLoggable(Log.WARN, msg, null);
    }

    @Override
    public void warn(String msg, Object arg) {
        logWithArgs(Log.WARN, msg, arg);
    }

    @Override
    public void warn(String msg, Object arg1, Object arg2) {
        logWithArgs(Log.WARN, msg, arg1, arg2);
    }

    public final void logWithArgs(int priority, String format, Object... args) {
        // The level check comes first, so no formatting work is done when the tag's priority is
        // disabled.
        if (Log.isLoggable(name, priority)) {
            Throwable throwable = null;
            // A Throwable in the last position is logged as the exception rather than used as a
            // placeholder value. For example, warn("x {}", 3, ex) formats with [3] and prints ex's
            // stack trace after the message.
            if (args.length != 0 && args[args.length - 1] instanceof Throwable) {
                throwable = (Throwable) args[args.length - 1];
            }
            if (throwable != null) {
                if (args.length == 0) {
                    throw new IllegalStateException("non-sensical empty or null argument array");
                }
                // All but the last element are copied, so the throwable can never fill a {}.
                final int trimmedLen = args.length - 1;
                final Object[] trimmed = new Object[trimmedLen];
                System.arraycopy(args, 0, trimmed, 0, trimmedLen);
                args = trimmed;
            }
            FormattedMessage ft;
            if (format != null) {
                // Replace each "{}" with the next argument; "\{}" stays a literal "{}"
                StringBuilder sb = new StringBuilder(format.length() + 50);
                int argIndex = 0;
                int start = 0;
                while (true) {
                    // Once the arguments run out, the rest of the format is copied unchanged,
                    // including any further {}. For example, "a {} b {}" with the single argument
                    // 7 yields "a 7 b {}".
                    if (argIndex >= args.length) {
                        sb.append(format, start, format.length());
                        ft = new FormattedMessage(sb.toString(), args, throwable);
                        break;
                    }
                    int delimIndex = format.indexOf("{}", start);
                    if (delimIndex == -1) {
                        // With no placeholder anywhere, the format string itself becomes the
                        // message without being copied.
                        if (start == 0) {
                            ft = new FormattedMessage(format, args, throwable);
                            break;
                        }
                        sb.append(format, start, format.length());
                        ft = new FormattedMessage(sb.toString(), args, throwable);
                        break;
                    }
                    boolean escaped = delimIndex != 0 && format.charAt(delimIndex - 1) == '\\';
                    if (escaped) {
                        boolean doubleEscaped = delimIndex >= 2 && format.charAt(delimIndex - 2) == '\\';
                        if (!doubleEscaped) {
                            // An escaped {} uses no argument: this decrement cancels the increment
                            // at the end of the loop. The backslash is dropped and only { is
                            // copied, and start moves to the }, which goes out with the following
                            // text. For example, "a \{} {}" with the argument 1 gives "a {} 1".
                            argIndex--;
                            sb.append(format, start, delimIndex - 1);
                            sb.append('{');
                            start = delimIndex + 1;
                        } else {
                            // With two backslashes, copying up to delimIndex - 1 keeps the first
                            // backslash and drops the second, and the placeholder is then filled.
                            // So a double backslash followed by {} becomes one backslash followed
                            // by the argument.
                            sb.append(format, start, delimIndex - 1);
                            ParameterAppender.appendParameter(sb, args[argIndex], new HashMap<>());
                            start = delimIndex + 2;
                        }
                    } else {
                        sb.append(format, start, delimIndex);
                        ParameterAppender.appendParameter(sb, args[argIndex], new HashMap<>());
                        start = delimIndex + 2;
                    }
                    argIndex++;
                }
            } else {
                // A null format skips substitution and carries a null message on to printLog.
                ft = new FormattedMessage(null, args, throwable);
            }

            printLog(priority, ft.message, ft.throwable);
        }
    }

    public final void logIfLoggable(int priority, String msg, Throwable throwable) {
        if (Log.isLoggable(name, priority)) {
            printLog(priority, msg, throwable);
        }
    }

    public final void printLog(int priority, String msg, Throwable throwable) {
        String tmp = msg;
        if (throwable != null) {
            // The stack trace goes after a newline, so the message and the trace are written in
            // one Log.println call under the same tag and priority.
            tmp += "\n" + Log.getStackTraceString(throwable);
        }
        Log.println(priority, name, tmp);
    }
}
