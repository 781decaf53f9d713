/*
 * Checks library value types and a view animator under Robolectric: instant ordering, equality,
 * hashing, printing and serialization; partial field lookup and equality; how defaults pick each
 * value from a source, an override hook and a base fallback; and an animator on a real view that
 * must do nothing once its view reference is cleared. The nested classes are small subclasses that
 * make the abstract types constructible.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.fields.DurationField;
import app.fields.TextSpec;
import app.model.AbstractDefaults;
import app.time.ChronoInstant;
import chrono.PartialImpl;
import chronology.Chronology;
import ui.InvalidateTarget;
import ui.animation.ViewAnimationListener;
import ui.animation.ViewAnimatorWrapper;

@RunWith(RobolectricTestRunner.class)
public class LibraryTest {
    static final Chronology KOLKATA = new Chronology("Asia/Kolkata");

    /**
     * Makes ChronoInstant constructible and adds nothing else.
     */
    static class Instant extends ChronoInstant {
        Instant(long millis, Chronology chronology) {
            super(millis, chronology);
        }
    }

    /**
     * Field values come straight from the array; compareTo always returns 0, so ordering plays no
     * part in these checks.
     */
    static class Day extends PartialImpl {
        final int[] values;

        Day(Chronology chronology, int... values) {
            super(chronology);
            this.values = values;
        }

        @Override
        public int getValue(int index) {
            return values[index];
        }

        @Override
        public int compareTo(Object other) {
            return 0;
        }
    }

    @Test
    public void instantComparesEqualsHashesAndPrints() {
        Instant a = new Instant(1000, Chronology.UTC);
        Instant b = new Instant(2000, Chronology.UTC);
        // Instants order by millis alone: 1000 in Kolkata compares equal to 1000 in UTC, yet
        // equals also needs the same chronology.
        assertTrue(a.compareTo(b) < 0 && b.compareTo(a) > 0);
        assertEquals(0, a.compareTo(new Instant(1000, KOLKATA)));
        // A chronology built again from the zone id UTC counts as equal to Chronology.UTC.
        assertEquals(a, new Instant(1000, new Chronology("UTC")));
        assertNotEquals(a, new Instant(1000, KOLKATA));
        assertNotEquals(a, "1000");
        // Both 32-bit halves of this value are 1; the test expects an instant with these millis to
        // hash the same as its chronology alone.
        long m = 4294967297L;
        assertEquals(Chronology.UTC.hashCode(), new Instant(m, Chronology.UTC).hashCode());
        // Printing applies the chronology's offset: 1000 ms in UTC is one second past the epoch
        // with Z, and 0 ms in Kolkata reads 05:30 with +05:30.
        assertEquals("1970-01-01T00:00:01.000Z", a.toString());
        assertEquals("1970-01-01T05:30:00.000+05:30", new Instant(0, KOLKATA).toString());
        // Before standard time the Paris zone used local mean time, nine minutes 21 seconds ahead
        // of UTC, so the printed offset keeps its seconds.
        assertEquals("1843-03-31T17:02:41.000+00:09:21", new Instant(-4000000000000L, new Chronology("Europe/Paris")).toString());
        // At Long.MAX_VALUE and Long.MIN_VALUE the instant is expected to fall back to UTC, while
        // Long.MAX_VALUE - 1 keeps Kolkata.
        assertSame(Chronology.UTC, new Instant(Long.MAX_VALUE, KOLKATA).getChronology());
        assertSame(Chronology.UTC, new Instant(Long.MIN_VALUE, KOLKATA).getChronology());
        assertSame(KOLKATA, new Instant(Long.MAX_VALUE - 1, KOLKATA).getChronology());
    }

    @Test
    public void instantSurvivesSerialization() throws Exception {
        Instant instant = new Instant(1000, KOLKATA);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // Closing the output stream before reading makes sure every written byte is in the array.
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(instant);
        }
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()))) {
            // The read instant must equal the written one, so both millis and chronology survive
            // the round trip.
            assertEquals(instant, in.readObject());
        }
    }

    @Test
    public void partialGivesYearMonthDayFieldsAndComparesThem() {
        Day day = new Day(Chronology.UTC, 2020, 1, 31);
        // Indexes 0 to 2 map to the year, month and day fields; index 3 must throw with the index
        // in its message.
        assertSame(Chronology.YEAR, day.getFieldAt(0));
        assertSame(Chronology.MONTH_OF_YEAR, day.getFieldAt(1));
        assertSame(Chronology.DAY_OF_MONTH, day.getFieldAt(2));
        try {
            day.getFieldAt(3);
            fail();
        } catch (IndexOutOfBoundsException e) {
            assertEquals("Invalid index: 3", e.getMessage());
        }
        // Partials with the same chronology and values are equal with equal hashes; changing one
        // value or the chronology breaks equality.
        assertEquals(day, new Day(Chronology.UTC, 2020, 1, 31));
        assertEquals(day.hashCode(), new Day(Chronology.UTC, 2020, 1, 31).hashCode());
        assertNotEquals(day, new Day(Chronology.UTC, 2020, 2, 31));
        assertNotEquals(day, new Day(KOLKATA, 2020, 1, 31));
    }

    /**
     * The test expects a TextSpec built with false, like the source's label, to be replaced by
     * TextSpec.UNSUPPORTED, while these values built with true pass through.
     */
    static final TextSpec BOLD = new TextSpec("bold", true);
    static final TextSpec ITALIC = new TextSpec("italic", true);
    static final DurationField WIDE = new DurationField("wide", true);

    /**
     * Offers format, label, fill and width, and nothing for stroke or height.
     */
    static class Source extends Chronology {
        Source() {
            super("UTC");
        }

        @Override
        public TextSpec getFormat() {
            return BOLD;
        }

        @Override
        public TextSpec getLabel() {
            return new TextSpec("rejected", false);
        }

        @Override
        public TextSpec getFill() {
            return BOLD;
        }

        @Override
        public DurationField getWidth() {
            return WIDE;
        }
    }

    static class Defaults extends AbstractDefaults {
        Defaults(Chronology source) {
            super(source, null);
        }

        @Override
        public void configure(DefaultsOverrides overrides) {
            // Nulling the fill override is expected to win over the source's BOLD, and the stroke
            // override supplies a value the source lacks.
            overrides.overrideFill = null;
            overrides.overrideStroke = ITALIC;
        }
    }

    @Test
    public void defaultsTakeTheSourceThenConfigureThenTheBase() {
        Defaults defaults = new Defaults(new Source());
        // Format and width come from the source and stroke from configure; the rejected label, the
        // nulled fill and the height nobody offers fall to the base constants, as does every value
        // when there is no source.
        assertSame(BOLD, defaults.getFormat());
        assertSame(WIDE, defaults.getWidth());
        assertSame(ITALIC, defaults.getStroke());
        assertSame(TextSpec.UNSUPPORTED, defaults.getLabel());
        assertSame(TextSpec.UNSUPPORTED, defaults.getFill());
        assertSame(DurationField.UNAVAILABLE, defaults.getHeight());
        assertSame(TextSpec.UNSUPPORTED, new Defaults(null).getFormat());
    }

    @Test
    public void animatorDrivesTheViewAndStopsOnceItIsGone() {
        // A real activity hosts the view, so the animation runs on an attached view with a parent
        // that can be invalidated.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout parent = new FrameLayout(activity);
        View view = new View(activity);
        parent.addView(view);
        activity.setContentView(parent);
        final List<String> events = new ArrayList<>();
        ViewAnimationListener listener = new ViewAnimationListener() {
            public void onStart(View v) {
                events.add("start");
            }

            public void onEnd(View v) {
                events.add("end");
            }

            public void onCancel(View v) {
                events.add("cancel");
            }
        };
        // Clears the parent's invalidated flag so the later check sees only redraws caused by this
        // animation.
        shadowOf(parent).clearWasInvalidated();
        // The update target wraps the view, and the test expects the parent to be invalidated
        // while the 100 ms animation runs.
        new ViewAnimatorWrapper(view).translationY(40).alpha(0.5f).duration(100).listener(listener)
                .updateListener(new InvalidateTarget(view));
        // Idling 500 ms covers the 100 ms run, so start and end fire once each and the final
        // values hold.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(40f, view.getTranslationY(), 0.01);
        assertEquals(0.5f, view.getAlpha(), 0.01);
        assertEquals(List.of("start", "end"), events);
        assertTrue(shadowOf(parent).wasInvalidated());

        ViewAnimatorWrapper gone = new ViewAnimatorWrapper(view);
        // With the wrapper's view reference cleared, calls still return the same wrapper, the view
        // keeps its earlier translation, and no cancel fires.
        gone.viewRef.clear();
        assertSame(gone, gone.translationY(0).alpha(1).duration(10).listener(listener));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(40f, view.getTranslationY(), 0.01);
        assertFalse(events.contains("cancel"));
    }
}
