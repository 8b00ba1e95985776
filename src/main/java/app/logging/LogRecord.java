/*
 * Mutable record holding one log call's level, appender, message, arguments and throwable.
 */
package app.logging;

import app.logging.support.LogAppender;

public class LogRecord implements LogEvent{
    public int level;
    public LogAppender appender;
    public String message;
    public Object[] args;
    public Throwable throwable;
}
