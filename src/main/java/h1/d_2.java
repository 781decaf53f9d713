package h1;

import android.content.Context;

import c1.k_2;

import app.constraints.e_2;
import app.constraints.f_2;
import app.constraints.g_2;

import l1.p_2;

/**
 * Holds seven controllers and one lock. All three methods walk every controller while holding lock
 * c, so a never sees the work list half replaced by b.
 */
public class d_2 implements i1.c_2.a_2 {
    public static final String d;
    public final c_2 a;
    public final i1.c_2[] b;
    public final Object c;
    
    static {
        d = k_2.e("WorkConstraintsTracker");
    }
    
    public d_2(Context context, o1.a_2 executor, c_2 callback) {
        // Controllers receive the application context, so none of them holds on to the context the
        // caller passed in.
        context = context.getApplicationContext();
        this.a = callback;
        // The order is fixed, and a logs only the first controller that matches. i1.a_2 is created
        // twice, with 0 and with 1 as its third argument.
        i1.c_2[] controllers = new i1.c_2[7];
        controllers[0] = new i1.a_2(context, executor, 0);
        controllers[1] = new i1.b_2(context, executor);
        controllers[2] = new i1.a_2(context, executor, 1);
        controllers[3] = new i1.d_2(context, executor);
        controllers[4] = new g_2(context, executor);
        controllers[5] = new f_2(context, executor);
        controllers[6] = new e_2(context, executor);
        this.b = controllers;
        this.c = new Object();
    }
    
    // Returns true when no controller currently constrains the given work id.
    public boolean a(String id) {
        synchronized(this.c) {
            int i = 0;
            i1.c_2[] controllers = this.b;
            int count = controllers.length;
            while(true) {
                if (i >= count) {
                    break;
                } else {
                    i1.c_2 controller = controllers[i];
                    Object value = controller.b;
                    // All three tests must pass. A null b stops the test before c is called, so c
                    // never gets null.
                    if (value != null && controller.c(value) && controller.a.contains(id)) {
                        k_2.c().a(d, String.format("Work %s constrained by %s", id, controller.getClass().getSimpleName()));
                        // The first match ends the walk, so only one constraining controller is
                        // logged.
                        return false;
                    }
                }
                i = i + 1;
            }
            // Also reached when every controller's b is still null.
            return true;
        }
    }
    
    // Detaches every controller, hands it the new work list, then attaches this tracker again.
    public void b(Iterable<p_2> iterable) {
        Object lock = this.c;
        synchronized(lock) {
            i1.c_2[] controllers = this.b;
            int count = controllers.length;
            int i = 0;
            while(i < count) {
                i1.c_2 controller = controllers[i];
                // Already detached controllers are skipped, so e is not called on them again.
                if (controller.d != null) {
                    controller.d = null;
                    controller.e(null, controller.b);
                }
                i = i + 1;
            }
            controllers = this.b;
            count = controllers.length;
            i = 0;
            while(true) {
                if (i >= count) {
                    controllers = this.b;
                    int attachCount = controllers.length;
                    i = 0;
                    while(true) {
                        if (i < attachCount) {
                            i1.c_2 controller = controllers[i];
                            // Skips any controller that is already attached to this tracker.
                            if (controller.d != this) {
                                controller.d = this;
                                controller.e(this, controller.b);
                            }
                            i = i + 1;
                            continue;
                        } else {
                            return;
                        }
                    }
                } else {
                    // Each controller gets the list while detached, between the detach pass and
                    // the attach pass.
                    controllers[i].d(iterable);
                    i = i + 1;
                    continue;
                }
            }
        }
    }
    
    // Clears the ids tracked by every controller that still has some.
    public void c() {
        Object lock = this.c;
        synchronized(lock) {
            int i = 0;
            i1.c_2[] controllers = this.b;
            int count = controllers.length;
            while(i < count) {
                i1.c_2 controller = controllers[i];
                // Controllers with no ids are skipped, so c.b runs only for controllers whose set
                // actually changed.
                if (!controller.a.isEmpty()) {
                    controller.a.clear();
                    controller.c.b(controller);
                }
                i = i + 1;
            }
            return;
        }
    }
}
