package app.db.converters;

import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneOffset;

/**
 * Room type converter for the date columns, stored as epoch milliseconds (UTC).
 */
public final class DateConverter {
    public static LocalDateTime toLocalDateTime(long value) {
        // UTC on both sides, so a stored value reads back to the same instant.
        return LocalDateTime.ofInstant(Instant.ofEpochMilli(value), ZoneOffset.UTC);
    }

    public static LocalDateTime fromTimestamp(long value) {
        return toLocalDateTime(value);
    }

    public static long dateToTimestamp(LocalDateTime date) {
        // Parts below a millisecond are dropped, and a null date throws.
        return date.toInstant(ZoneOffset.UTC).toEpochMilli();
    }
}
