/*
 * Turns each logger call into a LogRecord and appends it to a queue supplied by the caller. Each
 * record carries a numeric level and this logger's appender. No code here writes records out or
 * drains the queue.
 */
package app.logging;

import java.util.Queue;

import app.logging.api.Logger;
import app.logging.support.LogAppender;

public class QueueLogger implements Logger {
    public LogAppender appender;
    public Queue<LogRecord> queue;

    public QueueLogger(LogAppender appender, Queue<LogRecord> queue) {
        this.appender = appender;
        this.queue = queue;
    }

    /**
     * Levels used by callers are 1 error, 2 info, 3 warn and 5 debug.
     */
    public final void enqueue(int level, String message, Object[] args, Throwable throwable) {
        LogRecord record = new LogRecord();
        // The timestamp and thread name are read but not kept in the record.
        System.currentTimeMillis();
        record.level = level;
        // Every record points at the appender held when it was made, so replacing the public field
        // only affects later records.
        record.appender = this.appender;
        record.message = message;
        record.args = args;
        record.throwable = throwable;
        Thread.currentThread().getName();
        // Queue.add throws when a capacity-bounded queue is full, so a full queue passes that
        // exception back to whoever logged.
        queue.add(record);
    }

    @Override
    public void info(String message, Object p1) {
        // Info calls with one or two values wrap them in a new array, while message-only calls
        // pass null args rather than an empty array.
        enqueue(2, message, new Object[]{p1}, null);
    }

    @Override
    public void info(String message, Object p1, Object p2) {
        enqueue(2, message, new Object[]{p1, p2}, null);
    }

    @Override
    public void error(String message, Throwable throwable) {
        // Error records keep the throwable and have null args.
        enqueue(1, message, null, throwable);
    }

    @Override
    public void error(String message) {
        enqueue(1, message, null, null);
    }

    @Override
    public void warn(String message) {
        enqueue(3, message, null, null);
    }

    @Override
    public void info(String message) {
        enqueue(2, message, null, null);
    }

    @Override
    public void debug(String message) {
        enqueue(5, message, null, null);
    }

}
