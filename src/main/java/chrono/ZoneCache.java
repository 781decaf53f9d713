package chrono;

import java.util.Collections;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

public final class ZoneCache {
    public static final AtomicReference<Map<String, DimensionSpec>> entries =
            new AtomicReference<>(Collections.<String, DimensionSpec>emptyMap());
}
