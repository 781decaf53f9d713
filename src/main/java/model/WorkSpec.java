/*
 * Pairs a work id with the conditions it needs; the flags start false and the network type starts
 * at NOT_REQUIRED, so a new spec needs nothing.
 */
package model;

/**
 * One piece of work and the device conditions it needs.
 */
public class WorkSpec {
    public enum NetworkType { NOT_REQUIRED, CONNECTED, UNMETERED, NOT_ROAMING, METERED }

    public final String id;
    public boolean requiresCharging;
    public boolean requiresBatteryNotLow;
    public boolean requiresStorageNotLow;
    public NetworkType requiredNetworkType = NetworkType.NOT_REQUIRED;

    public WorkSpec(String id) {
        this.id = id;
    }
}
