package app.logging;

import app.logging.support.LogAppender;

/**
 * Mutable holder filled by QueueLogger; args is null when the log call passed no arguments.
 */
public class LogRecord implements LogEvent{
    public LogAppender appender;
    public Object[] args;
}
