/*
 * Two callbacks, each given a list of work spec ids; ConstraintTracker keeps one as its handler.
 */
package app.constraints;

import java.util.List;

public interface ConstraintsHandler {

    void onAllConstraintsMet(List<String> workSpecIds);

    void onAllConstraintsNotMet(List<String> workSpecIds);
}
