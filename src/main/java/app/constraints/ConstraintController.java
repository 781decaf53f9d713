/*
 * Tracks the work ids whose specs match a subclass's rule, listens to a shared tracker while any
 * match, and forwards each tracker state to a ConstraintTracker callback. updateTrackedIds must
 * run first; until matchingIds is filled, notifyCallback sends nothing. A state that is null or
 * constrained reports every matched id as not met; otherwise only the ids the ConstraintTracker
 * finds fully met are reported.
 */
package app.constraints;

import logging.Logger;


import trackers.TrackerBase;

import java.util.ArrayList;
import java.util.List;

import model.WorkSpec;

public abstract class ConstraintController<T> implements ConstraintListener<T> {

	/**
	 * Last state received from the tracker; null until the first onChanged, and notifyCallback
	 * treats null as constrained.
	 */
	public T value;

	public final List<String> matchingIds = new ArrayList<>();
	public Callback callback;
	public TrackerBase<T> tracker;

	public ConstraintController(TrackerBase<T> tracker) {
		this.tracker = tracker;
	}

	/**
	 * Marker type with no methods; notifyCallback casts it to ConstraintTracker, so any other
	 * implementation fails there with a ClassCastException.
	 */
	public interface Callback {

	}

	@Override
	public void onChanged(T constraintState) {
		value = constraintState;
		notifyCallback(callback, value);
	}

	public abstract boolean matches(WorkSpec workSpec);

	public abstract boolean isConstrained(T constraintState);

	public void updateTrackedIds(
			Iterable<WorkSpec> statefulWorks) {
		matchingIds.clear();

		// Filter workSpecs without matching constraints.
		for (WorkSpec workSpec : statefulWorks) {
			if (matches(workSpec)) {
				matchingIds.add(workSpec.id);
			}
		}

		// With no matches the controller stops listening, and the notifyCallback call below
		// returns at once because matchingIds is empty.
		if (matchingIds.isEmpty()) {
			tracker.removeListener(this);
		} else {
			// Otherwise, we care about updates for these workSpecs.
			TrackerBase<T> currentTracker = tracker;
			synchronized (currentTracker.lock) {
				// Held under the tracker's lock so the size check, the initial read and
				// startTracking do not interleave with other listeners joining.
				if (currentTracker.listeners.add(this)) {
					// The first listener reads the initial state and starts the tracking.
					if (currentTracker.listeners.size() == 1) {
						currentTracker.currentState = currentTracker.getInitialState();
						Logger.get().debug(TrackerBase.TAG, String.format("%s: initial state = %s",
								currentTracker.getClass().getSimpleName(), currentTracker.currentState));
						currentTracker.startTracking();
					}
					onChanged(currentTracker.currentState);
				}
			}
		}

		// Notify whatever we have right now.
		notifyCallback(callback, value);
	}

	public final void notifyCallback(Callback callback, T value) {
		if (matchingIds.isEmpty() || callback == null) {
			return;
		}
		if (value == null || isConstrained(value)) {
			ConstraintTracker constraintTracker = (ConstraintTracker) callback;
			synchronized (constraintTracker.lock) {
				ConstraintsHandler handler = constraintTracker.handler;
				if (handler != null) {
					handler.onAllConstraintsNotMet(matchingIds);
				}
			}
		} else {
			ConstraintTracker constraintTracker = (ConstraintTracker) callback;
			synchronized (constraintTracker.lock) {
				// Pass on only the ids whose constraints are all met.
				ArrayList<String> metIds = new ArrayList<>();
				// An empty metIds list is still passed to the handler when no id has all its
				// constraints met.
				for (String id : matchingIds) {
					if (constraintTracker.areAllConstraintsMet(id)) {
						Logger.get().debug(ConstraintTracker.TAG, String.format("Constraints met for %s", id));
						metIds.add(id);
					}
				}
				ConstraintsHandler handler = constraintTracker.handler;
				if (handler != null) {
					handler.onAllConstraintsMet(metIds);
				}
			}
		}
	}
}
